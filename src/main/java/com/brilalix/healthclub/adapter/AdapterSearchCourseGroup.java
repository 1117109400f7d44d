/*
 * Fills a search-results list of group courses using the item_rv_pcourser_frg row layout, showing
 * price, image, session count over days, course name, club name and address. The three text fields
 * go through StringFormatUtil with the current keyword and the orange colour, and fall back to the
 * raw text when fillColor() returns null. Tapping a row opens GcourseActivity with the course id
 * under the "courseid" extra. The keyword is read at bind time, so setKeyword affects only rows
 * bound after it.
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
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.utils.StringFormatUtil;
import com.brilalix.healthclub.utils.StringUtils;

import java.util.List;

public class AdapterSearchCourseGroup  extends RecyclerView.Adapter{
    private Activity mActivity;
    private List<BeanSearchResultList.GcourselistBean> mData;
    /**
     * Search term used when styling the course name, club name and address.
     */
    private String keyword;

    public AdapterSearchCourseGroup(Activity activity,List<BeanSearchResultList.GcourselistBean>data,String keyword){
        mActivity = activity;
        mData = data;
        this.keyword =keyword;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.item_rv_pcourser_frg,
                        parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BeanSearchResultList.GcourselistBean listBean = mData.get(position);

        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The price goes through StringUtils.subZeroAndDot and then gets the 元 unit appended.
        viewHolder.mTvPrice.setText(StringUtils.subZeroAndDot(listBean.getGcourseprice())+"元");
        // Glide shows ic_place_holder until the image loads, and the request is tied to mActivity.
        Glide.with(mActivity)
                .load(listBean.getImgsfilename())
                .placeholder(R.mipmap.ic_place_holder)
                .into(viewHolder.mIvHead);
        // Joins session count and days; for example, 10 times over 30 days gives "10次/30天".
        viewHolder.mTvNum.setText(listBean.getGcoursetimes()+"次/"+listBean.getGcoursedays()+"天");
        // Each of the three StringFormatUtil calls below follows the same rule: a non-null result
        // is shown through getResult(), and a null one makes the row show the plain field. This
        // way every text view is set on each bind.
        StringFormatUtil spanStr = new StringFormatUtil(mActivity, listBean.getGcoursename(), keyword, R.color.orange).fillColor();
        if(spanStr!=null){
            viewHolder.mTvTitle.setText(spanStr.getResult());
        }
        else {
            viewHolder.mTvTitle.setText(listBean.getGcoursename());
        }
        spanStr = new StringFormatUtil(mActivity, listBean.getClubname(), keyword, R.color.orange).fillColor();
        if(spanStr!=null){
            viewHolder.mTvClubName.setText(spanStr.getResult());
        }
        else {
            viewHolder.mTvClubName.setText(listBean.getClubname());
        }
        spanStr = new StringFormatUtil(mActivity, listBean.getAddress(), keyword, R.color.orange).fillColor();
        if(spanStr!=null){
            viewHolder.mTvAddress.setText(spanStr.getResult());
        }
        else {
            viewHolder.mTvAddress.setText(listBean.getAddress());
        }
        // The listener is replaced on every bind and captures this bind's listBean, so a tap opens
        // the course the row was last bound to.
        viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GcourseActivity.class);
                intent.putExtra("courseid", listBean.getGcourseid());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData must be non-null; an empty list shows no rows.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
