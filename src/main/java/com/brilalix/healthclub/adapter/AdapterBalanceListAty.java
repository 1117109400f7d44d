/*
 * Lists balance records as rows of date, description and signed amount, with a month heading above
 * the first row of each month. The constructor and setNowtime fix a reference month and year.
 * onBindViewHolder compares each row's month with the previous row, and with that reference, to
 * choose whether the heading shows and whether it reads 本月 ("this month").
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
import com.brilalix.healthclub.common.beangson.BeanBalance;

import java.util.Calendar;
import java.util.List;

/**
 * 我的余额
 */

public class AdapterBalanceListAty extends RecyclerView.Adapter {

    private Context mContext;
    private List<BeanBalance.BYcoinInoutlistBean> mData;
    /**
     * Reference month counts January as 1, because Calendar.MONTH starts at 0.
     */
    private int mMonth;
    private int mYear;

    public AdapterBalanceListAty(Context context, List<BeanBalance.BYcoinInoutlistBean> data){
        mContext=context;
        mData=data;
        Calendar c = Calendar.getInstance();

        mMonth = c.get(Calendar.MONTH)+1;
        mYear = c.get(Calendar.YEAR);
    }

    /**
     * Resets the reference month and year from a millisecond timestamp, where 0 keeps the device's
     * current time. No refresh is triggered, so rows already bound keep their headings until they
     * are bound again.
     */
    public void setNowtime(long nowTimeLong) {
        Calendar c = Calendar.getInstance();
        if(nowTimeLong!=0)
        c.setTimeInMillis(nowTimeLong);
        mMonth = c.get(Calendar.MONTH)+1;
        mYear = c.get(Calendar.YEAR);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_balance, parent, false);
        RecyclerView.ViewHolder holder=new BalanceViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BalanceViewHolder viewHolder= (BalanceViewHolder) holder;
        BeanBalance.BYcoinInoutlistBean bean = mData.get(position);
        int tempMonth=bean.getCreatetime().getMonth()+1;
        // Only the month number is compared with the previous row, not the year, so adjacent rows
        // from the same month of different years share one heading.
        if(position!=0&&(tempMonth==
                mData.get(position-1).getCreatetime().getMonth()+1)){
            viewHolder.tvMonth.setVisibility(View.GONE);
        }else{
            viewHolder.tvMonth.setVisibility(View.VISIBLE);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(bean.getCreatetime().getTime());
            // Example: with reference month 3, a March row from the reference year reads 本月, while
            // a February row reads 2月.
            if(c.get(Calendar.YEAR)==mYear&&tempMonth==mMonth)
                viewHolder.tvMonth.setText("本月");
            else
            viewHolder.tvMonth.setText(tempMonth+"月");
        }
        // Shows month/day of month, e.g. 3/7 for the 7th of March.
        viewHolder.tvDate.setText(tempMonth+"/"+bean.getCreatetime().getDate());
        viewHolder.tvDesc.setText(bean.getInoutdescr());
        // Type "in" gets a plus sign; every other type is shown with a minus.
        String s =bean.getInouttype().equals("in")?"+":"-";
        viewHolder.tvAmt.setText(s+bean.getYcoininoutnumtotal());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class BalanceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_month)
        TextView tvMonth;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_amt)
        TextView tvAmt;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
