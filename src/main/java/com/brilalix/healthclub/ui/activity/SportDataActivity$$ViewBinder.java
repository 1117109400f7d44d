/*
 * Looks up each required view of a SportDataActivity layout by its resource id, casts it to the
 * field's type and stores it on the target. It also routes clicks on the go-data text view to the
 * activity's onClick. bind must run after the layout is in place, because findRequiredView throws
 * for an id it cannot find. unbind clears the same five fields so the activity stops holding the
 * views.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

public class SportDataActivity$$ViewBinder<T extends SportDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
        target.mSwipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
        target.mSwipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.tv_go_data, "field 'tvGoData' and method 'onClick'");
        target.tvGoData = finder.castView(view, R.id.tv_go_data, "field 'tvGoData'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so quick repeated taps start the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshHeader = null;
        target.mRecyclerView = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
        target.tvGoData = null;
    }
}
