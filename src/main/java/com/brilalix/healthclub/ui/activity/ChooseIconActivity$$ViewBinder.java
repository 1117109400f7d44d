/*
 * Generated ButterKnife binder that fills ChooseIconActivity's view fields from its layout and
 * clears them again. bind looks up each id as a required view, casts it to the field's declared
 * type and assigns it; unbind sets the same seven fields back to null.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ChooseIconActivity$$ViewBinder<T extends ChooseIconActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id the inflated layout lacks, and the quoted field text names
   * the culprit in that error, so every id here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_com, "field 'tvTitleCom'");
    target.tvTitleCom = finder.castView(view, R.id.tv_title_com, "field 'tvTitleCom'");
    view = finder.findRequiredView(source, R.id.iv_more_com, "field 'ivMoreCom'");
    target.ivMoreCom = finder.castView(view, R.id.iv_more_com, "field 'ivMoreCom'");
    view = finder.findRequiredView(source, R.id.tv_right_com, "field 'tvRightCom'");
    target.tvRightCom = finder.castView(view, R.id.tv_right_com, "field 'tvRightCom'");
    view = finder.findRequiredView(source, R.id.ll_more_com, "field 'llMoreCom'");
    target.llMoreCom = finder.castView(view, R.id.ll_more_com, "field 'llMoreCom'");
    view = finder.findRequiredView(source, R.id.toolbar_com, "field 'toolbarCom'");
    target.toolbarCom = finder.castView(view, R.id.toolbar_com, "field 'toolbarCom'");
    view = finder.findRequiredView(source, R.id.v_line_com, "field 'vLineCom'");
    // vLineCom is declared as a plain View, so the found view is assigned without castView.
    target.vLineCom = view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  /**
   * Nulling each field drops the activity's references to its views once binding is released.
   */
  @Override public void unbind(T target) {
    target.tvTitleCom = null;
    target.ivMoreCom = null;
    target.tvRightCom = null;
    target.llMoreCom = null;
    target.toolbarCom = null;
    target.vLineCom = null;
    target.swipeTarget = null;
  }
}
