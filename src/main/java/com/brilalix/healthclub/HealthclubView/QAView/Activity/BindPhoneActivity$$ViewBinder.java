/*
 * Connects the four views of the phone-binding screen to the activity's fields, then clears them
 * again. bind looks up each view by id in the source and casts it to the field's type. unbind sets
 * every field back to null.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id. The layout must therefore contain all four ids.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.bt_go, "field 'btGo'");
    target.btGo = finder.castView(view, R.id.bt_go, "field 'btGo'");
  }

  @Override
  public void unbind(T target) {
    target.etPhoneNum = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.btGo = null;
  }
}
