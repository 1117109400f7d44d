/*
 * Shows the courses of a card order as rows, optionally followed by one footer row that either
 * expands or collapses the list. Each course row shows the coach, course name, a status icon and
 * an end date, plus a button that either books a session or opens the booking list, depending on
 * order status and the reservable flag. The footer exists only while hasMore is true. Its kind
 * comes from getItemViewType, and its click goes to the OnItemListener, whose host supplies new
 * rows through setmData.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanCardorderDetail;
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.ui.activity.MyBespeakActivity;
import com.brilalix.healthclub.ui.activity.ReservationActivity;
import com.brilalix.healthclub.utils.TimesUtil;

import java.util.List;

public class AdapterCardOrderDetails extends RecyclerView.Adapter{
    private Activity mActivity;
    private List<BeanCardorderDetail> mData;
    /**
     * When true, getItemCount adds one footer row after the data; starts with no footer.
     */
    private boolean hasMore=false;
    private OnItemListener itemListener;
    private String msordno;

    public AdapterCardOrderDetails(Activity activity, List<BeanCardorderDetail> commodityListBecans, String msordno) {
        mActivity=activity;
        mData=commodityListBecans;
        this.msordno=msordno;
    }

    /**
     * Must be set before any footer row is clicked, because both footer listeners call it
     * directly.
     */
    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<BeanCardorderDetail> getmData() {
        return mData;
    }

    /**
     * Replaces the whole list and redraws every row; hasMore is left unchanged, so whether a
     * footer follows does not change.
     */
    public void setmData(List<BeanCardorderDetail> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }


    /**
     * Type 0 is a course row. Types 1 and 2 inflate the same title layout and differ only in
     * holder class, which onBindViewHolder uses to pick the footer text and callback.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        //对不同的位置viewType设置不同的布局id
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_card_order_detail, parent, false);
            holder = new MyViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_card_order_detail_title, parent, false);
            holder = new UpViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_card_order_detail_title, parent, false);
            holder = new DownViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder){
            MyViewHolder viewHolder= (MyViewHolder) holder;
            final BeanCardorderDetail listBean = mData.get(position);

            // Setting an empty string clears text left over from a recycled row.
            if(TextUtils.isEmpty(listBean.getCoachname())){
                viewHolder.mTvTitle.setText("");
            }else{
                viewHolder.mTvTitle.setText(listBean.getCoachname());
            }
            viewHolder.mTvCourseName.setText(listBean.getCoursename());
            // Order status 1 shows the _n icon and hides the button; otherwise the reservable flag
            // decides. A reservable value other than 1 or 0 matches no branch, so the icon, button
            // and listener keep whatever the recycled holder last showed.
            if(listBean.getOrdstatus().equals("1")){
                viewHolder.mTvComplete.setImageResource(R.mipmap.ic_card_order_status_n);
                viewHolder.mTvAppointment.setVisibility(View.GONE);
            }else if(listBean.getReservable().equals("1")){
                viewHolder.mTvComplete.setImageResource(R.mipmap.ic_card_order_status_y);
                viewHolder.mTvAppointment.setVisibility(View.VISIBLE);
                viewHolder.mTvAppointment.setText("预约");
                    // Orders of type gclub or gcoach open GcourseActivity with order and course
                    // IDs; every other type opens ReservationActivity with the coach and course
                    // details.
                    viewHolder.mTvAppointment.setOnClickListener(v -> {


                                Intent intent=new Intent();
                                if("gclub".equals(listBean.getOrdtype())||"gcoach".equals(listBean.getOrdtype())){
                                    intent.setClass(mActivity,GcourseActivity.class);
                                    intent.putExtra("ordno",listBean.getOrdno());
                                    intent.putExtra("courseid",listBean.getCourseid());
                                    intent.putExtra("msordno",msordno);
                                    mActivity.startActivity(intent);
                                }else{
                                    intent.putExtra("coachid", listBean.getCoachid());
                                    intent.putExtra("nickname", listBean.getCoachname());
                                    intent.putExtra("clubname", listBean.getClubname());
                                    intent.putExtra("coursename",listBean.getCoursename());
                                    // The end date's milliseconds are turned into a string and
                                    // formatted as yyyy/MM/dd.
                                    intent.putExtra("enddate", TimesUtil.timestampToStringS(
                                            String.valueOf(listBean.getOrdenddate().getTime()), "yyyy/MM/dd"));
                                    // Remaining sessions: purchased minus used when a count was
                                    // purchased, else -1. Example: 10 purchased and 3 used gives
                                    // 7; 0 purchased gives -1.
                                    intent.putExtra("times",listBean.getOrdcoursetimes()>0?listBean.getOrdcoursetimes()-listBean.getCoursenum():-1);
                                    intent.putExtra("orderid", listBean.getOrdno());
                                    intent.putExtra("imgsfile", listBean.getCoachimgsfilename());
                                    intent.putExtra("ordcoursetimes", listBean.getOrdcoursetimes() + "");
                                    intent.putExtra("msordno",msordno);
                                    intent.setClass(mActivity, ReservationActivity.class);
                                    mActivity.startActivity(intent);
                                }
                            }
                    );
            }else if(listBean.getReservable().equals("0")){
                viewHolder.mTvComplete.setImageResource(R.mipmap.ic_card_order_status_y);
                viewHolder.mTvAppointment.setVisibility(View.VISIBLE);
                viewHolder.mTvAppointment.setText("查看预约");
                viewHolder.mTvAppointment.setOnClickListener(v -> {

                            Intent intent = new Intent(mActivity, MyBespeakActivity.class);
                            mActivity.startActivity(intent);

                        }
                );
            }
            // Set for every course row, whichever status branch ran above.
            viewHolder.mTvEndTime.setText("截止日期"+listBean.getOrdenddatestr());
        }else if(holder instanceof UpViewHolder){
            UpViewHolder viewHolder= (UpViewHolder) holder;
            // Collapse footer: 收起 calls onup.
            viewHolder.mTvTitle.setText("收起");
            viewHolder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onup();
                }
            });
        }else{
            DownViewHolder viewHolder= (DownViewHolder) holder;
            // View-more footer: 查看更多 calls onDown.
            viewHolder.mTvTitle.setText("查看更多");
            viewHolder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   itemListener.onDown();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with hasMore give 4 rows, the last being the footer at position 3.
        if(hasMore){
            return mData.size()+1;
        }else {
            return mData.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer. With more than 5 items it is the collapse row
        // (type 1); with 5 or fewer it is the view-more row (type 2). Example: with 8 items
        // position 8 is type 1, and with 3 items position 3 is type 2.
        if (mData.size()>5) {
            return position >= mData.size() ? 1 : 0;
        }else{
            return position >= mData.size() ? 2 : 0;
        }
    }

    /**
     * Course row views, filled from the inflated layout by ButterKnife in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_complete)
        ImageView mTvComplete;
        @Bind(R.id.tv_course_name)
        TextView mTvCourseName;
        @Bind(R.id.tv_end_time)
        TextView mTvEndTime;
        @Bind(R.id.tv_residue_times)
        TextView mTvResidueTimes;
        @Bind(R.id.tv_appointment)
        TextView mTvAppointment;
        @Bind(R.id.ly_root)
        LinearLayout mLyRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class UpViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public UpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class DownViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public DownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Host callbacks for the footer rows: onup comes from the collapse row, onDown from the
     * view-more row.
     */
    public interface OnItemListener{
        public void onup();
        public void onDown();
    }

}
