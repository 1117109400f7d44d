/*
 * Connects the fragment's seven view fields to the views in its layout and later clears them. bind
 * looks up each view by resource id in the source and stores it in the matching field of the
 * target. unbind sets all seven fields back to null.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

public class SearchArticleFragment$$ViewBinder<T extends SearchArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and reports a missing view using the quoted field
    // description. It then casts the view to the declared type of the field it is assigned to, so
    // a layout view of the wrong class fails here rather than later in the fragment.
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    target.ivNoDataLogo = finder.castView(view, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_nodata_content, "field 'tvNodataContent'");
    target.tvNodataContent = finder.castView(view, R.id.tv_nodata_content, "field 'tvNodataContent'");
    view = finder.findRequiredView(source, R.id.rlNoData, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rlNoData, "field 'rlNoData'");
  }

  /**
   * This runs when the fragment calls ButterKnife.unbind in onDestroyView, so no field keeps a
   * view from a destroyed hierarchy. Afterwards the fragment's null checks on swipeToLoadLayout
   * see null.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ivNoDataLogo = null;
    target.tvNodataContent = null;
    target.rlNoData = null;
  }
}
