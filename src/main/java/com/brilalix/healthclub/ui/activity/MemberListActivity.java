/*
 * Shows a paged member list with pull-to-refresh and load-more. onCreate binds the views and
 * connects a presenter. init, from the view interface, builds the RecyclerView, registers this
 * activity as both swipe listeners and requests page 1. Refresh resets pageIndex to 1 and
 * load-more increments it, and each request passes the page as a string plus the launching Intent
 * to the presenter. Results arrive through setAdapterData, which hands the list and current page
 * to the adapter and stops both loading indicators. onDestroy releases the presenter.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.MemberListImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterMemberList;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.ToastUtil;

public class MemberListActivity extends BaseActivity implements Covenanter.IMemberListV, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;
    private MemberListImpP memberListImpP;
    /**
     * Pages count from 1. setAdapterData forwards this same counter to the adapter, so it reflects
     * the most recently requested page, not the page that answered.
     */
    private int pageIndex = 1;
    private AdapterMemberList adapterMemberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before initView reads swipe_target and swipeToLoadLayout, or they
        // are still null there.
        ButterKnife.bind(this);
        memberListImpP = new MemberListImpP();
        memberListImpP.creatConnect(this);
    }


    @Override
    public void onLoadMore() {
        // The counter is incremented before the request, so starting from page 1 the first
        // load-more asks for "2", the next for "3".
        pageIndex++;
        memberListImpP.initData(this, String.valueOf(pageIndex), getIntent());
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means the next result reaches the adapter tagged as page 1.
        pageIndex = 1;
        memberListImpP.initData(this, String.valueOf(pageIndex), getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memberlist;
    }

    @Override
    public void init(MemberListImpP memberListImpP) {
        // The adapter and listeners are set up before the first request, so a response always
        // finds an adapter to fill.
        initView();
        initData();
    }

    private void initData() {
        memberListImpP.initData(this, String.valueOf(pageIndex), getIntent());
    }

    private void initView() {
        setToolBarTitle("会员列表");
        adapterMemberList = new AdapterMemberList(this);
        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setItemAnimator(new DefaultItemAnimator());
        swipe_target.setAdapter(adapterMemberList);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setAdapterData(BeanMemeberList beanMemeberList) {
        // A null result is ignored entirely, including the indicator reset below.
        if (beanMemeberList != null) {
            // An empty page still shows the toast and is then passed to the adapter with the
            // current pageIndex.
            if(beanMemeberList.getMemberList().size()==0){
                ToastUtil.showToastLong("没有更多数据了");
            }
            adapterMemberList.setList(beanMemeberList.getMemberList(),pageIndex);
            adapterMemberList.notifyDataSetChanged();
            // Both indicators are cleared whichever gesture started the request.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class finishes its own teardown.
        memberListImpP.release();
    }
}
