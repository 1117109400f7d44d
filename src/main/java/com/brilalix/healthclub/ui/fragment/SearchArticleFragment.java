/*
 * Shows article search results for the host SearchActivity's keyword in a RecyclerView with
 * pull-to-refresh and load-more. onCreateView binds the views, sets up the list and adapter, and
 * then calls lazyLoad. lazyLoad runs the first search once the view exists and is visible, and it
 * hooks the activity's search box so Enter starts a new search. Every request goes through
 * getSearchResult, which reads the shared mDataType: mode 0 replaces mData and mode 1 appends to
 * it. The host activity must be a SearchActivity, because the code casts getActivity() to it
 * throughout.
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
import com.brilalix.healthclub.adapter.AdapterSearchArticle;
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
 * 搜索文章列表
 */
public class SearchArticleFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {

    private AdapterSearchArticle mAdapter;
    /**
     * After initView this list is never reassigned, only cleared and added to, so the adapter
     * built in initView keeps working with the same object.
     */
    private List<BeanSearchResultList.EssaylistBean> mData;
    /**
     * Request mode: 0 replaces the list from the first page, 1 appends the next page. Each
     * request copies it when it starts, so its response is handled in that mode.
     */
    private int mDataType;//0刷新 1加载


    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.rlNoData)
    RelativeLayout rlNoData;
    @Bind(R.id.ivNoDataLogo)
    ImageView ivNoDataLogo;
    @Bind(R.id.tv_nodata_content)
    TextView tvNodataContent;

    /**
     * lazyLoad does nothing until this flag is set, so it cannot touch unbound views.
     */
    private boolean isPrepared;// 标志位，View已经初始化完成。
    /**
     * Set on each successful response and cleared in onInvisible. A later lazyLoad that passes its
     * other checks therefore searches again.
     */
    private boolean mHasLoadedOnce;   //是否已加载过


    /**
     * Takes no arguments because the search keyword is always read from the host SearchActivity.
     */
    public static SearchArticleFragment newInstance() {
        SearchArticleFragment fragment = new SearchArticleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_article, container, false);
        // Binding must come before initView, which uses swipeToLoadLayout and swipeTarget straight
        // away.
        ButterKnife.bind(this, view);

        initView();
        initData();
        // The flag is set just before the call to lazyLoad, so that call can run the first search
        // if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. Responses that arrive later are ignored by the
        // null checks in getSearchResult's callbacks.
        ButterKnife.unbind(this);
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The search goes ahead only when the views are ready, the fragment is visible, and no
        // search has succeeded since it last became invisible. For example, a second call after a
        // successful load returns here.
        if (!isPrepared || !isVisible || mHasLoadedOnce) return;
        mDataType = 0;
        //查找
        getSearchResult(((SearchActivity) getActivity()).keyword);

        //监听软键盘
        ((SearchActivity) getActivity()).etSearch.setOnKeyListener(new View.OnKeyListener() {
            // Each time lazyLoad passes its guard it installs a new listener on the search box,
            // replacing the previous one.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //判断是否点击软键盘查找按钮
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the keyword is read, on the key-down of Enter
                    // only, so one press does not search twice.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //获取关键字
                    String keyword = ((SearchActivity) getActivity()).etSearch.getText().toString().trim();
                    // If the trimmed text is blank, nothing happens: the keyword and the history
                    // stay unchanged and no request is sent.
                    if (TextUtils.isEmpty(keyword)) {
                        return false;
                    }
                    ((SearchActivity) getActivity()).keyword = keyword;
                    //存储历史记录
                    ((SearchActivity) getActivity()).handleRecord();
                    // Mode 0 makes the new keyword's results replace the current list, starting
                    // from the first page.
                    mDataType = 0;
                    getSearchResult(((SearchActivity) getActivity()).keyword);
                }
                // Returning false leaves the key event unconsumed in every case, so the EditText
                // still gets it.
                return false;
            }
        });
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing the flag makes the next lazyLoad repeat the search with the activity's current
        // keyword.
        mHasLoadedOnce = false;
    }


    @Override
    public void initView() {
        mDataType = 0;
        mData = new ArrayList<>();
        //下拉加载
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a refresh returns a full page of 10 or more items.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        //初始化recyclerView
        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts with the keyword known now, and each successful refresh updates it
        // through setKeyword.
        mAdapter = new AdapterSearchArticle(getActivity(), mData, ((SearchActivity) getActivity()).keyword);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }


    /**
     * 搜索结果
     */
    private void getSearchResult(String keyword) {
        // The mode is copied when the request starts. The callbacks therefore act on this
        // request's mode even if a later swipe changes mDataType before the response arrives.
        final int dataType = mDataType;
        // The page number comes from Constant.getPage, given the mode, the page size 10 and the
        // current item count. The same 10 is also sent as the page size.
        Observable<BeanSearchResultList> meObservable = App.getRetrofitUtil().getRetrofit().getSearchArticleList(
                keyword,
                String.valueOf(Constant.getPage(dataType, 10, mData.size())),
                10);
        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // where the views may be changed.
        meObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BeanSearchResultList>() {
                    @Override
                    public void onCompleted() {
                        // This stops only the indicator that matches this request's mode. The
                        // layout is null once the view has been unbound.
                        if (swipeToLoadLayout != null) {
                            if (dataType == 0) {     //下拉刷新
                                swipeToLoadLayout.setRefreshing(false);
                            } else {
                                swipeToLoadLayout.setLoadingMore(false);  //加载更多
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (swipeToLoadLayout != null) {
                            if (dataType == 0) {     //下拉刷新
                                swipeToLoadLayout.setRefreshing(false);
                            } else {
                                swipeToLoadLayout.setLoadingMore(false);  //加载更多
                            }
                        }
                        // The try keeps any exception from building or showing the dialog inside
                        // this callback.
                        try {
                            new MaterialDialog.Builder(getActivity())
                                    .title("网络加载失败")
                                    .negativeColor(Color.parseColor("#Fb8435"))
                                    .positiveColor(Color.parseColor("#Fb8435"))
                                    .content("请检查网络设置")
                                    .negativeText("刷新")
                                    .positiveText("设置")
                                    .onPositive((dialog, which) -> {
                                        // The "设置" button opens the system wireless settings and
                                        // does not retry.
                                        NetworkUtils.openWirelessSettings(getActivity());
                                    }).onNegative((dialog, which) -> {
                                // The "刷新" button closes the dialog and repeats the request.
                                dialog.dismiss();
                                // The mode is set back to this request's value, since mDataType
                                // may have changed since the request started.
                                mDataType = dataType;
                                getSearchResult(keyword);
                            }).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BeanSearchResultList object) {
                        // The response is dropped if the view has been unbound or the fragment has
                        // no activity.
                        if (swipeToLoadLayout == null || getActivity() == null) return;
                        // Only a message flag of "1" counts as success. Any other value shows the
                        // server's message content as a toast and leaves the list as it is.
                        if ("1".equals(object.getMsgFlag())) {
                            mHasLoadedOnce = true;
                            if (dataType == 0) {     //下拉刷新
                                mData.clear();
                                mData.addAll(object.getEssaylist());
                                mAdapter.setKeyword(((SearchActivity) getActivity()).keyword);
                                mAdapter.notifyDataSetChanged();
                                //设置加载更多是否可用
                                if (mData.size() >= 10) {
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                } else {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                                // An empty result shows the no-data layout instead of a blank
                                // list.
                                if (mData.size() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rlNoData.setVisibility(View.GONE);
                                }
                            } else if (dataType == 1) {  //加载更多
                                if (null != object.getEssaylist() && object.getEssaylist().size() > 0) {
                                    // New rows are inserted starting at the adapter's count before
                                    // the append. For example, with 10 rows shown and 10 new ones,
                                    // positions 10 through 19 are inserted.
                                    int position = mAdapter.getItemCount();
                                    mData.addAll(object.getEssaylist());
                                    mAdapter.notifyItemRangeInserted(position, object.getEssaylist().size());
                                } else {
                                    // When a page comes back null or empty, a toast is shown and
                                    // load-more stays enabled.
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
        // The mode is set before posting. The request then runs on a later pass of the main
        // thread's message queue.
        mDataType = 1;
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                getSearchResult(((SearchActivity) getActivity()).keyword);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Mode 0 reloads from the first page. The request is posted with a 2 ms delay, and only
        // while the view is still bound.
        mDataType = 0;
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSearchResult(((SearchActivity) getActivity()).keyword);
                }
            }, 2L);
        }

    }
}
