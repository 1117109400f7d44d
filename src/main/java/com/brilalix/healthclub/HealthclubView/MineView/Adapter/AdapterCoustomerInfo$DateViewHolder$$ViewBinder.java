/*
 * Fills the four views of a dated row holder from the source view for ButterKnife, and clears them
 * again on unbind. Each field gets a required lookup followed by a cast to the field's own type.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterCoustomerInfo$DateViewHolder$$ViewBinder<T extends AdapterCoustomerInfo.DateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_process_type, "field 'tvProcessType'");
    target.tvProcessType = finder.castView(view, R.id.tv_process_type, "field 'tvProcessType'");
    view = finder.findRequiredView(source, R.id.tv_visit_status, "field 'tvVisitStatus'");
    target.tvVisitStatus = finder.castView(view, R.id.tv_visit_status, "field 'tvVisitStatus'");
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, R.id.iv_detail, "field 'ivDetail'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvProcessType = null;
    target.tvVisitStatus = null;
    target.ivDetail = null;
  }
}
