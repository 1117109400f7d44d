/*
 * Connects the seven views of a card-order course row to the holder's fields. bind fetches each
 * view from the source by ID with findRequiredView, which reports the quoted field name when the
 * ID is missing. castView then converts it to the declared type, so tv_complete must be an image
 * view and ly_root a LinearLayout. unbind nulls every field it set, so the holder drops its view
 * references once the binding is released.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterCardOrderDetails$MyViewHolder$$ViewBinder<T extends AdapterCardOrderDetails.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_residue_times, "field 'mTvResidueTimes'");
    target.mTvResidueTimes = finder.castView(view, R.id.tv_residue_times, "field 'mTvResidueTimes'");
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'mTvAppointment'");
    target.mTvAppointment = finder.castView(view, R.id.tv_appointment, "field 'mTvAppointment'");
    view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
    target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvComplete = null;
    target.mTvCourseName = null;
    target.mTvEndTime = null;
    target.mTvResidueTimes = null;
    target.mTvAppointment = null;
    target.mLyRoot = null;
  }
}
