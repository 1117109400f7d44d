/*
 * Connects the six view fields of the goods detail activity to views in the source, found by
 * resource id, and releases them again. bind looks up each id with findRequiredView, which in
 * ButterKnife fails with an error when the view is absent. It then casts the view to the field's
 * declared type. unbind nulls the same six fields so the activity stops referencing its views.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class FoodGoodsInfoActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.FoodGoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used to name the field in the error message if the
    // lookup or cast fails.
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
   * Keep this list in step with bind: a field bound there but not cleared here stays referenced
   * after unbinding.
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
