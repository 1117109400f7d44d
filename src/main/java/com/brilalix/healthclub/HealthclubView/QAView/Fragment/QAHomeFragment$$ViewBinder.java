/*
 * Connects each @Bind field of QAHomeFragment to its view in the inflated layout, and later clears
 * those fields again. bind runs when the fragment calls ButterKnife.bind(this, view) in
 * onCreateView. unbind runs from ButterKnife.unbind(this) in onDestroyView, so the fields can be
 * used only between those two calls.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class QAHomeFragment$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Fragment.QAHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_search_icon, "field 'llSearchIcon'");
    target.llSearchIcon = finder.castView(view, R.id.ll_search_icon, "field 'llSearchIcon'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_text, "field 'llSearchText'");
    target.llSearchText = finder.castView(view, R.id.ll_search_text, "field 'llSearchText'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
  }

  @Override
  public void unbind(T target) {
    target.llSearchIcon = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.llSearchText = null;
    target.llTop = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.tvSearch = null;
  }
}
