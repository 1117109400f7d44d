/*
 * Lists the lessons of a group course, each row showing its start time and either a check image or
 * a status label. When choosing is allowed, reserved lessons show "已预约" and expired ones "已过时间",
 * and both lose their click listener. Any other lesson shows a check image, which is button_down
 * for the row equal to checkPos. Clicking such a row passes the check image and position to
 * mListener. When choosing is off, every row shows "可预约" and is not clickable.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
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
import com.brilalix.healthclub.common.beangson.BeanGcourseDetails;

import java.util.List;

public class AdapterGcourseDetails extends RecyclerView.Adapter {

    private Activity mActivity;
    private List<BeanGcourseDetails.GlessonListBean> mData;
    /**
     * Compared with each bound position. The default of 0 marks the first row when it is
     * selectable.
     */
    private int checkPos = 0;//选中项
    /**
     * Counter that only addExpried and setExpried change. Binding never reads it.
     */
    private int expried = 0;//过期项
    /**
     * Counter held for callers through addEmnum and setEmnum. Binding never reads it.
     */
    private int emnum = 0;

    public AdapterGcourseDetails(Activity activity, List<BeanGcourseDetails.GlessonListBean> data) {

        mActivity = activity;
        mData = data;

    }

    /**
     * When false, binding ignores the reserved and expired flags and labels every row "可预约".
     */
    private boolean isCanChoose = true;//是否可选择

    public boolean isCanChoose() {
        return isCanChoose;
    }

    public void setCanChoose(boolean canChoose) {
        isCanChoose = canChoose;
    }

    public int getCheckPos() {
        return checkPos;
    }

    /**
     * Does not notify the adapter, so rows must be rebound before their check images change.
     */
    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public int getEmnum() {
        return emnum;
    }

    public void setEmnum(int emnum) {
        this.emnum = emnum;
    }


    public void addEmnum() {
        this.emnum++;
    }

    public void addExpried() {
        this.expried++;
    }

    public int getExpried() {
        return expried;
    }

    public void setExpried(int expried) {
        this.expried = expried;
    }

    /**
     * 监听器
     */
    public interface OnItemCheckListener {
        void onItemCheck(View view, int position);
    }

    /**
     * Typed as the listener interface from AdapterScheduleManage, not the OnItemCheckListener
     * declared above, so setmListener takes that type.
     */
    public AdapterScheduleManage.OnItemCheckListener mListener;

    public void setmListener(AdapterScheduleManage.OnItemCheckListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_gcourse_details, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        BeanGcourseDetails.GlessonListBean data = mData.get(position);

        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvDate.setText(data.getBegintimestr());

        // Reserved is tested before expired, so a lesson flagged both shows "已预约". Both flags are
        // matched as the string "1", and a null flag would throw NullPointerException.
        if (isCanChoose) {
            //过期不可选择
            if (data.getReserved().equals("1")) {
                //判断是否已经预约
                viewHolder.tvStatus.setVisibility(View.VISIBLE);

                viewHolder.ivCheck.setVisibility(View.GONE);
                viewHolder.tvStatus.setText("已预约");

                // Clears any listener a recycled holder kept from an earlier selectable row.
                viewHolder.llItem.setOnClickListener(null);

            } else if (data.getExpried().equals("1")) {


                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.ivCheck.setVisibility(View.GONE);
                viewHolder.tvStatus.setText("已过时间");
                viewHolder.llItem.setOnClickListener(null);


            } else {


                viewHolder.tvStatus.setVisibility(View.GONE);
                viewHolder.ivCheck.setVisibility(View.VISIBLE);

                // Example: with checkPos 2, row 2 gets button_down, while rows 0, 1 and 3 get
                // button_up.
                if (checkPos == position) {
                    viewHolder.ivCheck.setImageResource(R.mipmap.button_down);
                } else {
                    viewHolder.ivCheck.setImageResource(R.mipmap.button_up);
                }


                viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mListener != null) {
                            // position is the value captured at bind time, not looked up again at
                            // click.
                            mListener.onItemCheck(viewHolder.ivCheck, position); //回调onItemCheck，传回ivCheck和position
                        }

                    }
                });


            }


        } else {

            // Removes any listener left on a recycled holder, so no row reacts to clicks in this
            // mode.
            viewHolder.llItem.setOnClickListener(null);

            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.ivCheck.setVisibility(View.GONE);
            viewHolder.tvStatus.setText("可预约");
        }


    }


    @Override
    public int getItemCount() {
        // mData is read directly, so it must not be null.
        return mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
