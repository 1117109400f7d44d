/*
 * Fills the SwipeListActivity base with clubs. load sends the stored memid as both account
 * arguments of getClubDynamicList and passes the reply's clubList to setPage. ClubAdapter draws
 * the rows list that the base holds, using the shared member-list row layout. A tap on a row
 * starts ClubDetailActivity for that row's club and leaves this list open below it.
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
import com.brilalix.healthclub.common.beangson.BeanMbclub;
import com.brilalix.healthclub.utils.storage.SPUtils;

/**
 * The clubs the member can browse and join (RU.getClubDynamicList for the member himself); pull to
 * reload. A row opens that club's page (ClubDetailActivity, "tarid" = the club account).
 */
public class ClubListActivity extends SwipeListActivity<BeanMbclub.ClubListBean> {

    @Override
    protected String title() {
        return "俱乐部列表";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new ClubAdapter();
    }

    @Override
    protected boolean paged() {
        // The request has no page argument, so every club comes back in one reply.
        return false;
    }

    @Override
    protected void load(String pageIndex) {
        // The same stored id fills both parameters, so the list is asked for as seen by the member
        // himself.
        String memid = SPUtils.getString("memid");
        App.getRetrofitUtil().getClubDynamicList(this, memid, memid, new PageSubscriber<BeanMbclub>(this) {
            @Override
            public void onNext(BeanMbclub beanMbclub) {
                // The reply's clubList becomes the rows that ClubAdapter reads through the base.
                setPage(beanMbclub.getClubList());
            }
        });
    }

    /**
     * One club per row: picture, name and address.
     */
    private class ClubAdapter extends RecyclerView.Adapter<ClubAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // memberlist_item is a shared row layout, so its item_single text view holds the
            // club's address here.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position indexes the base's rows, the same list whose size getItemCount returns.
            final BeanMbclub.ClubListBean club = rows.get(position);
            // The placeholder image is shown both while the picture loads and when it fails to
            // load.
            Glide.with(ClubListActivity.this).load(club.getImgsfilename()).placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder).into(holder.itemImage);
            holder.itemName.setText(club.getClubname());
            holder.itemSingle.setText(club.getAddress());
            // A new listener is set on every bind and captures this row's club, so a recycled row
            // opens the club it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ClubListActivity.this, ClubDetailActivity.class);
                    // The club's memid is its account id, which ClubDetailActivity reads as
                    // "tarid" to load that club.
                    intent.putExtra("tarid", club.getMemid());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView itemImage;
            TextView itemName;
            TextView itemSingle;

            /**
             * The child views are looked up once per holder, not once per bind.
             */
            ViewHolder(View itemView) {
                super(itemView);
                itemImage = (ImageView) itemView.findViewById(R.id.item_image);
                itemName = (TextView) itemView.findViewById(R.id.item_name);
                itemSingle = (TextView) itemView.findViewById(R.id.item_single);
            }
        }
    }
}
