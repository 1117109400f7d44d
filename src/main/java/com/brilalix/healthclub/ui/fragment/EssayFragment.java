/*
 * Shows a paged list of essays for one tag inside a swipe layout that supports pull-to-refresh and
 * load-more. onCreateView restores the host activity and tag, binds the views, builds the adapter,
 * and then requests the current page. A refresh resets to page 1 and empties the data, while
 * load-more raises the page number before requesting. Each response adds its essays to mList,
 * replaces the top essay, and passes that essay and the page number to the adapter. mList is
 * handed to the adapter when it is built and is afterwards changed only in place.
 */
package com.brilalix.healthclub.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterEssayList;
import com.brilalix.healthclub.common.beangson.BeanEssayContent;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class EssayFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {

    private View mView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    private AdapterEssayList adapterEssayList;
    /**
     * Page numbering starts at 1. onLoadMore raises it before a request, and onError lowers it
     * again when a later page fails.
     */
    private int mCurrentPage = 1;
    private String tagid = "";
    private List<BeanEssayContent.EssayListBean> mList = new ArrayList<>();
    private BeanEssayContent.TopEssayBean mlist2 = null;
    private RxAppCompatActivity aty;

    public EssayFragment() {
    }

    /**
     * The aty and tagid set here are read again in onCreateView, from getActivity() and the
     * arguments.
     */
    @SuppressLint("ValidFragment")
    public EssayFragment(RxAppCompatActivity aty, String tagid) {
        this.aty = aty;
        this.tagid = tagid;
        // Kept as an argument too, so a tab that the system recreates empty still loads its tag.
        Bundle args = new Bundle();
        args.putString("tagid", tagid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity must be an RxAppCompatActivity or this cast throws. The arguments must
        // hold "tagid", as the two-argument constructor ensures, or getArguments() may be null
        // here.
        aty = (RxAppCompatActivity) getActivity();
        tagid = getArguments().getString("tagid");
        mView = inflater.inflate(R.layout.fragment_essay, container, false);
        // Binding must come before initView, which uses swipe_target and swipeToLoadLayout.
        ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    /**
     * Empties the essays and the top essay without notifying the adapter. Callers call
     * notifyDataSetChanged themselves.
     */
    public void clearData(){
        mList.clear();
        mlist2 = null;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        adapterEssayList = new AdapterEssayList(aty, mList, tagid);
        // On first creation mlist2 is null and the page is 1.
        adapterEssayList.setMlist2(mlist2,mCurrentPage);
        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(aty, LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setItemAnimator(new DefaultItemAnimator());
        swipe_target.setAdapter(adapterEssayList);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The refresh indicator is turned on for every request, load-more included.
        swipeToLoadLayout.setRefreshing(true);
        App.getRetrofitUtil().essayContentFroNet(aty,tagid, String.valueOf(mCurrentPage), new BaseSubscriber<BeanEssayContent>(aty) {

            @Override
            public void onNext(BeanEssayContent beanEssayContent) {
                if (beanEssayContent!=null){
                    // Page 1 data replaces the list, which a refresh has already emptied.
                    if (mCurrentPage==1){
                        clearData();
                    }
                    // A null or empty page adds nothing, so a page past the end leaves the list as
                    // it was.
                    if (beanEssayContent.getEssayList()!=null&&beanEssayContent.getEssayList().size()>0){
                        mList.addAll(beanEssayContent.getEssayList());
                    }
                    // The top essay is replaced on every non-null response, even if the new value
                    // is null.
                    mlist2 = beanEssayContent.getTopEssay();
                }


                if (swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }

                Log.e("EssayFragment",mCurrentPage+"");
                // The adapter gets the current page number together with the top essay before it
                // redraws.
                adapterEssayList.setMlist2(mlist2,mCurrentPage);
                adapterEssayList.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back the page so the next load-more asks for the same page again. For
                // example, a failure at page 3 returns to 2, and the next load-more asks for 3.
                // Page 1 never drops below 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

        });
    }

    @Override
    public void onLoadMore() {
        // For example, from page 2 this requests page 3.
        mCurrentPage++;
        initData();
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // Clearing and notifying before the request removes the old rows at once. onNext clears
        // again for page 1 when the data arrives.
        clearData();
        adapterEssayList.notifyDataSetChanged();
        initData();
    }


}
