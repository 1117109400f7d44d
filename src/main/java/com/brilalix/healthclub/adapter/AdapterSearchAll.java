/*
 * Feeds a RecyclerView with one search results page built from the gcourse, pcourse, member and
 * essay lists of a BeanSearchResultList, always in that order. calc turns the list sizes into
 * cumulative end positions. getItemViewType maps a position back to one of twelve row types from
 * those positions, onCreateViewHolder inflates a layout per type, and onBindViewHolder finds the
 * list index by subtracting the previous section's end. Each non-empty section gets a header, at
 * most three items, and a more row if its list holds over three entries. calc must run again
 * whenever mData changes.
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
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.ui.activity.PCourseActivity;
import com.brilalix.healthclub.ui.activity.PersionalActivity;
import com.brilalix.healthclub.ui.activity.WebActivity;
import com.brilalix.healthclub.utils.StringFormatUtil;
import com.brilalix.healthclub.utils.StringUtils;
import com.brilalix.healthclub.utils.TimesUtil;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * branch casts to the holder class that its view type created.
 */
public class AdapterSearchAll extends RecyclerView.Adapter {

    /**
     * Layout state cached by calc. Each ShownCount is the list size capped at 3, and each
     * EndPosition is the first position after that section, equal to the previous end when the
     * section is empty. Example: 5 gcourses, 2 pcourses, 0 members and 4 essays give ends 5, 8 and
     * 8 and a total of 13.
     */
    int gcourseShownCount;
    int pcourseShownCount;
    int memberShownCount;
    int essayShownCount;
    int gcourseEndPosition;
    int pcourseEndPosition;
    int memberEndPosition;
    int totalItemCount;

    /**
     * Used as the context for Glide, StringFormatUtil and every startActivity call.
     */
    private Activity mActivity;
    private BeanSearchResultList mData;
    /**
     * Fixed at construction; addData swaps the results but keeps this keyword.
     */
    private String keyword;
    /**
     * Receives taps on the more rows, so it must be set before one of them is tapped.
     */
    public ClickListener mlistener;

    public void setClickListener(ClickListener clickListener) {
        mlistener = clickListener;
    }

    /**
     * mData and all four of its lists must be non-null, because calc calls size() on each right
     * away; the counts are then ready before the RecyclerView first asks for getItemCount.
     */
    public AdapterSearchAll(Activity activity, BeanSearchResultList mData, String keyword) {
        mActivity = activity;
        this.mData = mData;
        this.keyword = keyword;
        calc();
    }

    /**
     * Replaces rather than appends. The old result is dropped, and calc runs before
     * notifyDataSetChanged so that the redraw sees the new counts and end positions.
     */
    public void addData(BeanSearchResultList mData) {
        this.mData = mData;
        calc();
        notifyDataSetChanged();
    }

