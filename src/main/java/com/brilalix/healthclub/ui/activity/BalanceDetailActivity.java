/*
 * Shows the user's balance records (收支明细) as a paged list in a RecyclerView inside a
 * SwipeToLoadLayout, with a panel for the empty case. On create it binds views and sets up the
 * list. It then fetches a network time on an IO thread, gives it to the adapter, and only then
 * loads page 1. Pull-to-refresh resets to page 1 and replaces the list, and load-more increments
 * the page and appends. mCurrentPage and mDataType are shared state read inside the request
 * callback, so they must be set before initData runs.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterBalanceListAty;
import com.brilalix.healthclub.common.beangson.BeanBalance;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <br>
 *
 * @desc 收支明细
 */
public class BalanceDetailActivity extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.iv_nothing_logo)
    ImageView ivNothingLogo;
    @Bind(R.id.tv_nothing_content)
    TextView tvNothingContent;
    @Bind(R.id.rl_nothing)
    RelativeLayout rlNothing;

    /**
     * This is the 1-based page number sent with each request. Refresh resets it to 1 and load-more
     * increments it. A load-more that returns no records steps it back, so the next load-more asks
     * for the same page again.
     */
    private int mCurrentPage;
    /**
     * onNext reads this flag to decide whether the response replaces mData or is appended to it.
     */
    private int mDataType;//下拉刷新0  上拉加载1

    /**
     * This list instance is shared with the adapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    List<BeanBalance.BYcoinInoutlistBean> mData;
    private AdapterBalanceListAty mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which configures the bound views. initData is not
        // called here, because getNetTime calls it once the time has arrived.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        getNetTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initView() {
        setToolBarTitle("收支明细");
        mCurrentPage = 1;
        mDataType = 0;
        mData = new ArrayList<>();

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more is switched off on the layout here, so only pull-to-refresh is active from
        // this setup.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mData itself, so the notify calls in onNext are what make list
        // changes visible.
        mAdapter = new AdapterBalanceListAty(this, mData);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The request carries the stored "memid" and the current page as a string. Its callbacks
        // may arrive after onDestroy has unbound the views.
        App.getRetrofitUtil().getBalanceList(mActivity, SPUtils.getString("memid"), String.valueOf(mCurrentPage), new BaseSubscriber<BeanBalance>(mActivity) {
            @Override
            public void onNext(BeanBalance beanBalance) {
                // Both indicators are stopped whichever action started the request. The null check
                // covers a response that lands after unbind.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // For a refresh, the list is replaced wholesale and the full data-set change is
                // announced.
                if (mDataType == 0) {
                    mData.clear();
                    mData.addAll(beanBalance.getBYcoinInoutlist());
                    mAdapter.notifyDataSetChanged();

                } else if (mDataType == 1) {
                    // For load-more, the records are appended and only the new range is announced.
                    // For example, with 10 rows shown and 10 more returned, position is 10 and
                    // rows 10–19 are inserted. An empty page shows a toast and undoes the earlier
                    // page increment.
                    if (beanBalance.getBYcoinInoutlist().size() != 0) {
                        int position = mAdapter.getItemCount();
                        mData.addAll(beanBalance.getBYcoinInoutlist());
                        mAdapter.notifyItemRangeInserted(position, beanBalance.getBYcoinInoutlist().size());
                    } else {
                        Toast.makeText(mActivity, "没有更多俱乐部了", Toast.LENGTH_SHORT).show();
                        mCurrentPage--;
                    }
                }
                // If the views are already unbound, the empty-state update is skipped.
                if (rlNothing == null) {
                    return;
                }
                // The empty panel is shown only when the whole list, not just this response, has
                // no records.
                if (mData.size() <= 0){
                    rlNothing.setVisibility(View.VISIBLE);
                }else{
                    rlNothing.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, the spinners are stopped so a failed request does not
                // leave refresh or load-more stuck on.
                super.onError(e);
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * TimesUtil.getNetTime runs on an IO thread, and its value is delivered on the main thread.
     * This chains the first list load after the adapter has its reference time.
     */
    private void getNetTime(){
        Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(Subscriber<? super Long> subscriber) {
                subscriber.onNext(TimesUtil.getNetTime());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The adapter gets the time before any rows are loaded, then the first
                        // page request starts.
                        mAdapter.setNowtime(aLong);
                        initData();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields (see the binder's unbind), which is what the null
        // checks in the callbacks guard against.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the mode is set to append, so onNext adds
        // the results to the end.
        mCurrentPage++;
        mDataType = 1;
        // Posting to the layout runs the request after the current load-more callback returns.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 and the mode set to replace. The request is posted with a 2 ms
        // delay so it runs outside the refresh callback.
        mCurrentPage = 1;
        mDataType = 0;
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 2);
        }
    }
}
