/*
 * Connects the eleven views of one booking list row to the fields of
 * NewBespeakAdapter.MyViewHolder, and later releases them. ButterKnife.bind in the holder's
 * constructor leads to bind, which finds each view by its resource id inside source, casts it to
 * the field's declared type (TextView, ImageView or LinearLayout) and stores it on the target.
 * unbind nulls the same fields, so bind must run first and the two must stay in step whenever a
 * bound field is added or removed.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class NewBespeakAdapter$MyViewHolder$$ViewBinder<T extends NewBespeakAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from the inflated row layout, and the quoted
   * string names the field in that error, so a layout change that drops an id fails when the row
   * is bound rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dataTV_id, "field 'dataTV_id'");
    // castView converts the found view to the type of the receiving field; a mismatch between the
    // layout's view type and the field type surfaces here.
    target.dataTV_id = finder.castView(view, R.id.dataTV_id, "field 'dataTV_id'");
    view = finder.findRequiredView(source, R.id.updateTV_id, "field 'updateTV_id'");
    target.updateTV_id = finder.castView(view, R.id.updateTV_id, "field 'updateTV_id'");
    view = finder.findRequiredView(source, R.id.newbespeak_nameTV_id, "field 'newbespeak_nameTV_id'");
    target.newbespeak_nameTV_id = finder.castView(view, R.id.newbespeak_nameTV_id, "field 'newbespeak_nameTV_id'");
    view = finder.findRequiredView(source, R.id.newbespeak_stateTV_id, "field 'newbespeak_stateTV_id'");
    target.newbespeak_stateTV_id = finder.castView(view, R.id.newbespeak_stateTV_id, "field 'newbespeak_stateTV_id'");
    view = finder.findRequiredView(source, R.id.headIV_id, "field 'headIV_id'");
    target.headIV_id = finder.castView(view, R.id.headIV_id, "field 'headIV_id'");
    view = finder.findRequiredView(source, R.id.headStateIV_id, "field 'headStateIV_id'");
    target.headStateIV_id = finder.castView(view, R.id.headStateIV_id, "field 'headStateIV_id'");
    view = finder.findRequiredView(source, R.id.newbespeak_wxTV_id, "field 'newbespeak_wxTV_id'");
    target.newbespeak_wxTV_id = finder.castView(view, R.id.newbespeak_wxTV_id, "field 'newbespeak_wxTV_id'");
    view = finder.findRequiredView(source, R.id.newbespeak_phTV_id, "field 'newbespeak_phTV_id'");
    target.newbespeak_phTV_id = finder.castView(view, R.id.newbespeak_phTV_id, "field 'newbespeak_phTV_id'");
    view = finder.findRequiredView(source, R.id.bespeakStateTV_id, "field 'bespeakStateTV_id'");
    target.bespeakStateTV_id = finder.castView(view, R.id.bespeakStateTV_id, "field 'bespeakStateTV_id'");
    view = finder.findRequiredView(source, R.id.bespeaktimeTV_id, "field 'bespeaktimeTV_id'");
    target.bespeaktimeTV_id = finder.castView(view, R.id.bespeaktimeTV_id, "field 'bespeaktimeTV_id'");
    view = finder.findRequiredView(source, R.id.beapeakll_id, "field 'beapeakll_id'");
    target.beapeakll_id = finder.castView(view, R.id.beapeakll_id, "field 'beapeakll_id'");
  }

  /**
   * Clears every field that bind set, so the holder no longer holds references to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.dataTV_id = null;
    target.updateTV_id = null;
    target.newbespeak_nameTV_id = null;
    target.newbespeak_stateTV_id = null;
    target.headIV_id = null;
    target.headStateIV_id = null;
    target.newbespeak_wxTV_id = null;
    target.newbespeak_phTV_id = null;
    target.bespeakStateTV_id = null;
    target.bespeaktimeTV_id = null;
    target.beapeakll_id = null;
  }
}
