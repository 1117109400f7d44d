/*
 * Connects seven views of MyQuestionActivity's layout to its annotated fields: the count text, the
 * filter text, the pop-up trigger row and the four swipe-layout parts. bind finds each required id
 * in source and casts it to the field's declared type. unbind sets all seven fields back to null.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class MyQuestionActivity$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Activity.MyQuestionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a required lookup with a cast. The quoted text names the field in the error
   * raised when the id is missing or the view has the wrong class.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.ll_pop, "field 'llPop'");
    target.llPop = finder.castView(view, R.id.ll_pop, "field 'llPop'");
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
   * Clears every bound reference, including the filter row whose click listener the activity
   * installs.
   */
  @Override public void unbind(T target) {
    target.tvNumber = null;
    target.tvFilter = null;
    target.llPop = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
  }
}
