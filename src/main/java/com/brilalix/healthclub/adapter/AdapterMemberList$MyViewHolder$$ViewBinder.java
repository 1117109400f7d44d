/*
 * Looks up the four required views of a member-list row by id inside the given source and casts
 * each into the matching holder field, while unbind sets the same four fields back to null.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterMemberList$MyViewHolder$$ViewBinder<T extends AdapterMemberList.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the id is missing, ButterKnife fails and puts the quoted field
    // description in its error message.
    view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
    target.item_image = finder.castView(view, R.id.item_image, "field 'item_image'");
    view = finder.findRequiredView(source, R.id.item_single, "field 'item_single'");
    target.item_single = finder.castView(view, R.id.item_single, "field 'item_single'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
    target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
  }

  /**
   * Clearing the fields means the holder no longer refers to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.item_image = null;
    target.item_single = null;
    target.item_name = null;
    target.ll_layout = null;
  }
}
