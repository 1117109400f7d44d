/*
 * Wires LeftDataEntryActivity to its layout. Each of the eleven fields is found as a required view
 * and stored on the target; all except the plain View vLineCom are first cast to their declared
 * type. The image row and the save button also get a debouncing click listener that forwards to
 * the target's single onClick, which switches on the view id. unbind nulls every field but leaves
 * those click listeners on the views.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

public class LeftDataEntryActivity$$ViewBinder<T extends LeftDataEntryActivity> implements ButterKnife.ViewBinder<T> {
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
    // vLineCom is declared as a plain View, so it is stored without a cast.
    target.vLineCom = view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onClick'");
    target.llImg = finder.castView(view, R.id.ll_img, "field 'llImg'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them. A
    // fast double tap on either view therefore reaches onClick once, which keeps save from sending
    // two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save taps go through the same listener type to the same onClick, which tells the two views
    // apart by their id.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.tvTitleCom = null;
    target.ivMoreCom = null;
    target.tvRightCom = null;
    target.llMoreCom = null;
    target.toolbarCom = null;
    target.vLineCom = null;
    target.etName = null;
    target.ivImage = null;
    target.llImg = null;
    target.tvSave = null;
    target.rootView = null;
  }
}
