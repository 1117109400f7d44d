/*
 * Binds the image, name and root views of a PeopleViewHolder from a user row, using required
 * lookups so a missing id fails at bind time, and nulls the three fields on unbind.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterSearchAll$PeopleViewHolder$$ViewBinder<T extends AdapterSearchAll.PeopleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // item_image and item_name differ from the iv_head and tv_title ids that the other row binders
    // use.
    view = finder.findRequiredView(source, R.id.item_image, "field 'mItemImage'");
    target.mItemImage = finder.castView(view, R.id.item_image, "field 'mItemImage'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
    target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
  }

  @Override public void unbind(T target) {
    target.mItemImage = null;
    target.mItemName = null;
    target.mLyRoot = null;
  }
}
