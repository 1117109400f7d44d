/*
 * Builds the pay screen's list from the cart plus two or three footer rows, and binds each footer
 * from the adapter's own fields (price, payType, mTotalEbi, icCheckYcoin). The owning screen
 * changes those fields through the setters and then refreshes the list. No cart logic lives here:
 * taps on +, -, delete and the pay row go to the abstract methods with the row's current adapter
 * position. The checkbox stores its state in icCheckYcoin before calling onYcoinCheck. Row kinds
 * come from comparing position with mData.size(), so the list must not change size without a
 * notify.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.DbBeanGoodsInfo;

import java.util.List;

/**
 * Rows of the cart in GoodsPayActivity: one row per item (0..n-1, with +, - and 删除), the sum to
 * pay at n, the pay type at n+1 and, for food (gtype "goods_type_food"), the 羿币 offset at n+2.
 * The cart changes themselves are left to the screen (the abstract methods).
 */
public abstract class AdapterGoodsPayAty extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes, compared only inside this adapter; TYPE_YCOIN is also what any position
     * past n+1 resolves to.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_TOTAL = 1;
    private static final int TYPE_PAY = 2;
    private static final int TYPE_YCOIN = 3;

    private Context mContext;
    private List<DbBeanGoodsInfo> mData;
    /**
     * Sum shown in the total row; it is never computed from mData here, so the screen must call
     * setPrice and refresh after changing the cart.
     */
    private double price;
    /**
     * Read only by payTypeName; values outside 0..3 show the prompt label.
     */
    private int payType;
    private String gtype;
    /**
     * Checked state of the offset row: each bind restores the checkbox from it, and the checkbox
     * listener writes it back.
     */
    private boolean icCheckYcoin;
    /**
     * Balance shown in the offset row, concatenated as a double, so 12 shows as "可用羿币 12.0".
     */
    private double mTotalEbi;

    public AdapterGoodsPayAty(Context context, List<DbBeanGoodsInfo> data, double price, int payType, String gtype) {
        mContext = context;
        // The list is kept by reference, so cart edits made by the screen show on the next bind.
        mData = data;
        this.price = price;
        this.payType = payType;
        this.gtype = gtype;
    }

    public abstract void deleteDialog(int position);

    public abstract void selectPayDialog();

    public abstract void addDbBeanGoodsInfo(View v, int position);

    public abstract void removedDbBeanGoodsInfo(View v, int position);

    public abstract void onYcoinCheck(boolean ck);

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isIcCheckYcoin() {
        return icCheckYcoin;
    }

    public void setIcCheckYcoin(boolean icCheckYcoin) {
        this.icCheckYcoin = icCheckYcoin;
    }

    public void setmTotalEbi(double mTotalEbi) {
        this.mTotalEbi = mTotalEbi;
    }

    private boolean isFood() {
        // Exact comparison, so a null gtype counts as not food and gets no offset row.
        return "goods_type_food".equals(gtype);
    }

    @Override
    public int getItemCount() {
        // Example: 2 items and food give 5 rows (items 0-1, total 2, pay 3, offset 4); the same
        // cart without food gives 4.
        return mData.size() + (isFood() ? 3 : 2);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 items, position 2 is the total, 3 the pay row, and anything past that falls
        // through to TYPE_YCOIN.
        if (position < mData.size()) {
            return TYPE_GOODS;
        } else if (position == mData.size()) {
            return TYPE_TOTAL;
        } else if (position == mData.size() + 1) {
            return TYPE_PAY;
        }
        return TYPE_YCOIN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_GOODS) {
            layout = R.layout.item_rv_goods_pay_goods;
        } else if (viewType == TYPE_TOTAL) {
            layout = R.layout.item_rv_goods_pay_total;
        } else if (viewType == TYPE_PAY) {
            layout = R.layout.item_rv_goods_pay_type;
        } else {
            layout = R.layout.item_rv_goods_pay_ycoin;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Bare holder: binding looks every view up with findViewById on each bind instead of
        // caching them.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        // One format string, applied with String.format to both the item prices and the total.
        String priceFormat = mContext.getResources().getString(R.string.price_format_string_double);
        switch (getItemViewType(position)) {
            case TYPE_GOODS: {
                DbBeanGoodsInfo goods = mData.get(position);
                Glide.with(mContext).load(goods.getImgpfilename())
                        .error(R.drawable.err_pic).placeholder(R.drawable.err_pic)
                        .into((ImageView) item.findViewById(R.id.iv_goods));
                ((TextView) item.findViewById(R.id.tv_goods_name)).setText(goods.getGoodsname());
                ((TextView) item.findViewById(R.id.tv_goods_price)).setText(String.format(priceFormat, goods.getGoodsprice()));
                ((TextView) item.findViewById(R.id.tv_goods_count)).setText(String.valueOf(goods.getCount()));
                item.findViewById(R.id.tv_goods_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind, so the callback gets
                        // the row's current index after inserts or removals; during a pending
                        // layout it can be RecyclerView.NO_POSITION.
                        addDbBeanGoodsInfo(v, holder.getAdapterPosition());
                    }
                });
                item.findViewById(R.id.tv_goods_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removedDbBeanGoodsInfo(v, holder.getAdapterPosition());
                    }
                });
                item.findViewById(R.id.tv_goods_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog(holder.getAdapterPosition());
                    }
                });
                break;
            }
            case TYPE_TOTAL:
                ((TextView) item.findViewById(R.id.tv_total_price)).setText(String.format(priceFormat, price));
                break;
            case TYPE_PAY:
                ((TextView) item.findViewById(R.id.tv_pay_type)).setText(payTypeName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPayDialog();
                    }
                });
                break;
            default: {
                ((TextView) item.findViewById(R.id.tv_ycoin_total)).setText("可用羿币 " + mTotalEbi);
                CheckBox checkBox = (CheckBox) item.findViewById(R.id.cb_ycoin);
                // Clearing the listener first keeps setChecked on a recycled view from firing
                // onYcoinCheck or overwriting icCheckYcoin with the previous bind's state.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(icCheckYcoin);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stored before the callback, so a rebind triggered by onYcoinCheck shows
                        // the new state.
                        icCheckYcoin = isChecked;
                        onYcoinCheck(isChecked);
                    }
                });
                break;
            }
        }
    }

    /**
     * payType 0 to 3 map to four labels; any other value shows the prompt to choose a pay type.
     */
    private String payTypeName() {
        switch (payType) {
            case 0:
                return "会员卡积分";
            case 1:
                return "支付宝";
            case 2:
                return "微信支付";
            case 3:
                return "羿币支付";
            default:
                return "请选择支付方式";
        }
    }
}
