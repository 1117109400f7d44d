package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanKeywordList;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a FlowTagLayout for the hot search keywords: one TextView per keyword, showing kwname.
 */
public class TagHotAdapter<T extends BeanKeywordList.KeywordlistBean> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;

    public TagHotAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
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
                : LayoutInflater.from(mContext).inflate(R.layout.item_tag_hot, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(mDataList.get(position).getKwname());
        return view;
    }

    /**
     * Appends the keywords to the tags already shown.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getmDataList() {
        return mDataList;
    }
}
