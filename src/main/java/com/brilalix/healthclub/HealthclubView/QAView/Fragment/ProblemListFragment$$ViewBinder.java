/*
 * Connects a ProblemListFragment to its inflated layout. bind looks up the list, the swipe layout,
 * the refresh header and the load-more footer by id in source, and casts each one into the field
 * of the same name on target. Each quoted name labels a failed lookup or cast. unbind nulls all
 * four fields so no views outlive the fragment's layout.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ProblemListFragment$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Fragment.ProblemListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
    target.swipe_refresh_header = null;
    target.swipe_load_more_footer = null;
  }
}
