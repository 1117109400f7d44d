/*
 * Shows search results (group courses, personal courses, members and articles) in a
 * pull-to-refresh RecyclerView and relays category clicks over an app-wide RxBus. onCreateView
 * binds the views, sets up the swipe layout and list, marks the fragment prepared and calls
 * lazyLoad. lazyLoad fetches only while visible and not yet loaded, and onInvisible clears the
 * loaded flag so the next visible pass fetches again. A pull-down calls onRefresh, which posts a
 * new fetch. Each response replaces the adapter and toggles the empty-state view, and the
 * request's completion or error stops the refresh spinner.
 */
package com.brilalix.healthclub.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterSearchAll;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.activity.CardContentActivity;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.rx.RxBus;

public class CardAllFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.rlNoData)
    RelativeLayout rlNoData;

    /**
     * Rebuilt on every response instead of being updated in place.
     */
    private AdapterSearchAll mAdapter;
    private BeanSearchResultList mData;
    private RxBus mRxBus;
    /**
     * Chooses which spinner the end of a request stops: 0 means the pull-down refresh. Each
     * assignment here sets it to 0.
     */
    private int mDataType;

    /**
     * Set only once the views are bound in onCreateView. Until then lazyLoad returns early,
     * because a response would need the list and empty-state views.
     */
    private boolean isPrepared;
    /**
     * 标志位，标志已经加载过数据
     */
    private boolean mHasLoadedOnce;


    public static CardAllFragment newInstance() {


        CardAllFragment fragment = new CardAllFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        mDataType = 0;
        //设置下拉刷新的控件
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only pull-down refresh is active; the footer view is bound, but load-more stays switched
        // off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setHasFixedSize(true);
        //设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // For example, the first call from onCreateView, with the fragment visible and nothing
        // loaded, passes all three checks and fetches. A later call after a response has set
        // mHasLoadedOnce returns at once.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getSearchResultList("");


    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing the flag makes lazyLoad fetch fresh results the next time the fragment becomes
        // visible.
        mHasLoadedOnce = false;
    }

    @Override
    public void initData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();

        // Must be set before lazyLoad runs, or it returns without fetching.
        isPrepared = true;
        lazyLoad();
        // The click listeners attached on each response read mRxBus, so it has to be assigned
        // before any result item is clicked.
        mRxBus = App.getRxBusSingleton();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all five bound views. The refresh and request callbacks check those views for null
        // because of this.
        ButterKnife.unbind(this);


    }




    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

            // Marks the request as a refresh, so its completion stops the refresh spinner rather
            // than the load-more one.
            mDataType = 0;
            if (swipeToLoadLayout != null) {
                // The fetch runs from a Runnable posted to the layout with a 2 ms delay. The null
                // check skips the post once the views are unbound.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSearchResultList("");
                    }
                }, 2);

            }
        }



    /**
     * Every caller here passes an empty search string. The hosting activity must be a BaseAty, or
     * the cast throws before any request is made. The subscriber gets onNext and then onCompleted,
     * or else onError.
     */
    public void getSearchResultList(String SearchContent) {
        App.getRetrofitUtil().getSearchResultList(((BaseAty) getActivity()), SearchContent, new BaseSubscriber<BeanSearchResultList>(getActivity()) {
            @Override
            public void onNext(BeanSearchResultList beanSearchResultList) {
                // The request can finish after onDestroyView, when unbind has nulled the views.
                if (swipeTarget == null) {
                    return;
                }

                // A new adapter replaces the old one on each response, so the list shows only the
                // latest result set.
                mAdapter = new AdapterSearchAll(getActivity(),beanSearchResultList,"");

                swipeTarget.setAdapter(mAdapter);
                mAdapter.setClickListener(new AdapterSearchAll.ClickListener() {
                    @Override
                    public void goGCourse() {
                        CardContentActivity.ChangeResultEvent mChangeResultEvent = new CardContentActivity.ChangeResultEvent();
                        // pos is the tab index (0 all, 1 group, 2 personal); people and articles have
                        // no tab here and stay on "all". Without observers the click sends nothing.
                        mChangeResultEvent.setPos(1);
                        if (mRxBus.hasObservers()) {
                            mRxBus.send(mChangeResultEvent);
                        }
                    }

                    @Override
                    public void goPCourse() {
                        CardContentActivity.ChangeResultEvent mChangeResultEvent = new CardContentActivity.ChangeResultEvent();
                        // A personal-course click selects tab 2.
                        mChangeResultEvent.setPos(2);
                        if (mRxBus.hasObservers()) {
                            mRxBus.send(mChangeResultEvent);
                        }
                    }

                    @Override
                    public void goPeople() {

                        CardContentActivity.ChangeResultEvent mChangeResultEvent = new CardContentActivity.ChangeResultEvent();
                        mChangeResultEvent.setPos(0);
                        if (mRxBus.hasObservers()) {
                            mRxBus.send(mChangeResultEvent);
                        }

                    }

                    @Override
                    public void goArticle() {
                        CardContentActivity.ChangeResultEvent mChangeResultEvent = new CardContentActivity.ChangeResultEvent();
                        mChangeResultEvent.setPos(0);
                        if (mRxBus.hasObservers()) {
                            mRxBus.send(mChangeResultEvent);
                        }
                    }
                });

                /**
                 * 0G 0P 0人 0文章
                 */
                if(beanSearchResultList.getGcourselist().size()==0&&
                        beanSearchResultList.getPcourselist().size()==0&&
                        beanSearchResultList.getMemberlist().size()==0&&
                        beanSearchResultList.getEssaylist().size()==0){

                    // Shown only when all four lists are empty. A single entry in any list hides
                    // it; for example, one article and nothing else keeps the results visible.
                    rlNoData.setVisibility(View.VISIBLE);

                }else {

                    rlNoData.setVisibility(View.GONE);
                }

                // Set only after a successful response, so a failed request leaves lazyLoad free
                // to fetch again on a later call.
                mHasLoadedOnce = true;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after onNext. With mDataType at 0 it stops the pull-down spinner, and the
                // null check skips this when the views are already unbound.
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
                // An error ends the request without onCompleted, so the spinner has to be stopped
                // here as well, or it would keep spinning.
                super.onError(e);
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

}
