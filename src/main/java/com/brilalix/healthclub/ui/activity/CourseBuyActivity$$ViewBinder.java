/*
 * Copies views from an inflated layout into the view fields of a CourseBuyActivity and clears them
 * again. bind looks up each of fourteen views by resource id on the source and casts it into the
 * matching target field; the quoted field name appears in the error ButterKnife raises when a
 * required view is absent or has the wrong type. unbind nulls the same fourteen fields, so the
 * target keeps no view references after it runs.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * The fields it writes are package-private in CourseBuyActivity, which is why this binder sits in
 * the same package; ButterKnife.bind(this) in the activity's onCreate looks this class up by its
 * name.
 */
public class CourseBuyActivity$$ViewBinder<T extends CourseBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any one of these ids fails here instead of
   * leaving a null field; castView infers the target type from the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.nickNameTV_id, "field 'nickNameTV_id'");
    target.nickNameTV_id = finder.castView(view, R.id.nickNameTV_id, "field 'nickNameTV_id'");
    view = finder.findRequiredView(source, R.id.telephoneTV_id, "field 'telephoneTV_id'");
    target.telephoneTV_id = finder.castView(view, R.id.telephoneTV_id, "field 'telephoneTV_id'");
    view = finder.findRequiredView(source, R.id.modifyLL_id, "field 'modifyLL_id'");
    target.modifyLL_id = finder.castView(view, R.id.modifyLL_id, "field 'modifyLL_id'");
    view = finder.findRequiredView(source, R.id.jlIV_id, "field 'jlIV_id'");
    target.jlIV_id = finder.castView(view, R.id.jlIV_id, "field 'jlIV_id'");
    view = finder.findRequiredView(source, R.id.jlNameTV_id, "field 'jlNameTV_id'");
    target.jlNameTV_id = finder.castView(view, R.id.jlNameTV_id, "field 'jlNameTV_id'");
    view = finder.findRequiredView(source, R.id.kcNameTV_id, "field 'kcNameTV_id'");
    target.kcNameTV_id = finder.castView(view, R.id.kcNameTV_id, "field 'kcNameTV_id'");
    view = finder.findRequiredView(source, R.id.ddTV_id, "field 'ddTV_id'");
    target.ddTV_id = finder.castView(view, R.id.ddTV_id, "field 'ddTV_id'");
    view = finder.findRequiredView(source, R.id.dhTV_id, "field 'dhTV_id'");
    target.dhTV_id = finder.castView(view, R.id.dhTV_id, "field 'dhTV_id'");
    view = finder.findRequiredView(source, R.id.tcTV_id, "field 'tcTV_id'");
    target.tcTV_id = finder.castView(view, R.id.tcTV_id, "field 'tcTV_id'");
    view = finder.findRequiredView(source, R.id.sjTV_id, "field 'sjTV_id'");
    target.sjTV_id = finder.castView(view, R.id.sjTV_id, "field 'sjTV_id'");
    view = finder.findRequiredView(source, R.id.kcfyTV_id, "field 'kcfyTV_id'");
    target.kcfyTV_id = finder.castView(view, R.id.kcfyTV_id, "field 'kcfyTV_id'");
    view = finder.findRequiredView(source, R.id.firmorderLL_id, "field 'firmorderLL_id'");
    target.firmorderLL_id = finder.castView(view, R.id.firmorderLL_id, "field 'firmorderLL_id'");
    view = finder.findRequiredView(source, R.id.orderBtnTV_id, "field 'orderBtnTV_id'");
    target.orderBtnTV_id = finder.castView(view, R.id.orderBtnTV_id, "field 'orderBtnTV_id'");
  }

  /**
   * Must clear exactly the fields bind sets; a field added to bind but not here stays referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.nickNameTV_id = null;
    target.telephoneTV_id = null;
    target.modifyLL_id = null;
    target.jlIV_id = null;
    target.jlNameTV_id = null;
    target.kcNameTV_id = null;
    target.ddTV_id = null;
    target.dhTV_id = null;
    target.tcTV_id = null;
    target.sjTV_id = null;
    target.kcfyTV_id = null;
    target.firmorderLL_id = null;
    target.orderBtnTV_id = null;
  }
}
