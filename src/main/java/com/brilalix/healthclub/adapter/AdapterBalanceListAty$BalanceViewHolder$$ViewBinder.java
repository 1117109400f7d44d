/*
 * Connects each balance row's four text fields to the views in its row layout, and releases them
 * again. bind looks up every view by ID through the finder, which reports the quoted field name if
 * the ID is missing, then casts the view to the field's type. unbind nulls the same fields so the
 * holder stops referencing the views.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterBalanceListAty$BalanceViewHolder$$ViewBinder<T extends AdapterBalanceListAty.BalanceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
  }

  @Override public void unbind(T target) {
    target.tvMonth = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.tvAmt = null;
  }
}
