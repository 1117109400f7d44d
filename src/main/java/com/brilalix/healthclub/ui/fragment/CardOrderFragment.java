/*
 * Shows the member's cards in a vertical list, plus course details for the card currently shown in
 * the adapter's banner, split into two groups. onCreateView binds the views, sets up the list and
 * calls lazyLoad, which runs getCard once the view is ready and visible. getCard fetches all
 * cards, builds a fresh adapter and asks getData for the first card's details. Later banner page
 * changes also go to getData, and card-choice events from the app-wide RxBus move the adapter's
 * banner selection. getData refills two lists the adapter was built with, and mCurrentOrdno lets
 * only the latest detail reply through.
 */
package com.brilalix.healthclub.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterCardOrder;
import com.brilalix.healthclub.common.beangson.BeanCardOrderDetailList;
import com.brilalix.healthclub.common.beangson.BeanCardorderDetail;
import com.brilalix.healthclub.common.beangson.BeanOrder;
import com.brilalix.healthclub.common.beangson.BeanOrderList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.activity.MyCardActivity;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public class CardOrderFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target) RecyclerView         swipeTarget;
    @Bind(R.id.swipe_refresh_header) RefreshHeaderView   swipeRefreshHeader;
    @Bind(R.id.swipe_load_more_footer) LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.iv_empty) ImageView     mIvNoDataLogo;
    @Bind(R.id.tv_empty) TextView      mTvNodataContent;
    @Bind(R.id.rl_empty) RelativeLayout mRlNoData;
    /**
     * 0 means the current request came from a refresh and 1 from load more. The detail callbacks
     * use it to decide which indicator to stop.
     */
    private              int           mDataType;
    private              List<BeanOrder>  mCardList;
    /**
     * Holds the RxBus subscriptions made in onCreateView; they are unsubscribed together in
     * onDestroyView.
     */
    private              CompositeSubscription mSubscriptions;
    private              AdapterCardOrder mAdapter;
    private              boolean       isPrepared;  // 标志位，标志已经初始化完成
    private              boolean       mHasLoadedOnce;  // 是否已被加载过一次
    /**
     * This list holds details whose ordtype is gclub, and the next holds all others. Both are
     * created in getCard and passed to the adapter, then cleared and refilled in place by getData,
     * so the adapter keeps the same list objects.
     */
    private List<BeanCardorderDetail> gcourselist;
    private List<BeanCardorderDetail> pcourselist;
    private String mCurrentOrdno;  // order number of the most recently requested card details


    public static CardOrderFragment newInstance() {
        CardOrderFragment fragment = new CardOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Refresh and load more are both disabled, so swipe gestures do not start requests. The
        // list uses a fixed-size vertical layout.
        mDataType = 0; //0 刷新 1加载更多
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads only when the views are bound (isPrepared), the fragment is visible and nothing
        // has been loaded since it last became invisible.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getCard();

    }

    private void getData(final String ordno) {
        // Recording the order number before the request lets onNext drop stale replies. Example:
        // the user pages from card A to card B; if A's reply arrives after B was requested, A no
        // longer equals mCurrentOrdno and is discarded.
        mCurrentOrdno = ordno;
        App.getRetrofitUtil().getCardOrderDetailList((BaseAty) getActivity(), ordno, new BaseSubscriber<BeanCardOrderDetailList>(getActivity()) {
            @Override
            public void onNext(BeanCardOrderDetailList orderList) {
                // Only the reply for the most recently requested card is shown.
                if (!ordno.equals(mCurrentOrdno)) {
                    return;
                }
                // The lists are cleared rather than replaced so the objects handed to the adapter
                // get the new contents before notifyDataSetChanged. The ordtype match is
                // case-sensitive, and every other value goes to pcourselist.
                gcourselist.clear();
                pcourselist.clear();
                for (BeanCardorderDetail beanCardorderDetail : orderList.getMsorderDetailList()) {
                    if (beanCardorderDetail.getOrdtype().equals("gclub")){
                        gcourselist.add(beanCardorderDetail);
                    }else {
                        pcourselist.add(beanCardorderDetail);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // View fields are null after ButterKnife.unbind, so a reply arriving after
                // onDestroyView skips the indicator. mDataType picks which indicator to stop.
                if (swipeToLoadLayout != null) {
                    if (mDataType == 0) {
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors stop the indicator the same way, so it does not keep spinning after a
                // failed request.
                if (swipeToLoadLayout != null) {
                    if (mDataType == 0) {
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }

        });
    }

    /**
     * Does nothing; load more is disabled in initView.
     */
    @Override public void onLoadMore() {

    }

    private void getCard() {
        // Requests every order (type "all") for the member id stored under memid. Each reply
        // builds new detail lists and a new adapter, replacing any earlier ones.
        App.getRetrofitUtil().getCardOrderList((BaseAty) getActivity(), "all", SPUtils.getString("memid"), new BaseSubscriber<BeanOrderList>(getActivity()) {
            @Override
            public void onNext(BeanOrderList beanOrderList) {
                // ButterKnife.unbind nulls the view fields after onDestroyView.
                if (swipeTarget == null) {
                    return;
                }
                mCardList = beanOrderList.getMsorderList();
                gcourselist = new ArrayList<>();
                pcourselist = new ArrayList<>();
                mAdapter = new AdapterCardOrder(getActivity(), mCardList,gcourselist,pcourselist);
                swipeTarget.setAdapter(mAdapter);
                // Each banner page change goes to getData, so the detail lists follow the visible
                // card.
                mAdapter.setmListener(new AdapterCardOrder.OnItemListener() {
                    @Override
                    public void onBannerPageSelected(int pos,String ordno) {
                        getData(ordno);
                    }
                });

                // An empty card list shows the empty-state image and message and requests no
                // details. Otherwise the first card's details are loaded.
                if (mCardList.size()==0){
                    mRlNoData.setVisibility(View.VISIBLE);
                    mIvNoDataLogo.setImageResource(R.mipmap.no_membership_card);
                    mTvNodataContent.setText("暂无会员卡");
                }else {
                    mRlNoData.setVisibility(View.GONE);
                    //展示第一个
                    getData(beanOrderList.getMsorderList().get(0).getOrdno());
                }

            }

        });
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing the flag lets the next lazyLoad fetch the cards again once the fragment is
        // visible.
        mHasLoadedOnce = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_order, container, false);
        // Views must be bound and isPrepared set before lazyLoad, because lazyLoad returns early
        // while isPrepared is false.
        ButterKnife.bind(this, view);
        initView();
        initData();
        isPrepared = true;
        lazyLoad();
        RxBus rxBusSingleton = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // publish makes the bus stream connectable. The subscriber is attached first and connect
        // is called last, so no event goes out before the subscriber exists. Both subscriptions
        // are added to mSubscriptions so onDestroyView stops them together.
        ConnectableObservable<Object> tapEventEmitter = rxBusSingleton.asObservable().publish();
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        try {
                            if (event instanceof MyCardActivity.CardChooseEvent) {
                                // Selects the banner position of the card whose order number
                                // matches the event. If several cards match, the last index wins;
                                // with no match, nothing changes. Exceptions are caught here so
                                // one bad event does not end the subscription.
                                for (int i=0;i<mCardList.size();i++){
                                    if (mCardList.get(i).getOrdno().equals(((MyCardActivity.CardChooseEvent) event).getOrdno())){
                                        mAdapter.setSelectBannerPos(i);
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        mSubscriptions.add(tapEventEmitter.connect());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bus delivery stops first; unbind then nulls the view fields that the request callbacks
        // check.
        mSubscriptions.unsubscribe();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onRefresh() {
        // Marks the request as a refresh so the callbacks stop the refresh indicator, then reruns
        // getCard after a 2 ms delay through the layout view. Nothing is posted once the views are
        // unbound.
        mDataType = 0;
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    getCard();
                }
            }, 2);
        }
    }
}
