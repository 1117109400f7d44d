/*
 * Binds ScanSuccActivity's image view and tvGoData text view by id from the source, casting each
 * one to its field type. unbind sets both fields back to null. No click handlers are attached
 * here.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ScanSuccActivity$$ViewBinder<T extends ScanSuccActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, and the quoted field name appears in the error
    // message.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = (ImageView) finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.tv_go_data, "field 'tvGoData'");
    target.tvGoData = (TextView) finder.castView(view, R.id.tv_go_data, "field 'tvGoData'");
  }

  @Override public void unbind(T target) {
    target.imageview = null;
    target.tvGoData = null;
  }
}
