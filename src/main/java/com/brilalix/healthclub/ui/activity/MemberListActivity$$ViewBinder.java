/*
 * Fills the four view fields of a MemberListActivity from its layout and clears them again. bind
 * looks up each view by resource id and casts it to the field's declared type, and unbind sets the
 * same fields back to null so the activity no longer holds those views.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

public class MemberListActivity$$ViewBinder<T extends MemberListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView does not hand back null: a missing id stops binding with an error quoting
      // the field description string. castView fails the same way when the found view is not a
      // RecyclerView.
      View  swipe_target = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
        target.swipe_target = (RecyclerView) finder.castView(swipe_target, R.id.swipe_target, "field 'swipe_target'");
       View  swipeToLoadLayout = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(swipeToLoadLayout, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
       // The header and footer are cast to the app's own refresh view classes, so the layout must
       // use exactly those types under these ids.
       View  swipe_refresh_header = (View) finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
        target.swipe_refresh_header = (RefreshHeaderView) finder.castView(swipe_refresh_header, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
      View  swipe_load_more_footer = (View) finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
        target.swipe_load_more_footer = (LoadMoreFooterView) finder.castView(swipe_load_more_footer, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");

    }

    @Override
    public void unbind(final T target) {
        // This clears the same four fields that bind set, so the activity must not use them after
        // unbinding.
        target.swipe_target = null;
        target.swipeToLoadLayout = null;
        target.swipe_refresh_header = null;
        target.swipe_load_more_footer = null;
    }
}
