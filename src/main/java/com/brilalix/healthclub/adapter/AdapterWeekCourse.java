/*
 * Shows a week's group courses in a RecyclerView, one row per list entry, with time range, course
 * name and coach. A tap on a row's check area is passed to an optional OnItemCheckListener
 * together with the row position; with no listener set the tap does nothing.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanWeekCourse;

import java.util.List;

public class AdapterWeekCourse extends RecyclerView.Adapter {

    private Context mContext;
    private List<BeanWeekCourse.BGweekcourseListBean> mData;
    /**
     * May stay null; onClick checks it on each tap, so it can be set or replaced at any time and
     * the next tap uses the current one.
     */
    public OnItemCheckListener mListener;

    public void setmListener(OnItemCheckListener listener) {
        mListener = listener;
    }

    public AdapterWeekCourse(Context mContext, List<BeanWeekCourse.BGweekcourseListBean> data) {
        this.mContext = mContext;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_week_course, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        BeanWeekCourse.BGweekcourseListBean bean = mData.get(position);
        // Begin and end are joined with a dash, e.g. "09:00" and "10:00" give "09:00-10:00".
        viewHolder.tvTime.setText(bean.getBegintime() + "-" + bean.getEndtime());
        viewHolder.tvCourseName.setText(bean.getGcoursename());
        viewHolder.tvCoachType.setText(bean.getCoachname());

        // position is captured at bind time, so the listener receives the index this row had when
        // it was last bound.
        viewHolder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemCheck(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_coach_type)
        TextView tvCoachType;
        @Bind(R.id.ll_check)
        LinearLayout llCheck;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is an index into the list given to the constructor.
     */
    public interface OnItemCheckListener {
        public void onItemCheck(View v, int position);
    }


}
