/*
 * Shows a list of icon images loaded with Glide and lets the user pick one, tracked by its string.
 * The choice starts as the name passed in. Clicking a row stores that row's string and redraws all
 * rows, and each row's background is marked selected when its string equals the stored one.
 * getSelectName returns the current choice.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;

import java.util.List;

public class AdapterChooseIcon extends RecyclerView.Adapter {
    private List<String> list;
    private Activity mActivity;
    private String selectName;

    public AdapterChooseIcon(Activity activity, List<String> list, String name) {
        this.mActivity = activity;
        this.list = list;
        this.selectName=name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_icon, parent, false);
        return new MyViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder=(MyViewHolder)holder;

        Glide.with(mActivity).load(list.get(position)).placeholder(R.mipmap.ic_place_holder).into(viewHolder.item_image);
        // Every row whose string equals selectName is selected, so duplicate entries light up
        // together, and a null name selects none.
        if(list.get(position).equals(selectName)){
            viewHolder.rl_bg.setSelected(true);
        }else {
            viewHolder.rl_bg.setSelected(false);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName=list.get(position);
                // A full redraw is needed so the previously chosen row also loses its selected
                // state.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public String getSelectName() {
        return selectName;
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_image)
        ImageView item_image;
        @Bind(R.id.rl_bg)
        RelativeLayout rl_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
