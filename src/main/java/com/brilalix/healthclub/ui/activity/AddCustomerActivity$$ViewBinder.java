/*
 * Binds the activity's recyclerView field to the layout's recycler_view on bind and sets it back
 * to null on unbind.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AddCustomerActivity$$ViewBinder<T extends AddCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no recycler_view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // castView turns the found View into the field's declared type.
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field means the target no longer refers to the view after unbinding.
    target.recyclerView = null;
  }
}
