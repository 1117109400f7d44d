/*
 * Lists key/value pairs in a RecyclerView under a single header row. Position 0 is always the
 * header, and each later position p shows keys.get(p - 1) on the left and that key's value from
 * the map on the right.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

import java.util.List;
import java.util.Map;

public class AdapterSportDataAty extends RecyclerView.Adapter {

    private Activity mActivity;

    /**
     * Gives the row order while the map supplies the values; keys needs at least as many entries
     * as the map, because the item count comes from the map size.
     */
    private List<String> keys;

    private Map<String, String> mMap;

    public AdapterSportDataAty(Activity context, List<String> key, Map<String, String> map) {
        mActivity = context;
        keys = key;
        mMap = map;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Only the types 1 and 2 from getItemViewType reach here; any other type would leave the
        // holder null.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sport_data_head_item, parent, false);
            viewHolder = new HeadViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sport_data_item, parent, false);
            viewHolder = new DataViewHolder(view);
        }

        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadViewHolder) {
            return;
        }

        if (holder instanceof DataViewHolder) {
            DataViewHolder viewHolder = ((DataViewHolder) holder);
            // The header takes position 0, so data indexes shift by one: with a three-entry map,
            // position 3 shows keys.get(2).
            viewHolder.leftTextView.setText(keys.get(position - 1));
            viewHolder.rightTextView.setText(mMap.get(keys.get(position - 1)));

        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, e.g. 3 map entries give 4 rows; an empty map still shows
        // the header.
        return mMap.size() + 1;
    }


    static class DataViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_left)
        TextView leftTextView;
        @Bind(R.id.tv_right)
        TextView rightTextView;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }


}
