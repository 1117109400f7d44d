/*
 * Connects CardCourseGroupFragment's seven view fields to the views of its inflated layout through
 * ButterKnife. bind looks up each id in source with findRequiredView, which fails with the quoted
 * field description when the id is absent, then casts the view to the field's type. unbind sets
 * the same seven fields back to null, and the fragment's null checks on swipeToLoadLayout depend
 * on that after its view is destroyed.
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

public class CardCourseGroupFragment$$ViewBinder<T extends CardCourseGroupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through two steps, lookup then cast, so a missing id and a view of the wrong
   * class are reported separately, and each error names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = (RefreshHeaderView) finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = (LoadMoreFooterView) finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    target.ivNoDataLogo = (ImageView) finder.castView(view, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_nodata_content, "field 'tvNodataContent'");
    target.tvNodataContent = (TextView) finder.castView(view, R.id.tv_nodata_content, "field 'tvNodataContent'");
    view = finder.findRequiredView(source, R.id.rlNoData, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rlNoData, "field 'rlNoData'");
  }

  /**
   * Clears fields in the same order they were bound. It must cover every field that bind sets, or
   * the fragment would keep references to destroyed views.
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
