/*
 * Shows available schedule entries as a RecyclerView of time labels and passes taps to a listener.
 * The adapter keeps the caller's list and reads it on each count and bind. onCreateViewHolder
 * inflates a row whose holder receives tvDate through ButterKnife. onBindViewHolder fills that
 * label and attaches a click handler.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanScheduleAvailble;

import java.util.List;

public class AdapterReservation extends RecyclerView.Adapter{
    private Context mContext;
    public OnItemCheckListener mListener;
    private List<BeanScheduleAvailble> mData;

    public void setmListener(OnItemCheckListener mListener) {
        this.mListener = mListener;
    }

    public AdapterReservation(Context mContext, List<BeanScheduleAvailble> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public List<BeanScheduleAvailble> getmData() {
        return mData;
    }

    /**
     * Only the list reference is swapped, so RecyclerView shows the new contents once it is told
     * the data changed.
     */
    public void setmData(List<BeanScheduleAvailble> mData) {
        this.mData = mData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent lets the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_reservation, parent, false);
        ScheduleManageViewHolder viewHolder = new ScheduleManageViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ScheduleManageViewHolder viewHolder = (ScheduleManageViewHolder) holder;
        BeanScheduleAvailble beanScheduleAvailble = mData.get(position);
        // Appends minutes to the short time, so a short time of 9 shows as 9:00.
        viewHolder.tvDate.setText(beanScheduleAvailble.getTimeShort()+":00");

        // mListener is read when the click happens, so a listener set after binding still gets
        // taps; position is the one this row was bound at.
        viewHolder.tvDate.setOnClickListener(new View.OnClickListener() {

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
        // The count follows the current list, so an empty list shows no rows.
        return mData.size();
    }


    static class ScheduleManageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        public ScheduleManageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

    }
    /**
     * Receives the tapped label view and the adapter position it was bound at.
     */
    public interface OnItemCheckListener {
        void onItemCheck(View item, int position);
    }
}
