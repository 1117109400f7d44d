/*
 * Copies the views of an inflated GcourseActivity layout into the activity's fields and clears
 * them again. bind looks each view up by its resource id in the given source, casts it to the
 * field's type and assigns it. unbind sets the same fourteen fields back to null, so the activity
 * stops holding those views after it is torn down.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.R;

/**
 * Typed to GcourseActivity and its subclasses because it writes that class's package-private
 * fields directly, which is why it must sit in the same package.
 */
public class GcourseActivity$$ViewBinder<T extends GcourseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView locates the view in source and, in ButterKnife,
   * fails with an error quoting the trailing description if the id is absent. castView then
   * converts the view to the field's declared type and reports the same description on a mismatch.
   * Every lookup is required, so one missing id in the layout stops the whole binding.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_course_pic, "field 'ivCoursePic'");
    target.ivCoursePic = finder.castView(view, R.id.iv_course_pic, "field 'ivCoursePic'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.club_name, "field 'clubName'");
    target.clubName = finder.castView(view, R.id.club_name, "field 'clubName'");
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime'");
    target.tvChooseTime = finder.castView(view, R.id.tv_choose_time, "field 'tvChooseTime'");
    view = finder.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime'");
    target.llChooseTime = finder.castView(view, R.id.ll_choose_time, "field 'llChooseTime'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.iv_choose_arrow, "field 'ivChooseArrow'");
    target.ivChooseArrow = finder.castView(view, R.id.iv_choose_arrow, "field 'ivChooseArrow'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_choose_str, "field 'tvChooseStr'");
    target.tvChooseStr = finder.castView(view, R.id.tv_choose_str, "field 'tvChooseStr'");
  }

  /**
   * Touches exactly the fields set in bind; code that reads them after this call gets null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.clubName = null;
    target.tvChooseTime = null;
    target.llChooseTime = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvTips = null;
    target.tvBuy = null;
    target.ivChooseArrow = null;
    target.tvAdress = null;
    target.tvChooseStr = null;
  }
}
