/*
 * Copies the activity's view references from the inflated layout into its fields, and clears them
 * again. The target activity calls bind from onCreate through ButterKnife.bind. Each step looks up
 * a view by resource id in source, casts it to the field's declared type and assigns it. unbind
 * nulls the same twelve fields, so the activity stops holding those views afterwards.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class NewBespeakActivity$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.MineView.Activity.NewBespeakActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is absent from source,
   * so every one of these ids must exist in activity_bespeak. castView fails if the view's class
   * does not match the field type.
   */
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
    view = finder.findRequiredView(source, R.id.icet_search, "field 'icet_search'");
    target.icet_search = finder.castView(view, R.id.icet_search, "field 'icet_search'");
    view = finder.findRequiredView(source, R.id.noselectLL_id, "field 'noselectLL_id'");
    target.noselectLL_id = finder.castView(view, R.id.noselectLL_id, "field 'noselectLL_id'");
    view = finder.findRequiredView(source, R.id.selectRL_id, "field 'selectRL_id'");
    target.selectRL_id = finder.castView(view, R.id.selectRL_id, "field 'selectRL_id'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.cancelTV_id, "field 'cancelTV_id'");
    target.cancelTV_id = finder.castView(view, R.id.cancelTV_id, "field 'cancelTV_id'");
    // The three empty-state views use ids that differ from their field names, and the error text
    // names the field.
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvNoDataLogo'");
    target.mIvNoDataLogo = finder.castView(view, R.id.iv_empty, "field 'mIvNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvNodataContent'");
    target.mTvNodataContent = finder.castView(view, R.id.tv_empty, "field 'mTvNodataContent'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rl_empty, "field 'mRlNoData'");
  }

  /**
   * Clears exactly the fields bind set, so nothing in the activity may read them after this.
   */
  @Override public void unbind(T target) {
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
    target.swipe_refresh_header = null;
    target.swipe_load_more_footer = null;
    target.icet_search = null;
    target.noselectLL_id = null;
    target.selectRL_id = null;
    target.et_search = null;
    target.cancelTV_id = null;
    target.mIvNoDataLogo = null;
    target.mTvNodataContent = null;
    target.mRlNoData = null;
  }
}
