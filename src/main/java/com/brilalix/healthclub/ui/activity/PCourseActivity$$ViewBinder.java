/*
 * Wires each view field of PCourseActivity to the matching view in its layout. bind looks up every
 * id through the ButterKnife Finder, checks that the view is there, casts it to the field's
 * declared type and stores it on the target. unbind sets the same 25 fields back to null. bind
 * must run before the activity touches any of these fields, and the ids and casts here must stay
 * in step with the @Bind annotations and field types declared in PCourseActivity.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.ListViewForScrollView;
import com.brilalix.healthclub.ui.weiget.MyEditText;

/**
 * Typed on PCourseActivity or any subclass of it, so one binder fills the package-private fields
 * the activity declares.
 */
public class PCourseActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.PCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView locates the view by id in source and fails,
   * quoting the field description, if it is absent. castView then converts it to the field type
   * and reports a type mismatch with the same description. A layout missing any of these ids stops
   * binding at that field rather than leaving a null behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; it holds the view just found until it is cast into
    // its field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_course, "field 'imgCourse'");
    target.imgCourse = (ImageView) finder.castView(view, R.id.img_course, "field 'imgCourse'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = (TextView) finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_price, "field 'tvCoursePrice'");
    target.tvCoursePrice = (TextView) finder.castView(view, R.id.tv_course_price, "field 'tvCoursePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_name, "field 'tvNameName'");
    target.tvNameName = (TextView) finder.castView(view, R.id.tv_name_name, "field 'tvNameName'");
    view = (View) finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
    target.rbScore = (RatingBar) finder.castView(view, R.id.rb_score, "field 'rbScore'");
    view = (View) finder.findRequiredView(source, R.id.tv_club_name, "field 'tvClubName'");
    target.tvClubName = (TextView) finder.castView(view, R.id.tv_club_name, "field 'tvClubName'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_club, "field 'llSelectClub'");
    target.llSelectClub = (LinearLayout) finder.castView(view, R.id.ll_select_club, "field 'llSelectClub'");
    view = (View) finder.findRequiredView(source, R.id.ll_call, "field 'llCall'");
    target.llCall = (LinearLayout) finder.castView(view, R.id.ll_call, "field 'llCall'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_coach, "field 'llSelectCoach'");
    target.llSelectCoach = (LinearLayout) finder.castView(view, R.id.ll_select_coach, "field 'llSelectCoach'");
    view = (View) finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = (TextView) finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // The count input is cast to MyEditText rather than a plain TextView; this cast and the field
    // type declared in PCourseActivity must change together.
    view = (View) finder.findRequiredView(source, R.id.tv_food_num, "field 'tvFoodNum'");
    target.tvFoodNum = (MyEditText) finder.castView(view, R.id.tv_food_num, "field 'tvFoodNum'");
    view = (View) finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce'");
    target.ivReduce = (ImageView) finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy_tips, "field 'tvBuyTips'");
    target.tvBuyTips = (TextView) finder.castView(view, R.id.tv_buy_tips, "field 'tvBuyTips'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_free_now, "field 'tvFreeNow'");
    target.tvFreeNow = (TextView) finder.castView(view, R.id.tv_free_now, "field 'tvFreeNow'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = (View) finder.findRequiredView(source, R.id.activity_pcourse, "field 'activityPcourse'");
    target.activityPcourse = (RelativeLayout) finder.castView(view, R.id.activity_pcourse, "field 'activityPcourse'");
    view = (View) finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tvPhonenumber'");
    target.tvPhonenumber = (TextView) finder.castView(view, R.id.tv_phonenumber, "field 'tvPhonenumber'");
    // rv_free is bound as a ListViewForScrollView; the activity attaches the price-tier adapter to
    // it in initView.
    view = (View) finder.findRequiredView(source, R.id.rv_free, "field 'rvFree'");
    target.rvFree = (ListViewForScrollView) finder.castView(view, R.id.rv_free, "field 'rvFree'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_coach, "field 'tvSelectCoach'");
    target.tvSelectCoach = (TextView) finder.castView(view, R.id.tv_select_coach, "field 'tvSelectCoach'");
    view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = (View) finder.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
    target.llTips = (LinearLayout) finder.castView(view, R.id.ll_tips, "field 'llTips'");
    view = (View) finder.findRequiredView(source, R.id.iv_coach_arrow, "field 'ivCoachArrow'");
    target.ivCoachArrow = (ImageView) finder.castView(view, R.id.iv_coach_arrow, "field 'ivCoachArrow'");
    view = (View) finder.findRequiredView(source, R.id.sv_ll, "field 'svLl'");
    target.svLl = (ScrollView) finder.castView(view, R.id.sv_ll, "field 'svLl'");
  }

  /**
   * Clears every bound field so the activity no longer references its views; any field added to
   * bind needs a matching null assignment here.
   */
  @Override
  public void unbind(T target) {
    target.imgCourse = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvNameName = null;
    target.rbScore = null;
    target.tvClubName = null;
    target.llSelectClub = null;
    target.llCall = null;
    target.llSelectCoach = null;
    target.tvTimes = null;
    target.ivAdd = null;
    target.tvFoodNum = null;
    target.ivReduce = null;
    target.tvBuyTips = null;
    target.tvPrice = null;
    target.tvFreeNow = null;
    target.tvBuy = null;
    target.activityPcourse = null;
    target.tvPhonenumber = null;
    target.rvFree = null;
    target.tvSelectCoach = null;
    target.tvTips = null;
    target.llTips = null;
    target.ivCoachArrow = null;
    target.svLl = null;
  }
}
