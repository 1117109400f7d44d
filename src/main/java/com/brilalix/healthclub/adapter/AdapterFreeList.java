/*
 * ListView adapter with one text row per price tier of a private course. Each row shows the tier's
 * description when it has one and otherwise builds a line from the tier's lesson count and amount.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanPcourse;

import java.util.List;

/**
 * Price tiers of a private course (PCourseActivity): the tier's description, or "满N次 ￥x元/课时".
 */
public class AdapterFreeList extends BaseAdapter {

    private Context mContext;
    private List<BeanPcourse.PriceListBean> mData;

    public AdapterFreeList(Context context, List<BeanPcourse.PriceListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null data list counts as zero rows, although getItem still expects a list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BeanPcourse.PriceListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since tiers carry no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is supplied and otherwise reuses convertView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_free_list, parent, false);
        }
        TextView tvFree = (TextView) convertView.findViewById(R.id.tv_free);
        BeanPcourse.PriceListBean item = getItem(position);
        // A non-empty description takes priority over the generated text.
        if (!TextUtils.isEmpty(item.getPricedescr())) {
            tvFree.setText(item.getPricedescr());
        } else {
            // For example, 10 lessons at an amount of 85.5 gives "满10次 ￥85.50元/课时", since the
            // amount is formatted to two decimals.
            tvFree.setText("满" + item.getPcoursetimes() + "次 " + String.format("￥%1$.2f", item.getScourseamt()) + "元/课时");
        }
        return convertView;
    }
}
