/*
 * Connects a ChooseAnswerFragment to its inflated layout. bind looks up four required views by id
 * in source and casts each one into the matching field of target. The quoted field names are the
 * labels used if a lookup or cast fails. unbind sets the same four fields back to null, so the
 * fragment holds no view references once its view is gone.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ChooseAnswerFragment$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Fragment.ChooseAnswerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
  }
}