    /**
     * Types 1 and 2 share one course layout with different holder classes, and types 5 to 8 share
     * the title layout. Every other value, including the more rows 9 to 12, gets the more layout
     * and a MoreViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        final RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_pcourser_frg, parent, false);
            holder = new GroupViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_pcourser_frg, parent, false);
            holder = new PersonViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_search_people, parent, false);
            holder = new PeopleViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_article, parent, false);
            holder = new ArticleViewHolder(view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == 8) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_title, parent, false);
            holder = new TitleViewHolder(view);
        } else
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_more, parent, false);
            holder = new MoreViewHolder(view);
        }

        return holder;
    }

    /**
     * Recomputes the row type from the position, so it relies on getItemViewType giving the same
     * answer as when the holder was created. A click listener is set on every bind, replacing the
     * one left from the holder's previous row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // The gcourse header sits at position 0, so item rows start at 1 and the list index is
            // position - 1.
            final BeanSearchResultList.GcourselistBean listBean = mData.getGcourselist().get(position - 1 );
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            // Appends a currency unit to the price that subZeroAndDot returns, and joins the times
            // and days values around fixed unit text.
            viewHolder.mTvPrice.setText(StringUtils.subZeroAndDot(listBean.getGcourseprice()) + "元");
            Glide.with(mActivity).load(listBean.getImgsfilename()).placeholder(R.mipmap.ic_place_holder).into(viewHolder.mIvHead);
            viewHolder.mTvNum.setText(listBean.getGcoursetimes() + "次/" + listBean.getGcoursedays() + "天");
            // Each text field goes through StringFormatUtil with the search keyword and the orange
            // colour; when fillColor() returns null the plain string is shown instead, so the
            // field still receives text.
            StringFormatUtil spanStr3 = new StringFormatUtil(mActivity, listBean.getGcoursename(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvTitle.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvTitle.setText(listBean.getGcoursename());
            }
            spanStr3 = new StringFormatUtil(mActivity, listBean.getClubname(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvClubName.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvClubName.setText(listBean.getClubname());
            }
            spanStr3 = new StringFormatUtil(mActivity, listBean.getAddress(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvAddress.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvAddress.setText(listBean.getAddress());
            }
            // listBean is final, so the listener captures the bean of this position; its id goes
            // out under the courseid extra.
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, GcourseActivity.class);
                    intent.putExtra("courseid", listBean.getGcourseid());
                    mActivity.startActivity(intent);
                }
            });
        } else if (viewType ==2) {
            // Pcourse items start one past gcourseEndPosition, where the pcourse header sits. With
            // an end of 5, position 6 reads index 0, and with no gcourses the end is 0 and
            // position 1 reads index 0.
            final BeanSearchResultList.PcourselistBean listBean = mData.getPcourselist().get(position - gcourseEndPosition - 1);
            PersonViewHolder viewHolder = (PersonViewHolder) holder;
            viewHolder.mTvPrice.setText(StringUtils.subZeroAndDot(listBean.getPcourseprice()) + "元");
            Glide.with(mActivity).load(listBean.getImgsfilename()).placeholder(R.mipmap.ic_place_holder).into(viewHolder.mIvHead);
            viewHolder.mTvNum.setText(listBean.getPcoursetimes() + "次/" + listBean.getPcoursedays() + "天");
            StringFormatUtil spanStr3 = new StringFormatUtil(mActivity, listBean.getPcoursename(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvTitle.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvTitle.setText(listBean.getPcoursename());
            }
            spanStr3 = new StringFormatUtil(mActivity, listBean.getClubname(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvClubName.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvClubName.setText(listBean.getClubname());
            }

            spanStr3 = new StringFormatUtil(mActivity, listBean.getAddress(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvAddress.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvAddress.setText(listBean.getAddress());
            }

            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra key here is pcourseid, not the courseid used for gcourse rows.
                    Intent intent = new Intent(mActivity, PCourseActivity.class);
                    intent.putExtra("pcourseid", listBean.getPcourseid());
                    mActivity.startActivity(intent);
                }
            });
        } else if (viewType ==3) {
            // Same offset rule, measured from pcourseEndPosition, which already includes every
            // earlier section.
            final BeanSearchResultList.MemberlistBean listBean = mData.getMemberlist().get(position - pcourseEndPosition - 1);
            PeopleViewHolder viewHolder = (PeopleViewHolder) holder;
            Glide.with(mActivity).load(listBean.getImgsfilename()).placeholder(R.mipmap.ic_place_holder).into(viewHolder.mItemImage);
            StringFormatUtil spanStr3 = new StringFormatUtil(mActivity, listBean.getNickname(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mItemName.setText(spanStr3.getResult());
            } else {
                viewHolder.mItemName.setText(listBean.getNickname());
            }
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A role string equal to clubadmin opens ClubDetailActivity and any other role
                    // opens PersionalActivity; both get the member id as tarid and the role as
                    // memrole.
                    if (listBean.getCurMemrole().equals("clubadmin")) {
                        Intent intenta = new Intent(mActivity, ClubDetailActivity.class);
                        intenta.putExtra("tarid", listBean.getMemid());
                        intenta.putExtra("memrole", listBean.getCurMemrole());
                        mActivity.startActivity(intenta);
                    } else {
                        Intent intenta = new Intent(mActivity, PersionalActivity.class);
                        intenta.putExtra("tarid", listBean.getMemid());
                        intenta.putExtra("memrole", listBean.getCurMemrole());
                        mActivity.startActivity(intenta);
                    }

                }
            });
        } else if (viewType ==4) {
            // Essay items are indexed from memberEndPosition, the position of the essay header.
            final BeanSearchResultList.EssaylistBean listBean = mData.getEssaylist().get(position - memberEndPosition - 1);
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            Glide.with(mActivity).load(listBean.getEimgsfilename()).placeholder(R.mipmap.ic_place_holder).into(viewHolder.mIvHead);
            StringFormatUtil spanStr3 = new StringFormatUtil(mActivity, listBean.getEtitle(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvTitle.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvTitle.setText(listBean.getEtitle());
            }

            spanStr3 = new StringFormatUtil(mActivity, listBean.getEsubhead(), this.keyword, R.color.orange).fillColor();
            if (spanStr3 != null) {
                viewHolder.mTvSubTitle.setText(spanStr3.getResult());
            } else {
                viewHolder.mTvSubTitle.setText(listBean.getEsubhead());
            }

            viewHolder.mTvTime.setText(TimesUtil.getFriendlyTimeSpanByNow(listBean.getCreatetime().getTime()));
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Opens WebActivity on a bundled asset page and passes the essay id as the eid
                    // query parameter inside the url extra.
                    intent.putExtra("url", "file:///android_asset/essayReview.html?eid=" + listBean.getEid());
                    intent.setClass(mActivity, WebActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        } else if (viewType == 5) {
            // Types 5 to 8 are the headers of the gcourse, pcourse, member and essay sections in
            // that order, and only the text differs.
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.mTvTitle.setText("团操");
        } else if (viewType == 6) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.mTvTitle.setText("私教");
        } else if (viewType == 7) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.mTvTitle.setText("用户");
        } else if (viewType == 8) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.mTvTitle.setText("文章");
        } else if (viewType == 9) {
            // More rows pass the tap to mlistener: type 9 calls goGCourse, 10 goPCourse, 11
            // goPeople and 12 goArticle.
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.goGCourse();
                }
            });
        } else if (viewType == 10) {
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.goPCourse();
                }
            });
        } else if (viewType == 11) {
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.goPeople();
                }
            });
        } else if (viewType == 12) {
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.mLyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.goArticle();
                }
            });
        }

    }

    /**
     * Returns the total cached by calc, so it stays stale until calc runs after mData changes.
     */
    @Override
    public int getItemCount() {
        return totalItemCount;
    }

