/*
 * Copies the role radio group and its three radio buttons of a CustomerTypeActivity into its
 * fields by resource id, casting each explicitly, and unbind nulls those four fields.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

import me.shihao.library.XRadioGroup;

public class CustomerTypeActivity$$ViewBinder<T extends CustomerTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All four lookups are required, so a layout missing any of these ids fails during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_role, "field 'rgRole'");
    target.rgRole = (XRadioGroup) finder.castView(view, R.id.rg_role, "field 'rgRole'");
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = (RadioButton) finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.rb2 = (RadioButton) finder.castView(view, R.id.rb_2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3'");
    target.rb3 = (RadioButton) finder.castView(view, R.id.rb_3, "field 'rb3'");
  }

  @Override public void unbind(T target) {
    target.rgRole = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
  }
}
