package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterMemberList;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.common.beangson.BeanOtherAttention;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The people the account in the "attent" extra follows, paged (RU.getAttentionList). A row opens
 * the club page or the person's page, as in the member list.
 */
public class MyAttentionActivity extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private AdapterMemberList adapter;
    private String attentionId;
    private int pageIndex = 1;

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
        setToolBarTitle("关注");
        attentionId = getIntent().getStringExtra("attent");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        adapter = new AdapterMemberList(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        App.getRetrofitUtil().getAttentionList(this, attentionId, SPUtils.getString("memid"), String.valueOf(pageIndex), new BaseSubscriber<BeanOtherAttention>(this) {
            @Override
            public void onNext(BeanOtherAttention bean) {
                setList(bean.getAttentionList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopLoading();
            }
        });
    }

    /**
     * Page 1 replaces the rows and later pages are appended; an empty later page is not counted,
     * so the next load-more asks for the same page again.
     */
    private void setList(List<BeanMemeberList.MemberListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty() && pageIndex > 1) {
            pageIndex--;
            ToastUtil.showToastShort("没有更多数据了");
        } else {
            adapter.setList(list, pageIndex);
            adapter.notifyDataSetChanged();
        }
        stopLoading();
    }

    private void stopLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        initData();
    }
}