    /**
     * Computes how many items of each section are shown (at most 3) and the
     * position right after each section, counting its title and "more" rows.
     */
    public void calc() {
        // An empty gcourse list takes no rows, so the next section starts at position 0.
        if (mData.getGcourselist().size() == 0) {
            gcourseShownCount = 0;
            gcourseEndPosition = 0;
        } else if (mData.getGcourselist().size() <= 3) {
            // One to three items give the header plus every item; for example, 2 items end at 3.
            gcourseShownCount = mData.getGcourselist().size();
            gcourseEndPosition = gcourseShownCount + 1;
        } else {
            // Over three items give the header, three items and a more row, so the end is 5
            // whatever the list size.
            gcourseShownCount = 3;
            gcourseEndPosition = gcourseShownCount + 2;
        }

        if (mData.getPcourselist().size() == 0) {
            pcourseShownCount = 0;
            // An empty section takes no rows and passes the previous end through unchanged.
            pcourseEndPosition = gcourseEndPosition;
        } else if (mData.getPcourselist().size() <= 3) {
            pcourseShownCount = mData.getPcourselist().size();
            pcourseEndPosition = gcourseEndPosition + pcourseShownCount + 1;
        } else {
            pcourseShownCount = 3;
            pcourseEndPosition = gcourseEndPosition + pcourseShownCount + 2;
        }

        if (mData.getMemberlist().size() == 0) {
            memberShownCount = 0;
            memberEndPosition = pcourseEndPosition;
        } else if (mData.getMemberlist().size() <= 3) {
            memberShownCount = mData.getMemberlist().size();
            memberEndPosition = pcourseEndPosition + memberShownCount + 1;
        } else {
            memberShownCount = 3;
            memberEndPosition = pcourseEndPosition + memberShownCount + 2;
        }

        if (mData.getEssaylist().size() == 0) {
            essayShownCount = 0;
            // The essay section is last, so its end is the item count. After an end of 8, four
            // essays give 8 + 3 + 2 = 13.
            totalItemCount = memberEndPosition;
        } else if (mData.getEssaylist().size() <= 3) {
            essayShownCount = mData.getEssaylist().size();
            totalItemCount = memberEndPosition + essayShownCount + 1;
        } else {
            essayShownCount = 3;
            totalItemCount = memberEndPosition + essayShownCount + 2;
        }
    }

