/*
 * ButterKnife binding for the reservation view holder: bind finds the required tv_date view in the
 * source and stores it in tvDate, and unbind clears that field again.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterReservation$ScheduleManageViewHolder$$ViewBinder<T extends AdapterReservation.ScheduleManageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
  }
}
