package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMbclub;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs of the member's gym circle (RU.getClubDynamicList for the member himself); pull to
 * reload. A row opens that club's page (ClubDetailActivity, "tarid" = the club account).
 */
public class ClubListActivity extends BaseAty implements OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private final List<BeanMbclub.ClubListBean> clubList = new ArrayList<>();
    private ClubAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swipe_list;
    }

    @Override
    public void initView() {
        setToolBarTitle("俱乐部列表");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        adapter = new ClubAdapter();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The whole list comes in one answer.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void initData() {
        String memid = SPUtils.getString("memid");
        App.getRetrofitUtil().getClubDynamicList(this, memid, memid, new BaseSubscriber<BeanMbclub>(this) {
            @Override
            public void onNext(BeanMbclub beanMbclub) {
                clubList.clear();
                if (beanMbclub.getClubList() != null) {
                    clubList.addAll(beanMbclub.getClubList());
                }
                adapter.notifyDataSetChanged();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * One club per row: picture, name and address.
     */
    private class ClubAdapter extends RecyclerView.Adapter<ClubAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BeanMbclub.ClubListBean club = clubList.get(position);
            Glide.with(ClubListActivity.this).load(club.getImgsfilename()).placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder).into(holder.itemImage);
            holder.itemName.setText(club.getClubname());
            holder.itemSingle.setText(club.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ClubListActivity.this, ClubDetailActivity.class);
                    intent.putExtra("tarid", club.getMemid());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return clubList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView itemImage;
            TextView itemName;
            TextView itemSingle;

            ViewHolder(View itemView) {
                super(itemView);
                itemImage = (ImageView) itemView.findViewById(R.id.item_image);
                itemName = (TextView) itemView.findViewById(R.id.item_name);
                itemSingle = (TextView) itemView.findViewById(R.id.item_single);
            }
        }
    }
}