    /**
     * Checks the sections in order and returns from the first one whose range holds the position;
     * a position past a section's end falls through to the next block.
     */
    @Override
    public int getItemViewType(int position) {
        getItemCount();
        // An empty section is skipped entirely, so its header type is never produced.
        if (gcourseShownCount > 0) {
            if (position == 0) {
                return 5;
            } else if (mData.getGcourselist().size() > 3 && position == gcourseEndPosition - 1) {
                // The more row is the last position of a section whose list holds over three
                // entries; with 5 gcourses that is position 4.
                return 9;
            } else {
                // With over three entries, positions 1 to 3 are items. Otherwise any position
                // below the end is an item, for example 1 and 2 for a two-item list whose end is
                // 3.
                if (mData.getGcourselist().size() > 3 && position < gcourseEndPosition - 1) {
                    return 1;
                }
                if (position < gcourseEndPosition) {
                    return 1;
                }
            }

        }

        if (pcourseShownCount > 0) {
            // The pcourse header sits at gcourseEndPosition, which is position 5 in the 5, 8, 8,
            // 13 example.
            if (position == gcourseEndPosition) {
                return 6;
            } else if (mData.getPcourselist().size() > 3 && position == pcourseEndPosition - 1) {
                return 10;
            } else {
                if (mData.getPcourselist().size() > 3 && position < pcourseEndPosition - 1) {
                    return 2;
                }
                if (position < pcourseEndPosition) {
                    return 2;
                }
            }
        }

        if (memberShownCount > 0) {
            if (position == pcourseEndPosition) {
                return 7;
            } else if (mData.getMemberlist().size() > 3 && position == memberEndPosition - 1) {
                return 11;
            } else {
                if (mData.getMemberlist().size() > 3 && position < memberEndPosition - 1) {
                    return 3;
                }
                // memberShownCount + 1 + pcourseEndPosition equals memberEndPosition whenever the
                // list has three or fewer entries.
                if (position < memberShownCount + 1 + pcourseEndPosition) {
                    return 3;
                }
            }

        }

        if (essayShownCount > 0) {
            if (position == memberEndPosition) {
                return 8;
            } else if (mData.getEssaylist().size() > 3 && position == totalItemCount - 1) {
                // The essay more row is the final row, totalItemCount - 1, which is position 12 in
                // the example.
                return 12;
            } else {
                if (mData.getEssaylist().size() > 3 && position < totalItemCount - 1) {
                    return 4;
                }
                if (position < essayShownCount + 1 + memberEndPosition) {
                    return 4;
                }
            }

        }
        // A position that no section claims gets the RecyclerView default type 0.
        // onCreateViewHolder builds a more row for it, and onBindViewHolder has no branch for it.
        return super.getItemViewType(position);
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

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

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for pcourse rows, with the same fields and ids as GroupViewHolder because both
     * inflate item_rv_pcourser_frg.
     */
    static class PersonViewHolder extends RecyclerView.ViewHolder {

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

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for member rows from item_lv_search_people: an image, a name and the root view that
     * takes the tap.
     */
    static class PeopleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_image)
        ImageView mItemImage;
        @Bind(R.id.item_name)
        TextView mItemName;
        @Bind(R.id.ly_root)
        LinearLayout mLyRoot;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for essay rows; besides the image, title and root it binds a subtitle and a time
     * field.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {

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

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the four more rows; only the root is bound, and it carries the tap.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ly_root)
        LinearLayout mLyRoot;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared by the four section headers; onBindViewHolder sets its only text.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of the list and set through setClickListener; each method answers
     * one more row.
     */
    public interface ClickListener {
        void goPCourse();

        void goGCourse();

        void goArticle();

        void goPeople();
    }


}
