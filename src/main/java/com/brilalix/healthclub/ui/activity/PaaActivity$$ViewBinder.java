/*
 * Binds twelve views of the analysis screen's layout to PaaActivity's fields and clears them
 * again. bind looks up each view by its resource id, casts it to the field's declared type and
 * stores it in the target activity. unbind sets the same fields back to null, so the activity
 * drops its view references. Any field added to PaaActivity with @Bind needs a matching lookup in
 * bind and a matching null in unbind.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.CircleProgress;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * T is bounded by PaaActivity so bind and unbind can write the activity's package-private view
 * fields directly.
 */
public class PaaActivity$$ViewBinder<T extends PaaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a missing id stops binding at that view.
   * castView then checks it against the field's type; the quoted field name ends up in the error
   * message either way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'");
    target.circleProgress = (CircleProgress) finder.castView(view, R.id.circle_progress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.tv_title_common, "field 'tvTitleCommon'");
    target.tvTitleCommon = (TextView) finder.castView(view, R.id.tv_title_common, "field 'tvTitleCommon'");
    view = finder.findRequiredView(source, R.id.toolbar_common, "field 'toolbarCommon'");
    target.toolbarCommon = (Toolbar) finder.castView(view, R.id.toolbar_common, "field 'toolbarCommon'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ctl_name, "field 'ctlName'");
    target.ctlName = (CollapsingToolbarLayout) finder.castView(view, R.id.ctl_name, "field 'ctlName'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (CoordinatorLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.im_history, "field 'imHistory'");
    target.imHistory = (ImageView) finder.castView(view, R.id.im_history, "field 'imHistory'");
    view = finder.findRequiredView(source, R.id.tv_ck, "field 'tvCk'");
    target.tvCk = (TextView) finder.castView(view, R.id.tv_ck, "field 'tvCk'");
    view = finder.findRequiredView(source, R.id.tv_ck_c, "field 'tvCkC'");
    target.tvCkC = (TextView) finder.castView(view, R.id.tv_ck_c, "field 'tvCkC'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = (TextView) finder.castView(view, R.id.tv_history, "field 'tvHistory'");
  }

  /**
   * Resets exactly the twelve fields that bind assigned, in the same order, without touching any
   * view itself.
   */
  @Override public void unbind(T target) {
    target.circleProgress = null;
    target.tvTitleCommon = null;
    target.toolbarCommon = null;
    target.viewpager = null;
    target.ctlName = null;
    target.appBar = null;
    target.container = null;
    target.magicIndicator = null;
    target.imHistory = null;
    target.tvCk = null;
    target.tvCkC = null;
    target.tvHistory = null;
  }
}
