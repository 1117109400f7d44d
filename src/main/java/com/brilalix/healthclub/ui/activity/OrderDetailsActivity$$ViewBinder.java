/*
 * Connects the order-details screen's views to the matching fields of an OrderDetailsActivity, and
 * later lets them go. bind looks up each view by resource id in the given source through
 * ButterKnife's Finder, casts it to the field's declared type and assigns it. unbind sets the same
 * nineteen fields back to null. bind must run before any of those fields is read, and the fields
 * are unusable after unbind.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * The generic bound lets one binder serve OrderDetailsActivity and any subclass, because it only
 * touches fields declared on that class.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the raw View from the find step to the
    // cast step.
    View view;
    // findRequiredView throws if the id is absent from the layout, so one missing view stops the
    // whole bind and leaves the later fields unset; the quoted text only names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_bt_delete, "field 'tvBtDelete'");
    // castView turns the View into the field's type, here TextView, so a layout that has another
    // kind of view under this id fails at bind time rather than on first use.
    target.tvBtDelete = finder.castView(view, R.id.tv_bt_delete, "field 'tvBtDelete'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_bt_buy, "field 'tvBtBuy'");
    target.tvBtBuy = finder.castView(view, R.id.tv_bt_buy, "field 'tvBtBuy'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.rb_goods, "field 'rbGoods'");
    target.rbGoods = finder.castView(view, R.id.rb_goods, "field 'rbGoods'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.ll_coach, "field 'llCoach'");
    target.llCoach = finder.castView(view, R.id.ll_coach, "field 'llCoach'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_times, "field 'tvCourseTimes'");
    target.tvCourseTimes = finder.castView(view, R.id.tv_course_times, "field 'tvCourseTimes'");
    view = finder.findRequiredView(source, R.id.tv_course_end_time, "field 'tvCourseEndTime'");
    target.tvCourseEndTime = finder.castView(view, R.id.tv_course_end_time, "field 'tvCourseEndTime'");
    view = finder.findRequiredView(source, R.id.tv_club_name, "field 'tvClubName'");
    target.tvClubName = finder.castView(view, R.id.tv_club_name, "field 'tvClubName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_ordrid, "field 'tvPayOrdrid'");
    target.tvPayOrdrid = finder.castView(view, R.id.tv_pay_ordrid, "field 'tvPayOrdrid'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set so the activity no longer holds the views; none of
    // these fields may be read after this until bind runs again.
    target.tvBtDelete = null;
    target.rlBottom = null;
    target.tvOrderStatus = null;
    target.tvSubTitle = null;
    target.tvBtBuy = null;
    target.ivHead = null;
    target.tvCoachName = null;
    target.rbGoods = null;
    target.tvAttention = null;
    target.llCoach = null;
    target.tvCourseName = null;
    target.tvCourseTimes = null;
    target.tvCourseEndTime = null;
    target.tvClubName = null;
    target.tvPhone = null;
    target.tvPayTime = null;
    target.tvPayOrdrid = null;
    target.tvPayType = null;
    target.tvPrice = null;
  }
}
