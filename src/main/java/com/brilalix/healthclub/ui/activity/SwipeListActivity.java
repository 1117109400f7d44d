package com.brilalix.healthclub.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The small list screens of clubs, food and people (ClubListActivity, CateringListActivity,
 * MyAttentionActivity, MyFansActivity): a pull-to-refresh list (activity_swipe_list) of the rows
 * one call answers. A paged screen also loads more: page 1 replaces the rows, later pages are
 * appended, and an empty later page is not counted, so the next load-more asks for it again.
 */
public abstract class SwipeListActivity<T> extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    protected final List<T> rows = new ArrayList<>();
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView.Adapter adapter;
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

    /** The toolbar title. */
    protected abstract String title();

    /** The adapter showing {@link #rows}. */
    protected abstract RecyclerView.Adapter createAdapter();

    /** Asks for page {@code pageIndex}; the answer goes to {@link #setPage}. */
    protected abstract void load(String pageIndex);

    /** False when one answer holds the whole list. */
    protected boolean paged() {
        return true;
    }

    @Override
    public void initView() {
        setToolBarTitle(title());
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        adapter = createAdapter();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(paged());
    }

    @Override
    public void initData() {
        load(String.valueOf(pageIndex));
    }

    protected void setPage(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty() && pageIndex > 1) {
            pageIndex--;
            ToastUtil.showToastShort("没有更多数据了");
        } else {
            if (pageIndex == 1) {
                rows.clear();
            }
            rows.addAll(list);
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

    /** Ends the refresh or load-more when the call fails. */
    protected abstract class PageSubscriber<B> extends BaseSubscriber<B> {

        protected PageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (pageIndex > 1) {
                pageIndex--;
            }
            stopLoading();
        }
    }
}
