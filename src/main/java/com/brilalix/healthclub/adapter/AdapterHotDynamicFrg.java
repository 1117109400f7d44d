/*
 * Feeds a RecyclerView with one fixed header row followed by one row per BeanHotDynamic.ListBean.
 * Adapter position 0 is the header and position p ≥ 1 shows list entry p - 1, a mapping that
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on. The header holds a
 * three-picture banner, which this class fills as its BGABanner.Adapter, and entry points that
 * start activities or call the web listener. Each feed row shows a relative time, text, an image,
 * like and comment counts and the author. Its clicks go to the listeners set through the setters,
 * with the list index.
 */
package com.brilalix.healthclub.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanHotDynamic;
import com.brilalix.healthclub.ui.activity.CateringListActivity;
import com.brilalix.healthclub.ui.activity.InviteGroupActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class AdapterHotDynamicFrg extends RecyclerView.Adapter implements BGABanner.OnItemClickListener, BGABanner.Adapter {
    private Context mContext;
    /**
     * Stored as given, not copied. Index i is drawn at adapter position i + 1, and the list must
     * be non-null because getItemCount reads its size.
     */
    private List<BeanHotDynamic.ListBean> mLists;
    /**
     * Each click listener stays null until it is set, and its click handler checks for null, so an
     * unset listener makes the click do nothing.
     */
    private OnListenItemClick mOnListenItemClick;
    private OnListenCommentClick mOnListenCommentClick;
    private OnListenGoodClick mOnListenGoodClick;
    private OnItemClickWebLinstener mWebLinstener;

    public void setWebLinstener(OnItemClickWebLinstener webLinstener) {
        mWebLinstener = webLinstener;
    }

    /**
     * item 点击接口
     */
    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public AdapterHotDynamicFrg(Context context, List<BeanHotDynamic.ListBean> mData) {
        this.mContext = context;
        this.mLists = mData;
    }

    public void setOnListenItemClick(OnListenItemClick onListenItemClick) {
        mOnListenItemClick = onListenItemClick;
    }

    public void setOnListenCommentClick(OnListenCommentClick onListenCommentClick) {
        mOnListenCommentClick = onListenCommentClick;
    }

    public void setOnListenGoodClick(OnListenGoodClick onListenGoodClick) {
        mOnListenGoodClick = onListenGoodClick;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        //这里设置0号位置显示头布局
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_hot_dynamic_header, parent, false);
            holder = new MyHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_hot_dynamic, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Non-zero positions always hold a MyViewHolder because of the view-type mapping. Every
        // data read uses position - 1, so position 1 shows mLists.get(0).
        if (position != 0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.mItemTime.setText(getFriendlyTimeSpanByNow(mLists.get(position - 1).getCreatetime().getTime()));
            myViewHolder.mItemContentText.setText(mLists.get(position - 1).getContent());
            Glide.with(mContext).load(mLists.get(position - 1).getImgsfilename()).placeholder(R.mipmap.ic_place_holder).into(myViewHolder.mItemContentImage);
            myViewHolder.mItemGoodNum.setText(mLists.get(position - 1).getLikecount() + "");
            myViewHolder.mItemCommentNum.setText(mLists.get(position - 1).getCommentcount() + "");

            myViewHolder.mItemDistance.setText("by " + mLists.get(position - 1).getAuthnickname());

            // The multi-image marker shows only when the entry has more than one image path; one
            // path or none hides it.
            if (null != mLists && mLists.size() > 0 && null != mLists.get(position - 1).getImgpaths() && mLists.get(position - 1).getImgpaths().size() > 1) {
                myViewHolder.counts_stateIV_id.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.counts_stateIV_id.setVisibility(View.GONE);
            }

            //在这里设置瀑布流效果---位置的左或右
            if (position % 2 == 0) {
                // Even positions get sz_6 left and sz_12 right padding and odd positions the
                // reverse, with sz_12 at the bottom and none at the top. The first data row,
                // position 1, is odd and so takes sz_12 on the left.
                myViewHolder.mItemLayout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.sz_6), 0,
                        mContext.getResources().getDimensionPixelSize(R.dimen.sz_12), mContext.getResources().getDimensionPixelSize(R.dimen.sz_12));
            } else {
                myViewHolder.mItemLayout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.sz_12), 0,
                        mContext.getResources().getDimensionPixelSize(R.dimen.sz_6), mContext.getResources().getDimensionPixelSize(R.dimen.sz_12));
            }
            //整个布局
            myViewHolder.mItemLayout.setOnClickListener(v -> {
                // Listeners get the data index, not the adapter position: a tap on position 3
                // reports 2.
                if (mOnListenItemClick != null) {
                    mOnListenItemClick.onItemListen(position - 1);
                }
            });
            //留言布局
            myViewHolder.mItemCommentLayout.setOnClickListener(v -> {
                if (mOnListenCommentClick != null) {
                    mOnListenCommentClick.onClickCommentListen(position - 1);
                }
            });
            //点赞布局
            myViewHolder.mItemGoodLayout.setOnClickListener(v -> {
                if (mOnListenGoodClick != null) {
                    // The row's like icon and count views are passed along with the index, giving
                    // the listener the views to update.
                    mOnListenGoodClick.onClickGoodListen(position - 1, myViewHolder.mItemGoodImage, myViewHolder.mItemGoodNum);
                }
            });


            // An islike of 0 selects ic_dynamic_good_df and any other value selects
            // ic_dynamic_good_dw, set as the background. Rebinding a recycled holder resets the
            // icon either way.
            if (mLists.get(position - 1).getIslike() == 0) {
                myViewHolder.mItemGoodImage.setBackgroundResource(R.mipmap.ic_dynamic_good_df);
            } else {
                myViewHolder.mItemGoodImage.setBackgroundResource(R.mipmap.ic_dynamic_good_dw);
            }


        } else {
            MyHeaderViewHolder viewHolder = (MyHeaderViewHolder) holder;

            // The banner's list of drawable ids and its adapter are rebuilt each time the header
            // is bound, and fillBannerItem then loads each id.
            List<Integer> mIntegers = new ArrayList<>();
            mIntegers.add(R.mipmap.pic_01);
            mIntegers.add(R.mipmap.pic_02);
            mIntegers.add(R.mipmap.pic_lb);
            viewHolder.mBannerMainDepth.setAdapter(this);
            viewHolder.mBannerMainDepth.setData(mIntegers, null);

            //加入团队
            viewHolder.mLyEnterGroup.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, InviteGroupActivity.class));
            });

            //智慧健身小贴士
            viewHolder.mLyTips.setOnClickListener(view -> {
                if (null != mWebLinstener) {
                    mWebLinstener.onItemWeb();
                }
            });

            //同城版
            viewHolder.mLySameCity.setOnClickListener(v -> {

            });
            //吃的营养
            viewHolder.mLyNutritiousFood.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, CateringListActivity.class));
            });


        }


    }

    @Override

    public int getItemCount() {

        // One more than the data size for the header, so an empty list still shows the header
        // alone.
        return mLists.size() + 1;

    }

    @Override

    public int getItemViewType(int position) {

        return position == 0 ? 0 : 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_time)
        TextView mItemTime;
        @Bind(R.id.item_content_text)
        TextView mItemContentText;
        @Bind(R.id.item_content_image)
        ImageView mItemContentImage;
        @Bind(R.id.item_good_image)
        ImageView mItemGoodImage;
        @Bind(R.id.item_good_num)
        TextView mItemGoodNum;
        @Bind(R.id.item_comment_image)
        ImageView mItemCommentImage;
        @Bind(R.id.item_comment_num)
        TextView mItemCommentNum;
        @Bind(R.id.item_layout)
        LinearLayout mItemLayout;
        @Bind(R.id.item_comment_layout)
        RelativeLayout mItemCommentLayout;
        @Bind(R.id.item_good_layout)
        RelativeLayout mItemGoodLayout;
        @Bind(R.id.item_distance)
        TextView mItemDistance;
        @Bind(R.id.counts_stateIV_id)
        ImageView counts_stateIV_id;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyHeaderViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.banner_main_depth)
        BGABanner mBannerMainDepth;
        @Bind(R.id.ly_enter_group)
        LinearLayout mLyEnterGroup;
        @Bind(R.id.ly_tips)
        LinearLayout mLyTips;
        @Bind(R.id.ly_same_city)
        LinearLayout mLySameCity;
        @Bind(R.id.ly_nutritious_food)
        LinearLayout mLyNutritiousFood;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //-------------------------------------------------------<回调开始>-----------------------------------------------------------------

    /**
     * 定义点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String content);
    }

    /**
     * 定义WEB网页点击接口
     */
    public interface OnItemClickWebLinstener {
        /**
         * Called when the header's tips entry is tapped; it carries no data.
         */
        void onItemWeb();
    }

    /**
     * 定义点击整个布局接口
     */
    public interface OnListenItemClick {
        /**
         * position is the mLists index of the tapped row.
         */
        void onItemListen(int position);
    }

    /**
     * 定义 留言布局点击接口
     */
    public interface OnListenCommentClick {
        void onClickCommentListen(int position);
    }


    /**
     * 定义点赞布局点击接口
     */
    public interface OnListenGoodClick {
        /**
         * imageView and textView are the tapped row's like icon and like count.
         */
        void onClickGoodListen(int position, ImageView imageView, TextView textView);
    }

