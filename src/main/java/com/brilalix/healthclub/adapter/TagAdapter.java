package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalix.healthclub.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a FlowTagLayout (the search history): one TextView per item, showing the item's text.
 * TagHotAdapter shows the hot keywords the same way in its own layout.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;
    private final int mLayoutId;

    public TagAdapter(Context context) {
        this(context, R.layout.item_tag);
    }

    protected TagAdapter(Context context, int layoutId) {
        mContext = context;
        mDataList = new ArrayList<>();
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(textOf(mDataList.get(position)));
        return view;
    }

    /**
     * The text of an item's tag.
     */
    protected String textOf(T item) {
        return String.valueOf(item);
    }

    /**
     * Appends the items to the tags already shown.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces the tags with the items (a copy is kept, so the caller's list may change later).
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getmDataList() {
        return mDataList;
    }
}
