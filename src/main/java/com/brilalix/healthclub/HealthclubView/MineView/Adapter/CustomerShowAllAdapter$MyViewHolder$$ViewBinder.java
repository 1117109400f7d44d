package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * Binds the five row views. All ids are required, so the row layout must contain each one or
 * binding fails.
 */
public class CustomerShowAllAdapter$MyViewHolder$$ViewBinder<T extends CustomerShowAllAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_stateTV_id, "field 'type_stateTV_id'");
    target.type_stateTV_id = finder.castView(view, R.id.type_stateTV_id, "field 'type_stateTV_id'");
    view = finder.findRequiredView(source, R.id.timeTV1_id, "field 'timeTV1_id'");
    target.timeTV1_id = finder.castView(view, R.id.timeTV1_id, "field 'timeTV1_id'");
    view = finder.findRequiredView(source, R.id.stateTV1_id, "field 'stateTV1_id'");
    target.stateTV1_id = finder.castView(view, R.id.stateTV1_id, "field 'stateTV1_id'");
    view = finder.findRequiredView(source, R.id.timeRL1_id, "field 'timeRL1_id'");
    target.timeRL1_id = finder.castView(view, R.id.timeRL1_id, "field 'timeRL1_id'");
    view = finder.findRequiredView(source, R.id.fuIV_id, "field 'fuIV_id'");
    target.fuIV_id = finder.castView(view, R.id.fuIV_id, "field 'fuIV_id'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound view so the holder releases the row layout after unbinding.
    target.type_stateTV_id = null;
    target.timeTV1_id = null;
    target.stateTV1_id = null;
    target.timeRL1_id = null;
    target.fuIV_id = null;
  }
}
