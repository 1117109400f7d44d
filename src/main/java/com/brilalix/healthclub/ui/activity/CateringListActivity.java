/*
 * Fills the SwipeListActivity base with food items. load builds the mfoodmerList.do address from
 * the stored memid and passes the reply's list to setPage, and the adapter draws the rows list
 * that the base holds. A tap fetches the wallet first and starts FoodGoodsInfoActivity only when
 * that request succeeds. No finish is called, so this list stays underneath when the item opens.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanFoodGoods;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.google.gson.Gson;

/**
 * The food on sale (RU.getFoodmers on mfoodmerList.do); pull to reload. A row fetches the
 * member's wallet (RU.getBeanWalletList) and opens the food item (FoodGoodsInfoActivity) with the
 * item's address in "code" ("$memid" left for that screen to fill in) and the wallet JSON in
 * "data", as a scanned food code does.
 */
public class CateringListActivity extends SwipeListActivity<BeanFoodGoods.BFoodmerBean> {

    @Override
    protected String title() {
        return "吃的营养";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new FoodAdapter();
    }

    @Override
    protected boolean paged() {
        // The address carries no page number, so the whole list arrives in one reply.
        return false;
    }

    @Override
    protected void load(String pageIndex) {
        // The memid comes from SPUtils under "memid"; with memid 42 the address ends in
        // "mfoodmerList.do?memid=42".
        String url = Constant.SERVER_URL + "efithealth2/mfoodmerList.do?memid=" + SPUtils.getString("memid");
        App.getRetrofitUtil().getFoodmers(this, url, new PageSubscriber<BeanFoodGoods>(this) {
            @Override
            public void onNext(BeanFoodGoods beanFoodGoods) {
                // The reply's foodmerList becomes the rows that FoodAdapter reads through the
                // base.
                setPage(beanFoodGoods.getFoodmerList());
            }
        });
    }

    private void openFood(final BeanFoodGoods.BFoodmerBean food) {
        // When the wallet request fails, only BaseSubscriber's toast appears and no screen opens.
        App.getRetrofitUtil().getBeanWalletList(this, SPUtils.getString("memid"), new BaseSubscriber<BeanWallet>(this) {
            @Override
            public void onNext(BeanWallet beanWallet) {
                Intent intent = new Intent(CateringListActivity.this, FoodGoodsInfoActivity.class);
                // "$memid" stays literal in the address. For merid 7 the extra is SERVER_URL +
                // "efithealth2/mfoodmer.do?merid=7&memid=$memid".
                intent.putExtra("code", Constant.SERVER_URL + "efithealth2/mfoodmer.do?merid=" + food.getMerid() + "&memid=$memid");
                // The wallet is serialized with Gson, so the receiving screen gets the same JSON
                // text a scanned code would bring.
                intent.putExtra("data", new Gson().toJson(beanWallet));
                startActivity(intent);
            }
        });
    }

    /**
     * One food item per row: picture, name, club and price.
     */
    private class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catering, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position indexes the base's rows, the same list whose size getItemCount returns.
            final BeanFoodGoods.BFoodmerBean food = rows.get(position);
            // The placeholder image is shown both while the picture loads and when it fails to
            // load.
            Glide.with(CateringListActivity.this).load(food.getImgsfilename()).placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder).into(holder.ivFood);
            holder.tvFoodName.setText(food.getMername());
            holder.tvClubName.setText(food.getClubname());
            // The price is formatted with the price_format_string_double resource, and the item's
            // merprice is its only argument.
            holder.tvPrice.setText(String.format(getResources().getString(R.string.price_format_string_double), food.getMerprice()));
            // A new listener is set on every bind and captures this row's food, so a recycled row
            // opens the item it now shows.
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openFood(food);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivFood;
            TextView tvFoodName;
            TextView tvClubName;
            TextView tvPrice;

            /**
             * The child views are looked up once per holder, not once per bind.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ivFood = (ImageView) itemView.findViewById(R.id.iv_food);
                tvFoodName = (TextView) itemView.findViewById(R.id.tv_food_name);
                tvClubName = (TextView) itemView.findViewById(R.id.tv_club_name);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            }
        }
    }
}
