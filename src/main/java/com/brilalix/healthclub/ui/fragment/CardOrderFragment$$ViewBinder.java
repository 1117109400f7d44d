/*
 * Binds the fragment's seven view fields to views found by id in the given source and clears them
 * again on unbind. bind looks up each view, casts it to the field's type and assigns it. unbind
 * sets the same fields to null, so the fragment holds no views once its layout is gone.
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

public class CardOrderFragment$$ViewBinder<T extends CardOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for every lookup. Each lookup is required, and the quoted field
    // description is reported if the id is absent from the source.
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvNoDataLogo'");
    target.mIvNoDataLogo = finder.castView(view, R.id.iv_empty, "field 'mIvNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvNodataContent'");
    target.mTvNodataContent = finder.castView(view, R.id.tv_empty, "field 'mTvNodataContent'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rl_empty, "field 'mRlNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so the fragment does not keep the old layout's views
    // alive. After this, any code that touches these fields must check them for null.
    target.swipeTarget = null;
    target.swipeRefreshHeader = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.mIvNoDataLogo = null;
    target.mTvNodataContent = null;
    target.mRlNoData = null;
  }
}
