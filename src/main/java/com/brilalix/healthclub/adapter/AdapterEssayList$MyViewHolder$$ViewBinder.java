/*
 * Binds the six views of an essay list row to the holder's fields, and clears them again. bind
 * looks up each view by resource id and casts it into the matching field. unbind sets the same
 * fields back to null.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterEssayList$MyViewHolder$$ViewBinder<T extends AdapterEssayList.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed over by the holder. The quoted field text is the description
   * ButterKnife uses in its error when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stickIV_id, "field 'stickIV_id'");
    target.stickIV_id = finder.castView(view, R.id.stickIV_id, "field 'stickIV_id'");
    view = finder.findRequiredView(source, R.id.img1_id, "field 'img1_id'");
    target.img1_id = finder.castView(view, R.id.img1_id, "field 'img1_id'");
    view = finder.findRequiredView(source, R.id.titleTV_id, "field 'titleTV_id'");
    target.titleTV_id = finder.castView(view, R.id.titleTV_id, "field 'titleTV_id'");
    view = finder.findRequiredView(source, R.id.tcontentTV_id, "field 'tcontentTV_id'");
    target.tcontentTV_id = finder.castView(view, R.id.tcontentTV_id, "field 'tcontentTV_id'");
    view = finder.findRequiredView(source, R.id.timeTV_id, "field 'timeTV_id'");
    target.timeTV_id = finder.castView(view, R.id.timeTV_id, "field 'timeTV_id'");
    view = finder.findRequiredView(source, R.id.RL_id, "field 'RL_id'");
    target.RL_id = finder.castView(view, R.id.RL_id, "field 'RL_id'");
  }

  /**
   * Nulls every field set in bind, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.stickIV_id = null;
    target.img1_id = null;
    target.titleTV_id = null;
    target.tcontentTV_id = null;
    target.timeTV_id = null;
    target.RL_id = null;
  }
}
