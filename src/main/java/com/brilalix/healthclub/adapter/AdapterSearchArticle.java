/*
 * Fills a search-results list of articles: each row shows the article image, title, subhead and a
 * creation time relative to now, and opens the article in WebActivity when tapped. Title and
 * subhead each go through StringFormatUtil with the current keyword and the orange colour, and the
 * raw text is shown instead when fillColor() returns null. The keyword is read at bind time, so
 * setKeyword affects only rows bound afterwards.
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
import com.brilalix.healthclub.ui.activity.WebActivity;
import com.brilalix.healthclub.utils.StringFormatUtil;
import com.brilalix.healthclub.utils.TimesUtil;

import java.util.List;

public class AdapterSearchArticle extends RecyclerView.Adapter{

    private Activity mActivity;
    private List<BeanSearchResultList.EssaylistBean> mData;
    /**
     * Search term handed to StringFormatUtil for the title and subhead of each bound row.
     */
    private String keyword;

    public AdapterSearchArticle(Activity activity,List<BeanSearchResultList.EssaylistBean> data,String keyword){
        mActivity = activity;
        mData = data;
        this.keyword = keyword;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.item_rv_search_article,
                        parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        final BeanSearchResultList.EssaylistBean listBean = mData.get(position);
        MyViewHolder viewHolder = (MyViewHolder)holder;
        // Glide shows ic_place_holder until the image loads, and the request is tied to
        // mActivity's lifecycle.
        Glide.with(mActivity)
                .load(listBean.getEimgsfilename())
                .placeholder(R.mipmap.ic_place_holder)
                .into(viewHolder.mIvHead);
        // A null result from fillColor() falls back to the plain title, so the title view is set
        // on every bind.
        StringFormatUtil spanStr = new StringFormatUtil(mActivity, listBean.getEtitle(), keyword, R.color.orange).fillColor();
        if(spanStr!=null){
            viewHolder.mTvTitle.setText(spanStr.getResult());
        }
        else {
            viewHolder.mTvTitle.setText(listBean.getEtitle());
        }
        // Reuses spanStr for the subhead, with the same fallback as the title.
        spanStr = new StringFormatUtil(mActivity, listBean.getEsubhead(), keyword, R.color.orange).fillColor();
        if(spanStr!=null){
            viewHolder.mTvSubTitle.setText(spanStr.getResult());
        }else {
            viewHolder.mTvSubTitle.setText(listBean.getEsubhead());
        }
        // getCreatetime() must be non-null here; its getTime() value goes to TimesUtil to produce
        // a display relative to now.
        viewHolder.mTvTime.setText(TimesUtil.getFriendlyTimeSpanByNow(listBean.getCreatetime().getTime()));
        viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target page is a local asset file; the article's eid is appended as the eid
                // query parameter and the whole address is passed under the "url" extra.
                Intent intent = new Intent();
                intent.putExtra("url", "file:///android_asset/essayReview.html?eid="+listBean.getEid());
                intent.setClass(mActivity, WebActivity.class);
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
        @Bind(R.id.tv_sub_title)
        TextView mTvSubTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;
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
