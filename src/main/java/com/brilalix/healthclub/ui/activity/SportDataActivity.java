/*
 * Shows a static list built from a JSON object passed in the launching intent's "data" extra.
 * initData parses that JSON into a map, collects the map's keys and gives both the keys and the
 * map to the adapter. onCreate binds the views before it calls initView and initData, which both
 * use the bound RecyclerView. Pull-to-refresh and load-more are both turned off. Tapping the
 * go-data text opens TableActivity with the extra name set to "1".
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterSportDataAty;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportDataActivity extends BaseAty {


    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mSwipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tv_go_data)
    TextView tvGoData;
    private AdapterSportDataAty  mAdapter;
    /**
     * Row order for the adapter, filled from mMap's keys in initData; it is only ever appended to.
     */
    private List<String> keys =new ArrayList <>();
    private Map<String ,String >mMap=new HashMap <>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences mRecyclerView and
        // mSwipeToLoadLayout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_data;
    }

    @Override
    public void initView() {
        setToolBarTitle("发现");
        // A fixed size lets RecyclerView skip measuring itself again when its items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);    // 设置LinearLayoutManager
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeToLoadLayout.setLoadMoreEnabled(false); // 设置不能上拉加载更多
        // With both directions off, the swipe layout starts neither a refresh nor a load-more.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @OnClick(R.id.tv_go_data)
    public void onClick(View v) {
         // Only tv_go_data is handled; any other id falls through and does nothing.
         switch (v.getId()){
             case R.id.tv_go_data:
                 Intent intent =new Intent(this,TableActivity.class);
                 intent.putExtra("name","1");
                 startActivity(intent);
                 break;
         }

    }

    @Override
    public void initData() {

       String data= getIntent().getStringExtra("data");
        mMap =new HashMap <>();
       // Passing mMap.getClass() makes Gson build a HashMap from the JSON object, replacing the
       // empty map created just above; for example, {"steps":"800","km":"0.6"} gives two entries.
       mMap=new Gson().fromJson(data,mMap.getClass());
        // The keys follow HashMap iteration order, not the field order in the JSON, so rows may
        // appear in a different order from the input.
        for (String key : mMap.keySet()) {
            keys.add(key);
        }
        // The adapter gets keys for the row order and the map for looking up each row's value.
        mAdapter =new AdapterSportDataAty(this,keys,mMap);
        mRecyclerView.setAdapter(mAdapter);
    }
}
