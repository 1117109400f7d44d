/*
 * Binds and releases the activity's tvDate field for ButterKnife: bind finds the tv_date view in
 * the source and casts it into the field, and unbind clears it.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ModifyCustomerTimeActivity$$ViewBinder<T extends ModifyCustomerTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no tv_date view.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
  }
}
