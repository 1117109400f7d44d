/*
 * Binds the CardContentActivity view fields (title text, toolbar, root layout, tab indicator,
 * pager) from its layout and clears them on unbind. Each field is found by id through the
 * ButterKnife Finder and cast to its declared type.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Bounding T to the activity lets the binder assign the activity's package-private view fields.
 */
public class CardContentActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.CardContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the id is missing or the view has another type, ButterKnife fails with
    // the quoted field description instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.tv_title_common, "field 'tvTitleCommon'");
    target.tvTitleCommon = (TextView) finder.castView(view, R.id.tv_title_common, "field 'tvTitleCommon'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_common, "field 'toolbarCommon'");
    target.toolbarCommon = (Toolbar) finder.castView(view, R.id.toolbar_common, "field 'toolbarCommon'");
    view = (View) finder.findRequiredView(source, R.id.activity_card_content, "field 'activityCardContent'");
    target.activityCardContent = (LinearLayout) finder.castView(view, R.id.activity_card_content, "field 'activityCardContent'");
    view = (View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same five fields that bind assigned.
    target.tvTitleCommon = null;
    target.toolbarCommon = null;
    target.activityCardContent = null;
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
