/*
 * Looks up ten views of an EvaluateActivity by resource id and stores them in its fields, and
 * later clears those fields again. For each field, bind calls findRequiredView on the source root
 * and then castView to convert the view to the field's type. Both calls take a description string
 * that ButterKnife puts in its error message when a view is missing or has the wrong type. unbind
 * sets the same fields back to null so the activity stops holding the views.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.xingRB2_id, "field 'xingRB2_id'");
    target.xingRB2_id = finder.castView(view, R.id.xingRB2_id, "field 'xingRB2_id'");
    view = finder.findRequiredView(source, R.id.xingRB1_id, "field 'xingRB1_id'");
    target.xingRB1_id = finder.castView(view, R.id.xingRB1_id, "field 'xingRB1_id'");
    view = finder.findRequiredView(source, R.id.jlIV_id, "field 'jlIV_id'");
    target.jlIV_id = finder.castView(view, R.id.jlIV_id, "field 'jlIV_id'");
    view = finder.findRequiredView(source, R.id.jlTV_id, "field 'jlTV_id'");
    target.jlTV_id = finder.castView(view, R.id.jlTV_id, "field 'jlTV_id'");
    view = finder.findRequiredView(source, R.id.kcNameTv_id, "field 'kcNameTv_id'");
    target.kcNameTv_id = finder.castView(view, R.id.kcNameTv_id, "field 'kcNameTv_id'");
    view = finder.findRequiredView(source, R.id.timeTV_id, "field 'timeTV_id'");
    target.timeTV_id = finder.castView(view, R.id.timeTV_id, "field 'timeTV_id'");
    view = finder.findRequiredView(source, R.id.clubNameTV_id, "field 'clubNameTV_id'");
    target.clubNameTV_id = finder.castView(view, R.id.clubNameTV_id, "field 'clubNameTV_id'");
    view = finder.findRequiredView(source, R.id.tpIV_id, "field 'tpIV_id'");
    target.tpIV_id = finder.castView(view, R.id.tpIV_id, "field 'tpIV_id'");
    view = finder.findRequiredView(source, R.id.subitLL_id, "field 'subitLL_id'");
    target.subitLL_id = finder.castView(view, R.id.subitLL_id, "field 'subitLL_id'");
  }

  /**
   * Covers exactly the ten fields that bind assigns; the two methods must be kept in step when a
   * field is added or removed.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.xingRB2_id = null;
    target.xingRB1_id = null;
    target.jlIV_id = null;
    target.jlTV_id = null;
    target.kcNameTv_id = null;
    target.timeTV_id = null;
    target.clubNameTV_id = null;
    target.tpIV_id = null;
    target.subitLL_id = null;
  }
}
