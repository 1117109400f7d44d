/*
 * Builds the dropdown rows, reusing convertView when given one. Every part of a row is set on each
 * call because a reused row still shows the previous one's icon, gravity and colour. The highlight
 * follows the title set by setSelectedTitle, and the caller must call notifyDataSetChanged for
 * rows already drawn to change.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.FilterBean;

import java.util.List;

/**
 * Rows of a filter dropdown (R.layout.item_filter_pop): the choice's icon, if it has one, and
 * its title; the row whose title equals the selected title is shown in orange. With stateView
 * "customer" the rows are left-aligned, otherwise centred.
 */
public class FilterPopAdapter extends BaseAdapter {

    private final List<FilterBean> mList;
    private final String mStateView;
    private final Activity mActivity;
    /**
     * Null means no row is orange; titles are compared by equality, so rows with the same title
     * all turn orange.
     */
    private String mSelectedTitle;

    public FilterPopAdapter(List<FilterBean> list, Activity activity) {
        // An empty stateView means centred rows.
        this(list, "", activity);
    }

    public FilterPopAdapter(List<FilterBean> list, String stateView, Activity activity) {
        mList = list;
        mStateView = stateView;
        mActivity = activity;
    }

    public void setSelectedTitle(String selectedTitle) {
        mSelectedTitle = selectedTitle;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FilterBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when there is none to reuse.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_filter_pop, parent, false);
        }
        FilterBean bean = mList.get(position);
        LinearLayout llItem = (LinearLayout) convertView.findViewById(R.id.ll_filter_item);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_filter_icon);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_filter_title);

        // The horizontal choice is combined with vertical centring, so both apply together.
        llItem.setGravity(("customer".equals(mStateView) ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL)
                | Gravity.CENTER_VERTICAL);
        // An iconRes of 0 means no icon; hiding the view keeps a reused row from showing the
        // previous row's icon.
        if (bean.getIconRes() != 0) {
            ivIcon.setImageResource(bean.getIconRes());
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvTitle.setText(bean.getTitle());
        // A null title never turns orange.
        boolean selected = bean.getTitle() != null && bean.getTitle().equals(mSelectedTitle);
        tvTitle.setTextColor(ContextCompat.getColor(mActivity, selected ? R.color.orange : R.color.textBlack));
        return convertView;
    }
}
