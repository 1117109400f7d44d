/*
 * Binds the footer holder's one view for ButterKnife: bind finds tv_add in the source and stores
 * it in tvAdd, and unbind sets that field back to null.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterCoustomerInfo$AddViewHolder$$ViewBinder<T extends AdapterCoustomerInfo.AddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail, naming this field in its message.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  @Override
  public void unbind(T target) {
    target.tvAdd = null;
  }
}
