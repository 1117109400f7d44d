/*
 * Binds each member hit to views cached in MyViewHolder. The nickname is coloured through
 * StringFormatUtil with the current keyword, and the plain nickname is shown when fillColor gives
 * null. Tapping a row starts one of two screens with the member's id and role as extras.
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

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.PersionalActivity;
import com.brilalix.healthclub.utils.StringFormatUtil;

import java.util.List;

/**
 * Shows member search results: avatar and nickname, with the keyword coloured orange. A club
 * ("clubadmin") opens its club page, anyone else their personal page.
 */
public class AdapterSearchPeople extends RecyclerView.Adapter {

    private Activity mActivity;
    private List<BeanSearchResultList.MemberlistBean> mData;
    /**
     * Read at each bind; setKeyword without a notify leaves rows already on screen unchanged.
     */
    private String keyword;

    public AdapterSearchPeople(Activity activity, List<BeanSearchResultList.MemberlistBean> data, String keyword) {
        mActivity = activity;
        mData = data;
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_search_people, parent, false);
        // Views are looked up once per holder, not on every bind.
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BeanSearchResultList.MemberlistBean listBean = mData.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The placeholder shows while the image loads.
        Glide.with(mActivity).load(listBean.getImgsfilename()).placeholder(R.mipmap.ic_place_holder).into(viewHolder.mItemImage);
        StringFormatUtil spanStr = new StringFormatUtil(mActivity, listBean.getNickname(), keyword, R.color.orange).fillColor();
        // A null result means no coloured text was built, so the plain nickname is shown.
        if (spanStr != null) {
            viewHolder.mItemName.setText(spanStr.getResult());
        } else {
            viewHolder.mItemName.setText(listBean.getNickname());
        }
        viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is compared exactly, so a null or any other role opens
                // PersionalActivity.
                Intent intent = new Intent(mActivity, "clubadmin".equals(listBean.getCurMemrole())
                        ? ClubDetailActivity.class : PersionalActivity.class);
                // The target screens read these two extras by these keys.
                intent.putExtra("tarid", listBean.getMemid());
                intent.putExtra("memrole", listBean.getCurMemrole());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemImage;
        TextView mItemName;
        LinearLayout mLyRoot;

        MyViewHolder(View itemView) {
            super(itemView);
            mItemImage = (ImageView) itemView.findViewById(R.id.item_image);
            mItemName = (TextView) itemView.findViewById(R.id.item_name);
            mLyRoot = (LinearLayout) itemView.findViewById(R.id.ly_root);
        }
    }
}
