/*
 * Looks up each of the five views of HomeSeedFragment1 by resource id in the given source, casts
 * it and stores it in the fragment field of the same name. unbind sets those same fields back to
 * null so the fragment no longer holds the views.
 */
package com.brilalix.healthclub.HealthclubView.HomePageView.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class HomeSeedFragment1$$ViewBinder<T extends HomeSeedFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tv_card_name'");
    target.tv_card_name = finder.castView(view, R.id.tv_card_name, "field 'tv_card_name'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.integrationTV_id, "field 'integrationTV_id'");
    target.integrationTV_id = finder.castView(view, R.id.integrationTV_id, "field 'integrationTV_id'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.ly_root, "field 'lyRoot'");
    target.lyRoot = finder.castView(view, R.id.ly_root, "field 'lyRoot'");
  }

  /**
   * Must clear every field that bind sets, so a new bound field has to be added to both methods.
   */
  @Override public void unbind(T target) {
    target.tv_card_name = null;
    target.tv_number = null;
    target.integrationTV_id = null;
    target.tv_time = null;
    target.lyRoot = null;
  }
}
