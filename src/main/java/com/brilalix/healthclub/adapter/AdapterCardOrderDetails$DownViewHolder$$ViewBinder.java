/*
 * Binds the view-more footer's single title view by ID, failing with the field name if the layout
 * lacks it, and clears that reference on unbind so the holder releases the view.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterCardOrderDetails$DownViewHolder$$ViewBinder<T extends AdapterCardOrderDetails.DownViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
  }
}
