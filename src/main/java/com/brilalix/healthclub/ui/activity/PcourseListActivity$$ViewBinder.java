/*
 * Copies the three views the activity marks with @Bind out of its layout into its fields, and
 * clears them again. bind looks up each id through the ButterKnife Finder, which requires the view
 * to be present, then casts it to the field's type. unbind sets all three fields back to null.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;

public class PcourseListActivity$$ViewBinder<T extends PcourseListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.swipe_target, "field \'swipeTarget\'");
        target.swipeTarget = (RecyclerView)finder.castView(view, R.id.swipe_target, "field \'swipeTarget\'");
        view = (View)finder.findRequiredView(source, R.id.swipeToLoadLayout, "field \'swipeToLoadLayout\'");
        target.swipeToLoadLayout = (SwipeToLoadLayout)finder.castView(view, R.id.swipeToLoadLayout, "field \'swipeToLoadLayout\'");
        // toolbar_layout is stored as a plain View, so it needs no cast.
        view = (View)finder.findRequiredView(source, R.id.toolbar_layout, "field \'toolbar_layout\'");
        target.toolbar_layout = view;
    }

    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.toolbar_layout = null;
    }
}
