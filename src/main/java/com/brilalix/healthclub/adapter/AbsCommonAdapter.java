package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter with one row layout; subclasses fill a row in convert. The adapter keeps its
 * own copy of the rows.
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final int mLayoutRes;
    private final List<T> mDatas = new ArrayList<>();

    /**
     * @param datas first rows, or null to start empty
     */
    public AbsCommonAdapter(Context context, int layoutRes, List<T> datas) {
        mContext = context;
        mLayoutRes = layoutRes;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * Shows the given rows. The callers pass their whole, rebuilt list each time (e.g. a new
     * month), so the rows shown before are dropped first; null shows nothing.
     */
    public void addData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public abstract void convert(AbsViewHolder helper, T item, int pos);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder = AbsViewHolder.get(mContext, convertView, parent, mLayoutRes);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
