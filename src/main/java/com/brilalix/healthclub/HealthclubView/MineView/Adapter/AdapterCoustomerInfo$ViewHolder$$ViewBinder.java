/*
 * Connects the customer head row's holder to its layout for ButterKnife. bind looks up eight views
 * by id in the source and assigns each to the matching holder field. unbind nulls all eight, so
 * the holder no longer keeps the views. The lookups do not depend on each other, so their order
 * does not matter.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterCoustomerInfo$ViewHolder$$ViewBinder<T extends AdapterCoustomerInfo.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and castView fails when the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.rl_image_head, "field 'rlImageHead'");
    target.rlImageHead = finder.castView(view, R.id.rl_image_head, "field 'rlImageHead'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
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
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    // With every field cleared, the holder cannot be used until bind runs again.
    target.rlImageHead = null;
    target.ivHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etPhone = null;
    target.etWx = null;
    target.tvType = null;
    target.tvRemark = null;
  }
}
