/*
 * Binds WeekCourseActivity's four single views and its seven weekday labels, and routes clicks on
 * every label to the activity's onClick. bind assigns the fields and attaches the listeners;
 * unbind later clears the five fields.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

/**
 * T is bounded to WeekCourseActivity so the package-private fields and onClick can be reached
 * directly from this same package.
 */
public class WeekCourseActivity$$ViewBinder<T extends WeekCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ivNoDataLogo, "field 'mIvNoDataLogo'");
    target.mIvNoDataLogo = finder.castView(view, R.id.ivNoDataLogo, "field 'mIvNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_nodata_content, "field 'mTvNodataContent'");
    target.mTvNodataContent = finder.castView(view, R.id.tv_nodata_content, "field 'mTvNodataContent'");
    view = finder.findRequiredView(source, R.id.rlNoData, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rlNoData, "field 'mRlNoData'");
    // Each of the seven labels gets its own DebouncingOnClickListener, which forwards to onClick.
    // After a click it ignores further clicks until a posted re-enable runs, and that state is
    // shared by all such listeners, so a quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.tv_week1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The array follows the @Bind order with tv_week7 first: index 0 is tv_week7 and indexes 1 to
    // 6 are tv_week1 to tv_week6, matching the weekday numbers 0 to 6 the activity uses. Each
    // label is looked up a second time here, so a missing id is reported by the click setup above
    // first.
    target.tvWeeks = finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.tv_week7, "field 'tvWeeks'"),
         finder.<TextView>findRequiredView(source, R.id.tv_week1, "field 'tvWeeks'"),
         finder.<TextView>findRequiredView(source, R.id.tv_week2, "field 'tvWeeks'"),
         finder.<TextView>findRequiredView(source, R.id.tv_week3, "field 'tvWeeks'"),
         finder.<TextView>findRequiredView(source, R.id.tv_week4, "field 'tvWeeks'"),
         finder.<TextView>findRequiredView(source, R.id.tv_week5, "field 'tvWeeks'"),
         finder.<TextView>findRequiredView(source, R.id.tv_week6, "field 'tvWeeks'"));
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still call the target if
   * a label is clicked.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mIvNoDataLogo = null;
    target.mTvNodataContent = null;
    target.mRlNoData = null;
    target.tvWeeks = null;
  }
}
