/*
 * Binds the single root layout of a MoreViewHolder by id and clears it on unbind; binding fails if
 * the layout has no ly_root view.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterSearchAll$MoreViewHolder$$ViewBinder<T extends AdapterSearchAll.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
    target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
  }

  @Override public void unbind(T target) {
    target.mLyRoot = null;
  }
}
