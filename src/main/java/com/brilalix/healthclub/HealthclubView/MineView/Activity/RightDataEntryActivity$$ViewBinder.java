/*
 * Wires the views of RightDataEntryActivity's layout into its annotated fields and its click
 * handler, then clears them again. bind looks up each required view by id in source, casts it to
 * the field's type and assigns it. The three clickable views (ll_group, ll_unit, tv_save) also get
 * debouncing listeners that all forward to the single target.onClick, which branches on the view
 * id. unbind nulls the same thirteen fields, so it has to change together with bind whenever a
 * binding is added or removed.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

public class RightDataEntryActivity$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.MineView.Activity.RightDataEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted description passed to each call only feeds
    // the error raised when that id is missing or has the wrong type.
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
    // vLineCom is declared as a plain View, so the found view is assigned without a cast.
    target.vLineCom = view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    // The description names both the field and the method, so a missing ll_group reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onClick'");
    target.llGroup = finder.castView(view, R.id.ll_group, "field 'llGroup'");
    // The listener is set on the found view and captures the final target; the debouncing base
    // class drops repeat taps that arrive before the first is handled, so a fast double tap on
    // save does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onClick'");
    target.llUnit = finder.castView(view, R.id.ll_unit, "field 'llUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.tvTitleCom = null;
    target.ivMoreCom = null;
    target.tvRightCom = null;
    target.llMoreCom = null;
    target.toolbarCom = null;
    target.vLineCom = null;
    target.etName = null;
    target.tvGroup = null;
    target.llGroup = null;
    target.tvUnit = null;
    target.llUnit = null;
    target.tvSave = null;
    target.rootView = null;
  }
}
