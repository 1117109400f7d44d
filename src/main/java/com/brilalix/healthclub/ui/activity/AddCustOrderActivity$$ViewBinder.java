/*
 * Binds the add-customer screen's eight views to its fields and clears them again. Each view is
 * looked up by resource id through the Finder and cast to its field's type. unbind nulls the same
 * eight fields so the activity no longer holds the views.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AddCustOrderActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.AddCustOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field pairs findRequiredView with castView on the same id. A missing view or a view of
   * the wrong type both fail with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.rl_image_head, "field 'rlImageHead'");
    target.rlImageHead = finder.castView(view, R.id.rl_image_head, "field 'rlImageHead'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_wx, "field 'etWx'");
    target.etWx = finder.castView(view, R.id.et_wx, "field 'etWx'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_first_date, "field 'tvFirstDate'");
    target.tvFirstDate = finder.castView(view, R.id.tv_first_date, "field 'tvFirstDate'");
  }

  /**
   * Must list the same fields as bind; any field left out here keeps its view referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.rlImageHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etPhone = null;
    target.etWx = null;
    target.tvType = null;
    target.tvFirstDate = null;
  }
}
