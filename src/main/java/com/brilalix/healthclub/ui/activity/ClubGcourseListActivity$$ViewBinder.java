/*
 * Copies the views with ids swipe_target, swipeToLoadLayout and toolbar_layout from the source
 * into the matching fields of a ClubGcourseListActivity, and clears those fields again in unbind.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;

public class ClubGcourseListActivity$$ViewBinder<T extends ClubGcourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is missing, so a layout
    // without any one of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar_layout'");
    // No cast is needed here because the field is declared as a plain View.
    target.toolbar_layout = view;
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.toolbar_layout = null;
  }
}
