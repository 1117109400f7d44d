/*
 * Binds the seven view fields of BalanceDetailActivity to views from its layout and clears them
 * again. bind looks up each id through the ButterKnife Finder in the given source, casts the
 * result to the field's type and stores it on the target. unbind nulls exactly the fields that
 * bind set. bind must run after the layout is in place, because every lookup is required.
 */
package com.brilalix.healthclub.ui.activity;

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

/**
 * The type bound on T lets the binder write the activity's package-private fields directly.
 */
public class BalanceDetailActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.BalanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it only carries the found view from findRequiredView
    // into castView.
    View view;
    // The quoted field description goes into the error ButterKnife raises when the id is absent or
    // the view has another type, so a layout change breaks binding at once.
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = (RefreshHeaderView) finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = (View) finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = (LoadMoreFooterView) finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_nothing_logo, "field 'ivNothingLogo'");
    target.ivNothingLogo = (ImageView) finder.castView(view, R.id.iv_nothing_logo, "field 'ivNothingLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_nothing_content, "field 'tvNothingContent'");
    target.tvNothingContent = (TextView) finder.castView(view, R.id.tv_nothing_content, "field 'tvNothingContent'");
    view = (View) finder.findRequiredView(source, R.id.rl_nothing, "field 'rlNothing'");
    target.rlNothing = (RelativeLayout) finder.castView(view, R.id.rl_nothing, "field 'rlNothing'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity's view fields are null, which is why its network callbacks check
    // for null before touching views.
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ivNothingLogo = null;
    target.tvNothingContent = null;
    target.rlNothing = null;
  }
}
