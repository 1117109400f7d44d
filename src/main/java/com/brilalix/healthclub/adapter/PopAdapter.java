/*
 * Shows each string in the caller's list as one text row, reusing convertView when one is given.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalix.healthclub.R;

import java.util.List;

/**
 * List of plain text choices (R.layout.item_pop_text).
 */
public class PopAdapter extends BaseAdapter {

    private final List<String> mList;
    private final Activity mActivity;

    public PopAdapter(List<String> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when there is none to reuse; the text is set on every call.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_pop_text, parent, false);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_pop_title);
        tvTitle.setText(mList.get(position));
        return convertView;
    }
}
