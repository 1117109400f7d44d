/*
 * Binds the header row of AdapterHotDynamicFrg: bind looks up the banner and the four entry
 * layouts by id in source and casts each into the matching MyHeaderViewHolder field, and unbind
 * nulls all five so the holder drops those view references.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import com.brilalix.healthclub.R;

public class AdapterHotDynamicFrg$MyHeaderViewHolder$$ViewBinder<T extends com.brilalix.healthclub.adapter.AdapterHotDynamicFrg.MyHeaderViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the field name from the description, and
    // castView fails the same way if the view is not of the field's type, BGABanner here and
    // LinearLayout for the entries.
    view = finder.findRequiredView(source, R.id.banner_main_depth, "field 'mBannerMainDepth'");
    target.mBannerMainDepth = finder.castView(view, R.id.banner_main_depth, "field 'mBannerMainDepth'");
    view = finder.findRequiredView(source, R.id.ly_enter_group, "field 'mLyEnterGroup'");
    target.mLyEnterGroup = finder.castView(view, R.id.ly_enter_group, "field 'mLyEnterGroup'");
    view = finder.findRequiredView(source, R.id.ly_tips, "field 'mLyTips'");
    target.mLyTips = finder.castView(view, R.id.ly_tips, "field 'mLyTips'");
    view = finder.findRequiredView(source, R.id.ly_same_city, "field 'mLySameCity'");
    target.mLySameCity = finder.castView(view, R.id.ly_same_city, "field 'mLySameCity'");
    view = finder.findRequiredView(source, R.id.ly_nutritious_food, "field 'mLyNutritiousFood'");
    target.mLyNutritiousFood = finder.castView(view, R.id.ly_nutritious_food, "field 'mLyNutritiousFood'");
  }

  @Override
  public void unbind(T target) {
    target.mBannerMainDepth = null;
    target.mLyEnterGroup = null;
    target.mLyTips = null;
    target.mLySameCity = null;
    target.mLyNutritiousFood = null;
  }
}
