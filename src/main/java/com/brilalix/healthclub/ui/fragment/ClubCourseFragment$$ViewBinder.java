/*
 * Wires the fourteen views of the club course screen into the fragment's fields and clears them
 * again. bind looks up each id under source through the Finder and casts the result to the field's
 * type. unbind sets the same fields back to null so the fragment no longer holds views from a
 * layout that has been torn down. A caller binds after inflating the layout and unbinds when that
 * layout goes away.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * Typed on the fragment subclass so that the field assignments below are checked against
 * ClubCourseFragment's declared view types.
 */
public class ClubCourseFragment$$ViewBinder<T extends ClubCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, since each view is only needed long enough to be cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    // castView converts the found View to the field's declared type, such as LinearLayout here or
    // RecyclerView for the list fields.
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'mTvPersonal'");
    target.mTvPersonal = finder.castView(view, R.id.tv_personal, "field 'mTvPersonal'");
    view = finder.findRequiredView(source, R.id.rv_personal, "field 'mRvPersonal'");
    target.mRvPersonal = finder.castView(view, R.id.rv_personal, "field 'mRvPersonal'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.rv_group, "field 'mRvGroup'");
    target.mRvGroup = finder.castView(view, R.id.rv_group, "field 'mRvGroup'");
    view = finder.findRequiredView(source, R.id.tv_club_name, "field 'tvClubName'");
    target.tvClubName = finder.castView(view, R.id.tv_club_name, "field 'tvClubName'");
    view = finder.findRequiredView(source, R.id.tv_club_address, "field 'tvClubAddress'");
    target.tvClubAddress = finder.castView(view, R.id.tv_club_address, "field 'tvClubAddress'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_more_pcourse, "field 'llMorePcourse'");
    target.llMorePcourse = finder.castView(view, R.id.ll_more_pcourse, "field 'llMorePcourse'");
    view = finder.findRequiredView(source, R.id.ll_more_gcourse, "field 'llMoreGcourse'");
    target.llMoreGcourse = finder.castView(view, R.id.ll_more_gcourse, "field 'llMoreGcourse'");
    view = finder.findRequiredView(source, R.id.tv_pcourse_empty, "field 'tvPcourseEmpty'");
    target.tvPcourseEmpty = finder.castView(view, R.id.tv_pcourse_empty, "field 'tvPcourseEmpty'");
    view = finder.findRequiredView(source, R.id.tv_gcourse_empty, "field 'tvGcourseEmpty'");
    target.tvGcourseEmpty = finder.castView(view, R.id.tv_gcourse_empty, "field 'tvGcourseEmpty'");
  }

  /**
   * Touches exactly the fields bind filled, so nothing bound is left behind.
   */
  @Override
  public void unbind(T target) {
    target.mLlTop = null;
    target.mTvPersonal = null;
    target.mRvPersonal = null;
    target.mTvGroup = null;
    target.mRvGroup = null;
    target.tvClubName = null;
    target.tvClubAddress = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.scrollView = null;
    target.llMorePcourse = null;
    target.llMoreGcourse = null;
    target.tvPcourseEmpty = null;
    target.tvGcourseEmpty = null;
  }
}
