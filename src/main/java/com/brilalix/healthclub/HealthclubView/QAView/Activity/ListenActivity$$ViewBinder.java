/*
 * Connects the four views of ListenActivity's layout to its annotated fields, and later clears
 * them. ButterKnife.bind in the activity reaches bind, which finds each id in source and casts
 * that view to the field's type. unbind sets the same four fields back to null.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ListenActivity$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Activity.ListenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a required id and then casts the view. The quoted text names the field in
   * the error raised when the id is absent or the view has another type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
    target.swipe_refresh_header = finder.castView(view, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
    target.swipe_load_more_footer = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
  }

  /**
   * Drops every bound reference so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
    target.swipe_refresh_header = null;
    target.swipe_load_more_footer = null;
  }
}
