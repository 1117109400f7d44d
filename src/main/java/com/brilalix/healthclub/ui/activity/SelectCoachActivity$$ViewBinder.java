/*
 * Looks up the five views of SelectCoachActivity's layout and assigns each to its field, cast to
 * that field's type; unbind sets the same five fields back to null. Each lookup uses
 * findRequiredView, which fails with the quoted field name when the id is missing, so bind must
 * run before the activity uses any of these fields.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class SelectCoachActivity$$ViewBinder<T extends SelectCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    // castView reports the quoted field when the found view does not fit the field's type.
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    target.ivNoDataLogo = (ImageView) finder.castView(view, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_nodata_content, "field 'tvNodataContent'");
    target.tvNodataContent = (TextView) finder.castView(view, R.id.tv_nodata_content, "field 'tvNodataContent'");
    view = finder.findRequiredView(source, R.id.rlNoData, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rlNoData, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.activity_select_coach, "field 'activitySelectCoach'");
    target.activitySelectCoach = (LinearLayout) finder.castView(view, R.id.activity_select_coach, "field 'activitySelectCoach'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.ivNoDataLogo = null;
    target.tvNodataContent = null;
    target.rlNoData = null;
    target.activitySelectCoach = null;
  }
}
