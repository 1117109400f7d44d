/*
 * Connects GoodsPayActivity's fields to views in its layout through Butter Knife. bind looks up
 * each required view by id in source, casts it, and stores it in the matching field of target. It
 * also gives btn_pay and btn_buy debounced click listeners, and both listeners forward to
 * target.onClick. unbind nulls the same fields that bind set, so bind must have run first.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

public class GoodsPayActivity$$ViewBinder<T extends GoodsPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every bound view must exist.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    // DebouncingOnClickListener drops rapid repeat taps, so one press reaches onClick once;
    // btn_buy's listener below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root1, "field 'rlRoot1'");
    target.rlRoot1 = finder.castView(view, R.id.rl_root1, "field 'rlRoot1'");
    view = finder.findRequiredView(source, R.id.load_view, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.load_view, "field 'loadView'");
    view = finder.findRequiredView(source, R.id.tv_load, "field 'tvLoad'");
    target.tvLoad = finder.castView(view, R.id.tv_load, "field 'tvLoad'");
    view = finder.findRequiredView(source, R.id.rl_root2, "field 'rlRoot2'");
    target.rlRoot2 = finder.castView(view, R.id.rl_root2, "field 'rlRoot2'");
    view = finder.findRequiredView(source, R.id.bt_go, "field 'btGo'");
    target.btGo = finder.castView(view, R.id.bt_go, "field 'btGo'");
    view = finder.findRequiredView(source, R.id.ll_bt_go, "field 'llBtGo'");
    target.llBtGo = finder.castView(view, R.id.ll_bt_go, "field 'llBtGo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released once the activity is torn down.
    target.mRecyclerView = null;
    target.mBtnPay = null;
    target.mBtnBuy = null;
    target.rlRoot1 = null;
    target.loadView = null;
    target.tvLoad = null;
    target.rlRoot2 = null;
    target.btGo = null;
    target.llBtGo = null;
  }
}
