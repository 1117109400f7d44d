/*
 * Loads personal-course search results page by page into a RecyclerView inside a
 * SwipeToLoadLayout; a pull-to-refresh replaces the list and a load-more appends to it.
 * onCreateView binds the views, sets up the list and attempts the first load through lazyLoad.
 * onRefresh and onLoadMore set mDataType and then call getSearchResult, whose subscriber runs the
 * request on an IO thread and handles the reply on the main thread. mData is shared with the
 * adapter, so each change to it is followed by an adapter notify call.
 */
package com.brilalix.healthclub.ui.fragment;

import android.graphics.Color;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterSearchCoursePerson;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;
import brilalix.mxbutilscodelibrary.NetworkUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the personal-course search results as a paged list with pull-to-refresh and load-more,
 * for the empty keyword (hosted by CardContentActivity).
 */
public class CardCoursePersionFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.ivNoDataLogo)
    ImageView ivNoDataLogo;
    @Bind(R.id.tv_nodata_content)
    TextView tvNodataContent;
    @Bind(R.id.rlNoData)
    RelativeLayout rlNoData;
    /**
     * Built over the mData list itself, not over a copy, so adding to mData changes what the
     * adapter shows.
     */
    private AdapterSearchCoursePerson mAdapter;
    private List<BeanSearchResultList.PcourselistBean> mData;
    private int mDataType = 0;//0 下拉刷新数据 1 上啦加载更多数据

    /**
     * Becomes true only once views and mData exist, so lazyLoad cannot start a request before
     * onCreateView has run.
     */
    private boolean isPrepared;
    /**
     * Set only after a successful reply and reset on invisibility, so each time the fragment
     * becomes visible again it reloads once.
     */
    private boolean mHasLoadedOnce;

    /**
     * Takes no arguments, because every request uses an empty keyword.
     */
    public static CardCoursePersionFragment newInstance() {
        CardCoursePersionFragment fragment = new CardCoursePersionFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_course_persion, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        // Set after initView so that the lazyLoad call below and later visibility calls find
        // swipeToLoadLayout and mData ready.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Skips the load when the view is not built yet, the fragment is not visible (isVisible is
        // inherited from BaseFrg), or a load has already succeeded; a failed load leaves
        // mHasLoadedOnce false, so the next visible call retries.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mDataType = 0;
        getSearchResult("");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing the flag makes the next lazyLoad after the fragment becomes visible fetch page
        // one again.
        mHasLoadedOnce = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why the request callbacks check
        // swipeToLoadLayout before using it.
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        mDataType = 0;
        mData = new ArrayList<BeanSearchResultList.PcourselistBean>();
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a refresh returns at least one full page of 10.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AdapterSearchCoursePerson(getActivity(), mData, "");
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    private void getSearchResult(String keyword) {
        // Captured so that the callbacks act on the mode that was in effect when this request
        // started, even if a refresh or load-more changes mDataType while it is in flight.
        final int dataType = mDataType;
        // The page number comes from Constant.getPage, using the mode, a page size of 10 and the
        // current item count; the page size 10 must match the full-page checks in onNext.
        Observable< BeanSearchResultList> meObservable =
                App.getRetrofitUtil().getRetrofit()
                        .getSearchPCourseList(keyword, String.valueOf(Constant.getPage(dataType,10,mData.size())), 10);
        meObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber< BeanSearchResultList>() {
                    @Override
                    public void onCompleted() {
                        // The spinner to stop depends on the captured mode: the refresh header for
                        // 0, the load-more footer otherwise.
                        if (swipeToLoadLayout != null) {
                            if (dataType == 0) {//下拉刷新
                                swipeToLoadLayout.setRefreshing(false);
                            } else { //上啦加载更多
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (swipeToLoadLayout != null) {
                            if (dataType == 0) {//下拉刷新
                                swipeToLoadLayout.setRefreshing(false);
                            } else { //上啦加载更多
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }

                        // Any exception while building or showing the dialog is printed and
                        // swallowed, so the error path does not throw.
                        try {
                            new MaterialDialog.Builder(getActivity())
                                    .title("网络加载失败")
                                    .negativeColor(Color.parseColor("#Fb8435"))
                                    .positiveColor(Color.parseColor("#Fb8435"))
                                    .content("请检查网络设置")
                                    .negativeText("刷新")
                                    .positiveText("设置")
                                    .onPositive((dialog, which) -> NetworkUtils.openWirelessSettings(getActivity()))
                                    .onNegative((dialog, which) -> {
                                        dialog.dismiss();
                                        // Restores the mode of the failed request before retrying,
                                        // so a failed load-more retries as a load-more and a
                                        // failed refresh retries as a refresh.
                                        mDataType = dataType;
                                        getSearchResult("");
                                    })
                                    .show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BeanSearchResultList object) {
                        // The reply can arrive after the view is destroyed or the fragment is
                        // detached; in that case it is dropped.
                        if (swipeToLoadLayout == null || getActivity() == null) {
                            return;
                        }
                        // Only a msgFlag of "1" is treated as success; any other value shows the
                        // server's msgContent and leaves the list unchanged.
                        if ("1".equals(object.getMsgFlag())) {
                            mHasLoadedOnce = true;
                            if (dataType == 0) {//下拉刷新
                                mData.clear();
                                mData.addAll(object.getPcourselist());
                                mAdapter.notifyDataSetChanged();
                                // A full page hints at more data: 10 items enables load-more,
                                // while 7 items disables it because the server had fewer than a
                                // page.
                                if (mData.size() >= 10) {
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                } else {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                                // The no-data panel is shown only after a refresh that returns
                                // nothing; a load-more never changes it.
                                if (mData.size() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rlNoData.setVisibility(View.GONE);
                                }
                            } else if (dataType == 1) {//上拉加载更多

                                if(object.getPcourselist() !=null && object.getPcourselist().size()>0){
                                    // The item count before appending is where the new rows start:
                                    // with 10 items shown and 10 more returned, rows 10 to 19 are
                                    // announced as inserted, which avoids rebinding the existing
                                    // rows.
                                    int position = mAdapter.getItemCount();
                                    mData.addAll(object.getPcourselist());
                                    mAdapter.notifyItemRangeInserted(position, object.getPcourselist().size());

                                }else{
                                    // An empty page ends the paging for the user, but load-more
                                    // stays enabled, so a further pull requests the same page
                                    // again.
                                    Toast.makeText(getActivity(),"没有更多上线课程了",Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            Toast.makeText(getActivity(), object.getMsgContent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // mDataType is set before the request is posted, so getSearchResult reads mode 1 when the
        // queued Runnable runs on the layout's message queue.
        mDataType = 1;
        // Card courses are listed with an empty keyword, as on the first load.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                getSearchResult("");
            }
        });
    }

    @Override
    public void onRefresh() {
        mDataType = 0;
        if (swipeToLoadLayout != null) {
            // The refresh request is posted with a 2 ms delay on the layout's queue, and the null
            // check covers a refresh callback arriving after unbind.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSearchResult("");
                }
            }, 2);
        }

    }
}
