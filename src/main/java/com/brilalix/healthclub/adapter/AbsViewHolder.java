package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of AbsCommonAdapter: keeps the row view (stored as its tag) and caches the child views
 * looked up by id, so a recycled row is not searched again.
 */
public class AbsViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    private AbsViewHolder(Context context, int layoutRes, ViewGroup parent) {
        mConvertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new one with a freshly inflated row.
     */
    static AbsViewHolder get(Context context, View convertView, ViewGroup parent, int layoutRes) {
        if (convertView != null && convertView.getTag() instanceof AbsViewHolder) {
            return (AbsViewHolder) convertView.getTag();
        }
        return new AbsViewHolder(context, layoutRes, parent);
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
