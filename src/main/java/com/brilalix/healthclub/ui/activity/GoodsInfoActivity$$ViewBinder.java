/*
 * Looks up the six views of a GoodsInfoActivity layout by resource id, stores each in the activity
 * field of the same role, and clears all six fields again on unbind. bind has to run before the
 * activity touches any of these fields. The quoted string passed with each lookup names the target
 * field so that a missing or mistyped view can be reported.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class GoodsInfoActivity$$ViewBinder<T extends GoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found in source and then cast to the type of the field it is assigned to,
   * so btn_ok lands in okButton as a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'okButton'");
    target.okButton = finder.castView(view, R.id.btn_ok, "field 'okButton'");
    view = finder.findRequiredView(source, R.id.iv_goods_imageview, "field 'goodsImageView'");
    target.goodsImageView = finder.castView(view, R.id.iv_goods_imageview, "field 'goodsImageView'");
    view = finder.findRequiredView(source, R.id.tv_goods_remark, "field 'goodsRemarkTextView'");
    target.goodsRemarkTextView = finder.castView(view, R.id.tv_goods_remark, "field 'goodsRemarkTextView'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsNameTextView'");
    target.goodsNameTextView = finder.castView(view, R.id.tv_goods_name, "field 'goodsNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_club_name, "field 'clubNameTextView'");
    target.clubNameTextView = finder.castView(view, R.id.tv_club_name, "field 'clubNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.tv_price, "field 'priceTextView'");
  }

  /**
   * Sets every field that bind filled back to null, so after this call the activity must not use
   * any of them.
   */
  @Override public void unbind(T target) {
    target.okButton = null;
    target.goodsImageView = null;
    target.goodsRemarkTextView = null;
    target.goodsNameTextView = null;
    target.clubNameTextView = null;
    target.priceTextView = null;
  }
}
