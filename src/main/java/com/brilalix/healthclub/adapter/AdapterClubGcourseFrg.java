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
import com.brilalix.healthclub.common.beangson.GcourseListBean;
import com.brilalix.healthclub.ui.activity.GcourseActivity;

import java.util.List;

/**
 * A club's group courses; a row opens the course (GcourseActivity). The list is kept by reference,
 * so the caller fills it and notifies the adapter.
 */
public class AdapterClubGcourseFrg extends RecyclerView.Adapter {
    private Context mContext;
    private List<GcourseListBean> mList;

    public AdapterClubGcourseFrg(Context context, List<GcourseListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_course, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final GcourseListBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getImgsfilename()).placeholder(R.mipmap.bg_club_gcourse)
                .error(R.mipmap.bg_club_gcourse).into(viewHolder.ivCourse);
        viewHolder.tvCourseName.setText(bean.getGcoursename());
        viewHolder.tvClubName.setText(bean.getClubname());
        viewHolder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.price_format_string_double), bean.getGcourseprice()));
        viewHolder.tvNum.setText(bean.getGcoursetimes() + "次/" + bean.getGcoursedays() + "天");
        viewHolder.lyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GcourseActivity.class);
                intent.putExtra("courseid", bean.getGcourseid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View lyRoot;
        ImageView ivCourse;
        TextView tvCourseName;
        TextView tvClubName;
        TextView tvPrice;
        TextView tvNum;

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
