/*
 * Shows the group-course results for the search screen's keyword in a pull-to-refresh, load-more
 * list. Loading is lazy: once the view is built and the fragment is visible, it fetches the first
 * page and hooks the Enter key of the activity's search box to run a new search. getSearchResult
 * requests pages of 10 on an IO thread and handles the reply on the main thread. There mDataType
 * decides whether the reply replaces the list (0: refresh or new search) or is appended to it (1:
 * load more). The host activity must be SearchActivity, which supplies the keyword and the search
 * box.
 */
package com.brilalix.healthclub.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.brilalix.healthclub.adapter.AdapterSearchCourseGroup;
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

public class SearchCourseGroupFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.ivNoDataLogo)
    ImageView ivNoDataLogo;
    @Bind(R.id.tv_nodata_content)
    TextView tvNodataContent;
    @Bind(R.id.rlNoData)
    RelativeLayout rlNoData;

    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;
    /**
     * Set true only when a page comes back with a success flag. lazyLoad fetches and installs the
     * key listener only while this is false. onInvisible clears it, so the next time the fragment
     * becomes visible it reloads.
     */
    private boolean mHasLoadedOnce;
    /**
     * This list is shared with mAdapter and is changed in place, with each change then reported to
     * the adapter. It must not be replaced after initView.
     */
    private List<BeanSearchResultList.GcourselistBean> mData;
    private AdapterSearchCourseGroup mAdapter;
    /**
     * 0 marks a first-page request that replaces the list, 1 a load-more that appends.
     * getSearchResult reads it once per request.
     */
    private int mDataType;


    public static SearchCourseGroupFragment newInstance() {
        SearchCourseGroupFragment fragment = new SearchCourseGroupFragment();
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
        View view = inflater.inflate(R.layout.fragment_search_course_group, container, false);
        // The views must be bound before initView touches them. isPrepared is set only afterwards,
        // so lazyLoad cannot run against unbound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        // 标志位，标志已经初始化完成。
        isPrepared = true;
        // Tries the load now that isPrepared is true; it does nothing unless isVisible is also
        // set.
        lazyLoad();
        return view;

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isPrepared means the bound views exist; isVisible, from the base class, means the page
        // is being shown.
        if (isPrepared && isVisible) {
            if (!mHasLoadedOnce) {
                mDataType = 0;
                getSearchResult(((SearchActivity) getActivity()).keyword);

                /**
                 * 键盘搜索监听
                 */
                ((SearchActivity) getActivity()).etSearch.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down of Enter is handled, so one press starts one search
                        // instead of two.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            //隐藏键盘
                            InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                            manager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            //搜索
                            String keyword = ((SearchActivity) getActivity()).etSearch.getText().toString().trim();
                            // An empty or blank box is ignored, leaving the current keyword and
                            // results as they are.
                            if (!TextUtils.isEmpty(keyword)) {
                                ((SearchActivity) getActivity()).keyword = keyword;
                                ((SearchActivity) getActivity()).handleRecord();
                                // The new keyword is stored on the activity first, so later
                                // refresh and load-more calls and the adapter keyword set in
                                // onNext use it. mDataType 0 makes the reply replace the list.
                                mDataType = 0;
                                getSearchResult(((SearchActivity) getActivity()).keyword);
                            }
                        }
                        // Returning false lets the Enter event go on to the search box's own
                        // handling.
                        return false;
                    }
                });

            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        mHasLoadedOnce = false;
    }


    @Override
    public void initView() {
        mDataType = 0;
        mData = new ArrayList<>();
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a first page comes back with at least 10 items.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares mData and starts with the activity's current keyword. onNext updates
        // that keyword after each first-page load.
        mAdapter = new AdapterSearchCourseGroup(getActivity(), mData, ((SearchActivity) getActivity()).keyword);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    private void getSearchResult(String keyWord) {
        // Copied into a final local so each callback acts on the kind of request it was started
        // for, even if a refresh or load-more changes mDataType before the reply arrives.
        final int dataType = mDataType;
        Observable<BeanSearchResultList> meObservable = App.getRetrofitUtil().getRetrofit()
                .getSearchGCourseList(keyWord, String.valueOf(Constant.getPage(dataType, 10, mData.size())), 10);
        // Network work runs on the IO scheduler, and all callbacks run on the main thread, where
        // views may be touched.
        meObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BeanSearchResultList>() {
                    @Override
                    public void onCompleted() {
                        // swipeToLoadLayout is null after onDestroyView unbinds the views, so the
                        // spinner is stopped only while the view exists. dataType picks which
                        // spinner was started: refresh or load-more.
                        if (swipeToLoadLayout != null) {
                            if (dataType == 0) {
                                swipeToLoadLayout.setRefreshing(false);
                            } else {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Stops the same spinner as onCompleted, because a stream that fails does
                        // not also complete.
                        if (swipeToLoadLayout != null) {
                            if (dataType == 0) {
                                swipeToLoadLayout.setRefreshing(false);
                            } else {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                        // Building the dialog is wrapped, so a failure, for example with no
                        // activity attached, is only logged.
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
                                        // Retry restores the original request type and keyword. A
                                        // failed load-more therefore retries as an append, not as
                                        // a replace.
                                        mDataType = dataType;
                                        getSearchResult(keyWord);
                                    })
                                    .show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BeanSearchResultList object) {
                        // Drops replies that arrive after the view was destroyed or the fragment
                        // detached.
                        if (swipeToLoadLayout == null || getActivity() == null) {
                            return;
                        }
                        // Only a msgFlag of "1" counts as success. Any other flag shows the
                        // server's msgContent as a toast and leaves the list unchanged.
                        if ("1".equals(object.getMsgFlag())) {
                            mHasLoadedOnce = true;
                            // For example, a first page of 10 items enables load-more, a page of 7
                            // disables it, and a page of 0 shows the no-data layout.
                            if (dataType == 0) {
                                mData.clear();
                                mData.addAll(object.getGcourselist());
                                mAdapter.setKeyword(((SearchActivity) getActivity()).keyword);
                                mAdapter.notifyDataSetChanged();
                                if (mData.size() >= 10) {
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                } else {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                                if (mData.size() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rlNoData.setVisibility(View.GONE);
                                }
                            } else if (dataType == 1) {
                                // For a load-more, an adapter holding 10 items and a reply of 10
                                // appends them and reports positions 10 to 19 as inserted. A null
                                // or empty reply means there is nothing more, so only a toast is
                                // shown.
                                if (object.getGcourselist() != null && object.getGcourselist().size() > 0) {
                                    // Taken before addAll, so it is the first new position.
                                    int position = mAdapter.getItemCount();
                                    mData.addAll(object.getGcourselist());
                                    mAdapter.notifyItemRangeInserted(position, object.getGcourselist().size());
                                } else {
                                    Toast.makeText(getActivity(), "没有更多上线课程了", Toast.LENGTH_SHORT).show();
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
        mDataType = 1;
        // post runs the request after the current layout pass. mDataType is set first, so the
        // reply is appended.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                getSearchResult(((SearchActivity) getActivity()).keyword);
            }
        });
    }

    @Override
    public void onRefresh() {
        mDataType = 0;
        if (swipeToLoadLayout != null) {
            // Runs the request 2 ms later through the layout's handler with mDataType 0, so the
            // reply replaces the list.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSearchResult(((SearchActivity) getActivity()).keyword);
                }
            }, 2L);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Pending callbacks check swipeToLoadLayout for null so they skip
        // view work after this.
        ButterKnife.unbind(this);
    }
}
