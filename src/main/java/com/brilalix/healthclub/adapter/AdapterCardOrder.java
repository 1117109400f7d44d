/*
 * Adapter for the card-order screen, with exactly three rows whenever there is at least one card;
 * the row's position also serves as its view type. The banner's page swipes and setSelectBannerPos
 * both go through selectCard, which records the chosen index, folds both sections and sends the
 * card's order number to the listener. Each section bind builds a new AdapterCardOrderDetails that
 * gets either the first five lines or all of them, depending on that section's open flag. The
 * adapter keeps the caller's lists by reference, so later changes to them show up on the next
 * bind.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanCardorderDetail;
import com.brilalix.healthclub.common.beangson.BeanOrder;
import com.brilalix.healthclub.ui.activity.MyCardActivity;

import java.util.List;

/**
 * Rows of CardOrderFragment: a banner of the member's card orders (row 0), then the group-course
 * lines ("gclub", row 1) and the other lines (row 2) of the card on show, each in an
 * AdapterCardOrderDetails that folds to 5 lines when it has more. Swiping the banner reports the
 * new card through OnItemListener; "切换会员卡" opens MyCardActivity{from="CardOrderFragment"},
 * whose choice comes back to the fragment as MyCardActivity.CardChooseEvent.
 */
public class AdapterCardOrder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sections longer than this show only this many lines unless their open flag is set.
     */
    private static final int FOLDED_SIZE = 5;
    /**
     * These values equal the row positions because getItemViewType returns the position itself.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_GCOURSE = 1;
    private static final int TYPE_PCOURSE = 2;

    private Activity mActivity;
    private List<BeanOrder> mCardList;
    private List<BeanCardorderDetail> mGcourseList;
    private List<BeanCardorderDetail> mPcourseList;
    private OnItemListener mListener;
    /**
     * Index into mCardList of the card on show; it starts at 0 and changes only through
     * selectCard.
     */
    private int mSelectBannerPos;
    /**
     * Open flags live here and not in the detail adapter, so a section keeps its unfolded state
     * when its row is rebound and a fresh detail adapter is built.
     */
    private boolean mGcourseOpen;
    private boolean mPcourseOpen;

    public AdapterCardOrder(Activity activity, List<BeanOrder> cardList,
                            List<BeanCardorderDetail> gcourseList, List<BeanCardorderDetail> pcourseList) {
        mActivity = activity;
        mCardList = cardList;
        mGcourseList = gcourseList;
        mPcourseList = pcourseList;
    }

    public void setmListener(OnItemListener listener) {
        mListener = listener;
    }

    /**
     * Shows the card at pos in the banner and reports it like a swipe, so its lines load.
     */
    public void setSelectBannerPos(int pos) {
        // Skips a repeat of the current card and any index outside the list; with 3 cards, pos 3
        // or -1 returns without a callback.
        if (pos == mSelectBannerPos || pos < 0 || pos >= mCardList.size()) {
            return;
        }
        // The index is set before the banner row is rebound, so setCurrentItem in onBindViewHolder
        // jumps to the new page, and onPageSelected then finds it equal and does not report it
        // again.
        selectCard(pos);
        notifyItemChanged(0);
    }

    private void selectCard(int pos) {
        mSelectBannerPos = pos;
        // Both sections start folded for each newly chosen card.
        mGcourseOpen = false;
        mPcourseOpen = false;
        if (mListener != null) {
            // The listener is called only after the state is updated, so a callback that reads the
            // adapter sees the new card.
            mListener.onBannerPageSelected(pos, mCardList.get(pos).getOrdno());
        }
    }

    private String currentOrdno() {
        // An empty card list yields "" instead of indexing into the list.
        return mCardList.isEmpty() ? "" : mCardList.get(mSelectBannerPos).getOrdno();
    }

    @Override
    public int getItemCount() {
        // Both section rows are present even when their lists are empty; in that case the bind
        // shows the empty text.
        return mCardList.isEmpty() ? 0 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            View v = inflater.inflate(R.layout.item_rv_card_order_banner, parent, false);
            final ViewPager pager = (ViewPager) v.findViewById(R.id.vp_card);
            // Attached once per banner holder, not on every bind.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Filters out the page that is already current, so swipes and programmatic
                    // jumps to the same card trigger no second load.
                    if (position != mSelectBannerPos) {
                        selectCard(position);
                    }
                }
            });
            v.findViewById(R.id.tv_change_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, MyCardActivity.class);
                    intent.putExtra("from", "CardOrderFragment");
                    mActivity.startActivity(intent);
                }
            });
            // An anonymous holder is enough because each bind looks its views up by id.
            return new RecyclerView.ViewHolder(v) {
            };
        }
        View v = inflater.inflate(R.layout.item_rv_card_order_section, parent, false);
        RecyclerView list = (RecyclerView) v.findViewById(R.id.rv_detail);
        list.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Turned off so the inner detail list does not run its own nested scroll inside the outer
        // list.
        list.setNestedScrollingEnabled(false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        if (position == TYPE_BANNER) {
            ViewPager pager = (ViewPager) item.findViewById(R.id.vp_card);
            // The pager adapter is set on the first bind only; later binds call
            // notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, every page
            // is rebuilt from the current card list.
            if (pager.getAdapter() == null) {
                pager.setAdapter(new CardPagerAdapter());
            } else {
                pager.getAdapter().notifyDataSetChanged();
            }
            // Jumps to the page without smooth scrolling.
            pager.setCurrentItem(mSelectBannerPos, false);
            return;
        }
        final boolean gcourse = position == TYPE_GCOURSE;
        final List<BeanCardorderDetail> all = gcourse ? mGcourseList : mPcourseList;
        boolean open = gcourse ? mGcourseOpen : mPcourseOpen;
        ((TextView) item.findViewById(R.id.tv_section_title)).setText(gcourse ? "团操课程" : "私教课程");
        TextView empty = (TextView) item.findViewById(R.id.tv_section_empty);
        empty.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = (RecyclerView) item.findViewById(R.id.rv_detail);
        // With 8 lines folded it passes the first 5, and unfolded it passes all 8; a list of 4
        // lines is passed whole either way.
        final AdapterCardOrderDetails details = new AdapterCardOrderDetails(mActivity,
                open || all.size() <= FOLDED_SIZE ? all : all.subList(0, FOLDED_SIZE), currentOrdno());
        details.setHasMore(all.size() > FOLDED_SIZE);
        // The callbacks capture this row's list and detail adapter; they update the open flag and
        // swap the detail data without rebinding the outer row.
        details.setItemListener(new AdapterCardOrderDetails.OnItemListener() {
            @Override
            public void onup() {
                setOpen(gcourse, false);
                // subList returns a view backed by all, holding its first FOLDED_SIZE lines.
                details.setmData(all.subList(0, FOLDED_SIZE));
            }

            @Override
            public void onDown() {
                setOpen(gcourse, true);
                details.setmData(all);
            }
        });
        list.setAdapter(details);
    }

    private void setOpen(boolean gcourse, boolean open) {
        if (gcourse) {
            mGcourseOpen = open;
        } else {
            mPcourseOpen = open;
        }
    }

    /**
     * One banner page per card order.
     */
    private class CardPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCardList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged destroys and recreates all
            // pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_card_order_page, container, false);
            ((TextView) page.findViewById(R.id.tv_card_ordno)).setText("NO." + mCardList.get(position).getOrdno());
            ((TextView) page.findViewById(R.id.tv_card_index)).setText((position + 1) + "/" + mCardList.size());
            // The page view is added to the container and returned as its own key, which
            // isViewFromObject checks by identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Implemented by the host to load the lines for the order number of the card that was
     * selected.
     */
    public interface OnItemListener {
        void onBannerPageSelected(int pos, String ordno);
    }
}
