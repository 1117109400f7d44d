/*
 * Binds the page indicator and the ViewPager of the answerer choice screen to the activity's
 * fields by id, casting each to its field type; unbind nulls both fields again. findRequiredView
 * fails with the quoted description if either id is absent from the layout.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChooseAnswerActivity$$ViewBinder<T extends ChooseAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
