/*
 * Base adapter for a club's course lists, drawing every row from a single layout with a single
 * holder type. onBindViewHolder passes the bean at the given position to the subclass's bind,
 * which reads the course fields and an Intent and hands them to show to fill the row and its click
 * action. Subclasses provide only bind.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;

import java.util.List;

/**
 * The course lists of a club's page (AdapterClubPcourseFrg, AdapterClubGcourseFrg): picture, name,
 * club, price and times/days per row; a row opens the course. The list is kept by reference, so the
 * caller fills it and notifies the adapter.
 */
public abstract class AdapterClubCourse<T> extends RecyclerView.Adapter {
    /**
     * Protected so that subclasses can build their Intents with it.
     */
    protected Context mContext;
    private List<T> mList;

    protected AdapterClubCourse(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    /** Fills the row with {@code bean} through {@link #show}. */
    protected abstract void bind(MyViewHolder holder, T bean);

    protected void show(MyViewHolder holder, String image, String name, String clubname, double price, int times, int days,
                        final Intent open) {
        // The same drawable appears while the picture loads and when loading fails.
        Glide.with(mContext).load(image).placeholder(R.mipmap.bg_club_gcourse)
                .error(R.mipmap.bg_club_gcourse).into(holder.ivCourse);
        holder.tvCourseName.setText(name);
        holder.tvClubName.setText(clubname);
        // The price goes through the app's price format string resource and is not concatenated.
        holder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.price_format_string_double), price));
        // For example, times 10 and days 30 show as "10次/30天".
        holder.tvNum.setText(times + "次/" + days + "天");
        // The listener is replaced on every bind, so a recycled row opens the course it now
        // displays.
        holder.lyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(open);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_course, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        bind((MyViewHolder) holder, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
    }

    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        View lyRoot;
        ImageView ivCourse;
        TextView tvCourseName;
        TextView tvClubName;
        TextView tvPrice;
        TextView tvNum;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            lyRoot = itemView.findViewById(R.id.ly_root);
            ivCourse = (ImageView) itemView.findViewById(R.id.iv_course);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvClubName = (TextView) itemView.findViewById(R.id.tv_club_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
