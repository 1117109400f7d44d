/*
 * Binds the search-all fragment's views: bind looks up each of the five views by its id in source
 * through the ButterKnife finder, casts it to the matching field's type and stores it on the
 * target fragment. unbind clears the same five fields. The fragment calls ButterKnife.bind after
 * inflating its layout and ButterKnife.unbind in onDestroyView, so these fields are non-null only
 * between those two calls.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

public class SearchAllFragment$$ViewBinder<T extends SearchAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed so that a missing required id fails with a message naming
    // the field it was meant for.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.rlNoData, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rlNoData, "field 'rlNoData'");
  }

  /**
   * After this runs, the fragment's asynchronous callbacks see null views, which is why they
   * null-check swipeToLoadLayout and swipeTarget.
   */
  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeRefreshHeader = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.rlNoData = null;
  }
}
