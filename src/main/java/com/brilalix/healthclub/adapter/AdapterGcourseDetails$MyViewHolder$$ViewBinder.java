/*
 * Binds the four views of a course lesson row (check image, date, clickable container, status
 * label) to the holder's fields. Each view is looked up by id and cast to the field's type, and
 * unbind nulls all four.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterGcourseDetails$MyViewHolder$$ViewBinder<T extends AdapterGcourseDetails.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or mistyped view fails here with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.ivCheck = null;
    target.tvDate = null;
    target.llItem = null;
    target.tvStatus = null;
  }
}
