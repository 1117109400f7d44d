/*
 * Shows a coach list with pull-to-refresh and load-more. Each request passes the page number and
 * the launching Intent to CoachListImpP. Each result is handed, together with the current
 * pageIndex, to the adapter's setList before the list is redrawn. The presenter is connected in
 * onCreate and released in onDestroy.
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
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.CoachListImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterCoachList;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCoachList;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.ToastUtil;

/**
 * 教练列表
 */
public class CoachListActivity extends BaseActivity implements Covenanter.ICoachListV, OnRefreshListener, OnLoadMoreListener {
    private AdapterCoachList mAdapterCoachList;
    private CoachListImpP coachListImpP;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        coachListImpP = new CoachListImpP();
        // Connects this view to the presenter. initData and release later use the same instance.
        coachListImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coachlist;
    }

    @Override
    public void setAdapterData(BeanCoachList beanCoachList) {
        if (beanCoachList != null) {
            // An empty page only shows a toast. pageIndex is not lowered, so each further
            // load-more asks for the next higher page.
            if (beanCoachList.getCoachList().size() == 0) {
                ToastUtil.showToastLong("没有更多数据了");
            }
            // The adapter receives pageIndex along with the rows, so how a page joins the list is
            // decided there, not here.
            mAdapterCoachList.setList(beanCoachList.getCoachList(), pageIndex);
            mAdapterCoachList.notifyDataSetChanged();
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void init(CoachListImpP mPresenter) {
        initView();
        // initView must run first, because it creates mAdapterCoachList, which setAdapterData
        // uses.
        initData();
    }

    private void initData() {
        // The whole Intent is passed along, so any extras the presenter needs come from how this
        // screen was launched.
        coachListImpP.initData(this,String.valueOf(pageIndex),getIntent());
    }

    private void initView() {
        setToolBarTitle("教练列表");
        mAdapterCoachList = new AdapterCoachList(this);
        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setItemAnimator(new DefaultItemAnimator());
        swipe_target.setAdapter(mAdapterCoachList);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }



    @Override
    public void onLoadMore() {
        // The page number is raised before asking, and nothing here lowers it again.
        pageIndex++;
        coachListImpP.initData(this,String.valueOf(pageIndex),getIntent());
    }

    @Override
    public void onRefresh() {
        // Page 1 is requested again, and the adapter is told it is page 1 when the result arrives.
        pageIndex = 1;
        coachListImpP.initData(this,String.valueOf(pageIndex),getIntent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        coachListImpP.release();
    }


}
