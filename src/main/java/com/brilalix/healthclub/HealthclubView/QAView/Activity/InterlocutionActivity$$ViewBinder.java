/*
 * Binds the question list screen's views to the activity's fields by id and casts each to its
 * field type. unbind nulls every field so the activity keeps no view references afterwards.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

public class InterlocutionActivity$$ViewBinder<T extends InterlocutionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing, so the layout must define all five ids, including
    // the refresh header and footer. swipe_target, swipe_refresh_header and swipe_load_more_footer
    // are also the child ids SwipeToLoadLayout looks for, so renaming them affects the refresh
    // container too.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
    target.swipe_refresh_header = finder.castView(view, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
    target.swipe_load_more_footer = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
    view = finder.findRequiredView(source, R.id.rl_post_question, "field 'rlPostQuestion'");
    target.rlPostQuestion = finder.castView(view, R.id.rl_post_question, "field 'rlPostQuestion'");
  }

  @Override
  public void unbind(T target) {
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
    target.swipe_refresh_header = null;
    target.swipe_load_more_footer = null;
    target.rlPostQuestion = null;
  }
}
