/*
 * Shows person-course search results in a RecyclerView, one inflated row per entry of the list
 * given to the constructor. Each bind fills price, picture and session count, colours the current
 * keyword in the course name, club name and address through StringFormatUtil, and makes the whole
 * row open PCourseActivity for that course. The list and the keyword are shared with the caller:
 * the list is read on every bind and count, and a new keyword only reaches rows bound after it is
 * set.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.ui.activity.PCourseActivity;
import com.brilalix.healthclub.utils.StringFormatUtil;
import com.brilalix.healthclub.utils.StringUtils;

import java.util.List;

public class AdapterSearchCoursePerson extends RecyclerView.Adapter {

    private Activity mActivity;

    private String keyword;

    /**
     * Stored by reference, so the caller's later changes to the list show up here once the
     * RecyclerView is notified.
     */
    private List<BeanSearchResultList.PcourselistBean> mData;

    public AdapterSearchCoursePerson(Activity context, List<BeanSearchResultList.PcourselistBean> data, String keyword) {
        mActivity = context;
        mData = data;
        this.keyword = keyword;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_pcourser_frg, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = ((MyViewHolder) holder);
        final BeanSearchResultList.PcourselistBean listBean = mData.get(position);
        viewHolder.mTvPrice.setText(StringUtils.subZeroAndDot(listBean.getPcourseprice()) + "元");
        Glide.with(mActivity).load(listBean.getImgsfilename()).placeholder(R.mipmap.ic_place_holder)
                .into(viewHolder.mIvHead);
        // For 3 sessions over 30 days the row reads "3次/30天".
        viewHolder.mTvNum.setText(listBean.getPcoursetimes() + "次/" + listBean.getPcoursedays() + "天");


        // When fillColor returns null the plain course name is shown instead; the same fallback
        // repeats below for the club name and the address.
        StringFormatUtil spanStr3 = new StringFormatUtil(mActivity, listBean.getPcoursename(), keyword, R.color.orange).fillColor();
        if (spanStr3 != null) {
            viewHolder.mTvTitle.setText(spanStr3.getResult());
        } else {
            viewHolder.mTvTitle.setText(listBean.getPcoursename());
        }


        spanStr3 = new StringFormatUtil(mActivity, listBean.getClubname(), keyword, R.color.orange).fillColor();
        if (spanStr3 != null) {
            viewHolder.mTvClubName.setText(spanStr3.getResult());
        } else {
            viewHolder.mTvClubName.setText(listBean.getClubname());
        }


        spanStr3 = new StringFormatUtil(mActivity, listBean.getAddress(), keyword, R.color.orange).fillColor();
        if (spanStr3 != null) {
            viewHolder.mTvAddress.setText(spanStr3.getResult());
        } else {
            viewHolder.mTvAddress.setText(listBean.getAddress());
        }

        // listBean is final so the listener keeps the entry bound here; a recycled holder gets a
        // new listener on its next bind.
        viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PCourseActivity.class);
                intent.putExtra("pcourseid", listBean.getPcourseid());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, with no header or footer rows.
        return mData.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView mIvHead;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_club_name)
        TextView mTvClubName;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.tv_more_club)
        TextView mTvMoreClub;
        @Bind(R.id.ly_root)
        LinearLayout mLyRoot;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    public String getKeyword() {
        return keyword;
    }

    /**
     * The keyword is only read in onBindViewHolder, so rows already on screen keep the old
     * highlight until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
