/*
 * Renders a list of schedule entries, each row showing a time string and a check icon whose image
 * follows the entry's ischeck flag. Taps on a row's check area are passed to the registered
 * OnItemCheckListener along with the icon view and the row position. The adapter never changes the
 * flag itself, so the listener handles any toggling and refresh.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanScheduleAvailble;

import java.util.List;

public class AdapterScheduleManage extends RecyclerView.Adapter{
    private Context mContext;
    private List<BeanScheduleAvailble> mData;
    /**
     * Null by default; while it is null, taps on the check area do nothing.
     */
    public OnItemCheckListener mListener;

    public void setmListener(OnItemCheckListener listener) {
        mListener = listener;
    }

    public AdapterScheduleManage(Context context, List<BeanScheduleAvailble> data) {
        mContext = context;
        mData = data;
    }

    public List<BeanScheduleAvailble> getmData() {
        return mData;
    }

    /**
     * Only swaps the reference; rows redraw from the new list once the RecyclerView is notified of
     * the change.
     */
    public void setmData(List<BeanScheduleAvailble> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_rv_schedule_manage,
                parent, false);
        return new ScheduleManageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ScheduleManageViewHolder.
        final ScheduleManageViewHolder viewHolder = (ScheduleManageViewHolder)holder;
        BeanScheduleAvailble beanScheduleAvailble = mData.get(position);
        viewHolder.tvDate.setText(beanScheduleAvailble.getTimeStr());
        // Checked entries get button_down and others get button_up; both branches set an image, so
        // a recycled row never keeps a previous entry's icon.
        if(beanScheduleAvailble.ischeck()){
            viewHolder.ivCheck.setImageResource(R.mipmap.button_down);
        }else {
            viewHolder.ivCheck.setImageResource(R.mipmap.button_up);
        }
        // A new click listener replaces the old one on every bind, so the reported position is the
        // one from this bind.
        viewHolder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemCheck(viewHolder.ivCheck,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mData must be non-null; an empty list shows no rows.
        return mData.size();
    }


    static class ScheduleManageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.ll_check)
        LinearLayout llCheck;

        public ScheduleManageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(View view, int position);
    }
}
