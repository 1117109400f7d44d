/*
 * Binds and releases the two views of one AdapterHomePop popup row: bind finds each required view
 * by id in source and casts it into the holder field, and unbind sets both fields back to null.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import com.brilalix.healthclub.R;

public class AdapterHomePop$MyViewHolder$$ViewBinder<T extends com.brilalix.healthclub.adapter.AdapterHomePop.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id is found, and uses the description text to
    // name the field in its message.
    view = finder.findRequiredView(source, R.id.home_coach_pop_itemTV_id, "field 'home_coach_pop_itemTV_id'");
    target.home_coach_pop_itemTV_id = finder.castView(view, R.id.home_coach_pop_itemTV_id, "field 'home_coach_pop_itemTV_id'");
    view = finder.findRequiredView(source, R.id.home_coach_pop_itemLL_id, "field 'home_coach_pop_itemLL_id'");
    target.home_coach_pop_itemLL_id = finder.castView(view, R.id.home_coach_pop_itemLL_id, "field 'home_coach_pop_itemLL_id'");
  }

  @Override
  public void unbind(T target) {
    target.home_coach_pop_itemTV_id = null;
    target.home_coach_pop_itemLL_id = null;
  }
}
