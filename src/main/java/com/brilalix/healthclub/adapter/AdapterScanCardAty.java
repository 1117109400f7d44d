/*
 * Shows a title row followed by the cards, or by one placeholder row when the list is empty; row
 * positions from 1 map to list index position - 1. The choice is held as the index mSelected, and
 * getSelectedCard resolves it against the current list. A tap stores the index, rebinds every row
 * to move the highlight and posts a TapEvent on the app's RxBus.
 */
package com.brilalix.healthclub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.TimesUtil;

import java.util.List;

/**
 * Cards of ScanCardActivity: a title row, then one row per card, or one empty row. A tapped card
 * becomes the chosen one and is posted on the RxBus as a TapEvent.
 */
public class AdapterScanCardAty extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CARD = 2;
    private static final int TYPE_EMPTY = 3;

    private List<BeanWallet.CardListBean> mData;
    /**
     * -1 means nothing chosen; getSelectedCard then returns null.
     */
    private int mSelected = -1;

    public AdapterScanCardAty(List<BeanWallet.CardListBean> data) {
        mData = data;
    }

    public BeanWallet.CardListBean getSelectedCard() {
        return mSelected < 0 ? null : mData.get(mSelected);
    }

    @Override
    public int getItemCount() {
        // Example: 3 cards give 4 rows; 0 cards give 2 (title plus placeholder).
        return 1 + (mData.isEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        // All rows after the title share one type, decided only by whether the list is empty.
        return mData.isEmpty() ? TYPE_EMPTY : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_TITLE ? R.layout.item_rv_scan_card_title_aty
                : viewType == TYPE_CARD ? R.layout.item_rv_card_scan : R.layout.item_rv_scan_card_empty_aty;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_TITLE) {
            ((TextView) item.findViewById(R.id.tv_title)).setText("选择会员卡");
        } else if (type == TYPE_EMPTY) {
            ((ImageView) item.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.bg_scan_card_empty);
        } else {
            // Skips the title row: position 1 shows card 0.
            final int index = position - 1;
            final BeanWallet.CardListBean card = mData.get(index);
            ((TextView) item.findViewById(R.id.tv_club_name)).setText(card.getClubname());
            ((TextView) item.findViewById(R.id.tv_card_name)).setText(card.getCoursename());
            TextView time = (TextView) item.findViewById(R.id.tv_time);
            // A null end date shows blank; otherwise the Date's milliseconds go to TimesUtil as a
            // string, formatted yyyy/MM/dd.
            time.setText(card.getOrdenddate() == null ? ""
                    : TimesUtil.timestampToStringS(String.valueOf(card.getOrdenddate().getTime()), "yyyy/MM/dd"));
            ((TextView) item.findViewById(R.id.tv_balance)).setText(
                    ArithmeticUtils.sub(card.getOrdquotascope(), card.getOrdquotanum()) + "");
            TextView number = (TextView) item.findViewById(R.id.tv_number);
            // A coursetimes of "0" shows as unlimited; otherwise the rest is coursetimes minus
            // coursenum, e.g. "10" and "3" give "7次".
            if ("0".equals(card.getCoursetimes())) {
                number.setText("不限次数");
            } else {
                number.setText((Integer.valueOf(card.getCoursetimes()) - Integer.valueOf(card.getCoursenum())) + "次");
            }
            // Both leave fields are hidden on every bind, so a recycled row never shows them here.
            item.findViewById(R.id.tv_leave).setVisibility(View.GONE);
            item.findViewById(R.id.tv_leave_time).setVisibility(View.GONE);
            View root = item.findViewById(R.id.ly_root);
            // The highlight is the selected state of the root view, so the row layout's state
            // drawables decide how it looks.
            root.setSelected(index == mSelected);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = index;
                    // Every row is rebound so that the card chosen before loses its highlight.
                    notifyDataSetChanged();
                    // The event carries the card captured at bind time.
                    App.getRxBusSingleton().send(new TapEvent(card));
                }
            });
        }
    }

    /**
     * Posted on the RxBus when a card is tapped; getData() is that card.
     */
    public static class TapEvent {
        private final BeanWallet.CardListBean data;

        public TapEvent(BeanWallet.CardListBean data) {
            this.data = data;
        }

        public BeanWallet.CardListBean getData() {
            return data;
        }
    }
}
