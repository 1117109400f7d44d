/*
 * Connects the four views of MyAnswerActivity's layout to its annotated fields, and later clears
 * them. bind finds each required id in source and casts it to the field's type. unbind sets the
 * same four fields back to null.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class MyAnswerActivity$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Activity.MyAnswerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id or wrong view type stops binding with an error naming the quoted field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Clears every bound reference so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
  }
}
