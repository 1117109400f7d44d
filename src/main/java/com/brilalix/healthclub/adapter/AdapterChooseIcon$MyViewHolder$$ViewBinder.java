/*
 * Binds the icon image and its background container by ID, each lookup failing with the quoted
 * field name if missing and cast to the field's type; unbind nulls both so the holder releases the
 * views.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterChooseIcon$MyViewHolder$$ViewBinder<T extends AdapterChooseIcon.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
    target.item_image = finder.castView(view, R.id.item_image, "field 'item_image'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
  }

  @Override public void unbind(T target) {
    target.item_image = null;
    target.rl_bg = null;
  }
}
