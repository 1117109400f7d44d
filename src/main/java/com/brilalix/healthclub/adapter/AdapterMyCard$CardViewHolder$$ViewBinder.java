/*
 * Binds the ten views of one card row to the matching fields of a card holder, and clears them
 * again. bind looks up each view by its resource id in the source and assigns it to its field. If
 * a view is absent or has the wrong type, the lookup fails with an exception that carries the
 * quoted field description. unbind sets the same ten fields to null, so the holder no longer
 * references the row's views.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterMyCard$CardViewHolder$$ViewBinder<T extends AdapterMyCard.CardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each lookup is paired with its own cast
        // and assignment, so the pairs do not depend on each other's order.
        View view;
        view = finder.findRequiredView(source, R.id.tv_culb_name_en, "field 'tv_culb_name_en'");
        target.tv_culb_name_en = finder.castView(view, R.id.tv_culb_name_en, "field 'tv_culb_name_en'");
        view = finder.findRequiredView(source, R.id.tv_club_name, "field 'mTvClubName'");
        target.mTvClubName = finder.castView(view, R.id.tv_club_name, "field 'mTvClubName'");
        view = finder.findRequiredView(source, R.id.tv_card_name, "field 'mTvcardName'");
        target.mTvcardName = finder.castView(view, R.id.tv_card_name, "field 'mTvcardName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
        target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
        view = finder.findRequiredView(source, R.id.tv_balance_sub, "field 'tvBalanceBub'");
        target.tvBalanceBub = finder.castView(view, R.id.tv_balance_sub, "field 'tvBalanceBub'");
        view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
        target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
        view = finder.findRequiredView(source, R.id.tv_leave_time, "field 'tvLeaveTime'");
        target.tvLeaveTime = finder.castView(view, R.id.tv_leave_time, "field 'tvLeaveTime'");
        view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
        target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
    }

    /**
     * This method must clear exactly the fields that bind sets. A field added to bind but not here
     * would keep its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tv_culb_name_en = null;
        target.mTvClubName = null;
        target.mTvcardName = null;
        target.mTvTime = null;
        target.mTvNumber = null;
        target.mTvBalance = null;
        target.tvBalanceBub = null;
        target.tvLeave = null;
        target.tvLeaveTime = null;
        target.mLyRoot = null;
    }
}
