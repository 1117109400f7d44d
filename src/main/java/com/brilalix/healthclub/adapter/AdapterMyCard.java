/*
 * Feeds a RecyclerView with a wallet's cards: a fixed title row, then one row per card, or a
 * single empty-state row when there are no cards. getItemViewType maps each position to type 1, 2
 * or 3, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the row,
 * reading card data at position minus one to skip the title. Taps on a card row go to the listener
 * set through setOnCardItemClickListener.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.TimesUtil;

public class AdapterMyCard extends RecyclerView.Adapter {

    /**
     * Used only to reach the application assets when loading the card font.
     */
    private Activity mActivity;

    /**
     * Its card list is read on every count, type and bind call, so it must not be null.
     */
    private BeanWallet mData;

    public void setOnCardItemClickListener(OnCardItemClickListener l) {
        mCardListener = l;
    }

    public OnCardItemClickListener mCardListener;

    public interface OnCardItemClickListener {
        void onCardItemClick(View view, BeanWallet.CardListBean cardListBean);
    }

    public AdapterMyCard(Activity activity, BeanWallet walletData) {
        mActivity = activity;
        mData = walletData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 is the title and type 2 a card. Any other value, including 3 and the default 0,
        // gets the empty-state layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_scan_card_title_aty, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_card_scan, parent, false);
            holder = new CardViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_scan_card_empty_aty, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.mTvTitle.setText("会员卡");
        } else if (holder instanceof CardViewHolder) {
            // Position 1 maps to card index 0, because the title takes the first row.
            final BeanWallet.CardListBean cardListBean = mData.getCardList().get(position - 1);
            final CardViewHolder cardViewHolder = (CardViewHolder) holder;
            // The font is loaded from assets on every card bind. It is applied to the English club
            // name, the balance, the end date and the leave date.
            final Typeface type = Typeface.createFromAsset(mActivity.getApplicationContext().getAssets(), "localfonts/AGENCYB.TTF");//创建字体对象
            cardViewHolder.tv_culb_name_en.setTypeface(type);
            cardViewHolder.mTvBalance.setTypeface(type);
            cardViewHolder.mTvTime.setTypeface(type);
            cardViewHolder.tvLeaveTime.setTypeface(type);
            cardViewHolder.mTvClubName.setText(cardListBean.getClubname());
            cardViewHolder.mTvcardName.setText(cardListBean.getCoursename());
            // The end date's millisecond timestamp is passed as a string and formatted with the
            // year/month/day pattern.
            String time = TimesUtil.timestampToStringS(String.valueOf(cardListBean.getOrdenddate().getTime()), "yyyy/MM/dd");
            cardViewHolder.mTvTime.setText(time);
            //剩余分数取ordquotascope与ordquotanum之差
            double remainScore = ArithmeticUtils.sub(cardListBean.getOrdquotascope(), cardListBean.getOrdquotanum());
            //当卡上的总分大于0或剩余分数大于0时显示
            if (
                    Double.valueOf(cardListBean.getOrdquotascope()).compareTo(new Double(0)) == 1 ||
                            remainScore > 0
                    ) {
                // The balance shows the remaining score as a double's text. For example, a total
                // of 20 with 7.5 used shows "12.5", and a whole result still ends in ".0".
                cardViewHolder.mTvBalance.setVisibility(View.VISIBLE);
                cardViewHolder.tvBalanceBub.setVisibility(View.VISIBLE);
                cardViewHolder.mTvBalance.setText(remainScore + "");
            } else {
                // Both balance views are hidden explicitly, so a recycled holder does not keep a
                // previous card's balance.
                cardViewHolder.mTvBalance.setVisibility(View.GONE);
                cardViewHolder.tvBalanceBub.setVisibility(View.GONE);
            }
            // Times arrive as strings, and "0" means unlimited. Any other total and the attended
            // count must parse as integers, or Integer.valueOf throws NumberFormatException. For
            // example, "10" with "3" attended shows "7次".
            if (cardListBean.getCoursetimes().equals("0")) {
                cardViewHolder.mTvNumber.setText("不限次数");
            } else {
                //剩余次数为总次数减去已上课次数
                int num = Integer.valueOf(cardListBean.getCoursetimes()) - Integer.valueOf(cardListBean.getCoursenum());
                cardViewHolder.mTvNumber.setText(num + "次");
            }
            // The listener field is read at click time, so it must be set before a card is tapped.
            // The lambda captures this row's card.
            cardViewHolder.mLyRoot.setOnClickListener(v -> mCardListener.onCardItemClick(v,cardListBean));

            //订单状态为4时显示请假信息
            if ("4".equals(cardListBean.getOrdstatus())) {
                cardViewHolder.tvLeave.setVisibility(View.VISIBLE);
                cardViewHolder.tvLeaveTime.setVisibility(View.VISIBLE);
                // A null end date clears the view's text, because holders are recycled.
                if (cardListBean.getPostponeenddate() != null) {
                    cardViewHolder.tvLeaveTime.setText(cardListBean.getPostponeenddate());
                } else {
                    cardViewHolder.tvLeaveTime.setText("");
                }
            } else {
                cardViewHolder.tvLeave.setVisibility(View.GONE);
                cardViewHolder.tvLeaveTime.setVisibility(View.GONE);
            }
        } else {
            // Reached for any holder that is neither the title nor a card, which can only be the
            // empty-state holder.
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.mIvEmpty.setImageResource(R.mipmap.bg_scan_card_empty);
        }
    }

    @Override
    public int getItemCount() {
        // There are always at least two rows: the title, plus either every card or one empty row.
        // For example, 3 cards give 4 rows and 0 cards give 2.
        int size = mData.getCardList().size() == 0 ? 1 : mData.getCardList().size();
        return 1 + size;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards, positions 1 to 3 are type 2. With no cards, position 1 is type 3.
        if (position == 0) {
            return 1;
        } else if (mData.getCardList().size() != 0 && position < mData.getCardList().size() + 1) {
            return 2;
        } else {
            if (mData.getCardList().size() == 0 && position == 1) {
                return 3;
            }
        }
        // Positions outside those ranges fall back to the default type 0, which onCreateViewHolder
        // also treats as empty.
        return super.getItemViewType(position);
    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        @Bind(R.id.ly_root)
        RelativeLayout mLyRoot;


        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the ten views of a card row. Each bound id must exist in the card layout, or
     * construction fails.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_balance_sub)
        TextView tvBalanceBub;

        @Bind(R.id.tv_leave)
        TextView tvLeave;
        @Bind(R.id.tv_leave_time)
        TextView tvLeaveTime;

        @Bind(R.id.tv_culb_name_en)
        TextView tv_culb_name_en;
        @Bind(R.id.tv_club_name)
        TextView mTvClubName;

        @Bind(R.id.tv_card_name)
        TextView mTvcardName;

        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.tv_number)
        TextView mTvNumber;

        @Bind(R.id.tv_balance)
        TextView mTvBalance;


        @Bind(R.id.ly_root)
        RelativeLayout mLyRoot;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_empty)
        ImageView mIvEmpty;

        @Bind(R.id.ly_root)
        RelativeLayout mLyRoot;


        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