//-------------------------------------------------------<回调结束>-----------------------------------------------------------------


    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        // model is one of the Integer drawable ids from the header's list. Glide shows
        // ic_place_holder while loading and test_header if loading fails, and the banner's item
        // view must be an ImageView for the cast.
        Glide.with(mContext).load(model).placeholder(R.mipmap.ic_place_holder).error(R.mipmap.test_header).into((ImageView) view);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
    }

    /**
     * Turns a millisecond timestamp into text relative to the current clock, checked in order. A
     * future time gives the full date and time via %tc, under 1 s gives "just now", under 1 min
     * whole seconds, and under 1 h whole minutes.
     */
    @SuppressLint("DefaultLocale")
    public String getFriendlyTimeSpanByNow(long time) {
        long now = System.currentTimeMillis();
        long span = now - time;

        if (span < 0)
            return String.format("%tc", time);

        if (span < 1000) {
            return "刚刚";
        } else if (span < 60000L) {
            return String.format("%d秒前", span / 1000L);
        } else if (span < 3600000L) {
            return String.format("%d分钟前", span / 60000L);
        }

        // 获取当天00:00（本地时区）
        long offset = TimeZone.getDefault().getOffset(now);
        // wee is local midnight of today: adding offset moves now into local time, integer
        // division by a day drops the time of day, and subtracting offset returns to epoch millis.
        // With an offset of 8 h and a local time of 10:15, wee is 00:00 local today.
        long wee = ((now + offset) / 86400000L) * 86400000L - offset;

        // A time since midnight gives whole hours, so a span of 5,400,000 ms gives 1, since the
        // day term is 0 for spans under a day. A time before midnight but after yesterday's
        // midnight gives "yesterday", even if it is only two hours old.
        if (time >= wee) {
            return (span / 3600000L - 24 * ((span / 86400000L))) + "小时前";
        } else if (time >= wee - 86400000L) {
            return "昨天";
        } else {
            // Older spans count whole days, and 30 or more days become months by dividing by 30:
            // 75 days gives 2 months, and 29 days gives 29 days.
            if (span / 86400000L >= 30) {
                return (span / 86400000L) / 30 + "个月前";
            }
            return (span / 86400000L) + "天前";
        }
    }
}
