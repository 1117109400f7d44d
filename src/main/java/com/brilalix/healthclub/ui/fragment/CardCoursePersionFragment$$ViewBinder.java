/*
 * Copies seven views from the inflated layout into CardCoursePersionFragment's fields by resource
 * id. bind runs when the fragment calls ButterKnife.bind, and unbind clears every field again when
 * ButterKnife.unbind runs.
 */
package com.brilalix.healthclub.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class CardCoursePersionFragment$$ViewBinder<T extends CardCoursePersionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair finds the view by id, failing with the quoted field name if the id is absent, and
    // then casts it to the declared type of the target field.
    View view;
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

  @Override
  public void unbind(T target) {
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ivNoDataLogo = null;
    target.tvNodataContent = null;
    target.rlNoData = null;
  }
}
