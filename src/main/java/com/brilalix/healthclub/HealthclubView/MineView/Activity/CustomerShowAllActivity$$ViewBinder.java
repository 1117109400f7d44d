/*
 * Connects CustomerShowAllActivity's four annotated fields to views found in the given source.
 * Each id is looked up with findRequiredView, cast to the field's type by castView, and stored on
 * the target. unbind sets the same four fields back to null. The quoted field names only serve as
 * labels in the error raised when a required view is absent.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class CustomerShowAllActivity$$ViewBinder<T extends CustomerShowAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvNoDataLogo'");
    target.mIvNoDataLogo = finder.castView(view, R.id.iv_empty, "field 'mIvNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvNodataContent'");
    target.mTvNodataContent = finder.castView(view, R.id.tv_empty, "field 'mTvNodataContent'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rl_empty, "field 'mRlNoData'");
  }

  @Override public void unbind(T target) {
    target.swipe_target = null;
    target.mIvNoDataLogo = null;
    target.mTvNodataContent = null;
    target.mRlNoData = null;
  }
}
