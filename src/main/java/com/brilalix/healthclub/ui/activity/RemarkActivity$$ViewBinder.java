/*
 * Binds the remark edit box and the remaining-character label of the remark screen to the
 * activity's fields by view id, and clears both on unbind. The activity calls bind in onCreate,
 * before it uses either field.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class RemarkActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.RemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks the id, so both
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
  }

  @Override public void unbind(T target) {
    target.etRemark = null;
    target.tvNumber = null;
  }
}
