/*
 * Shows the user's answers as a paged vertical list with pull-to-refresh and load-more. onCreate
 * binds the views, connects a MyAnswerImpP presenter and sets the title. init wires the list and
 * asks for page 1. Each refresh or load-more moves pageIndex and calls getMyAnswerList, and the
 * presenter's success or error callback then updates the shared list, corrects pageIndex and stops
 * both spinners.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MyAnswerImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.MyAnswerAdapter;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.TestUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerActivity extends BaseActivity implements Covenanter.IMyAnswerV, OnRefreshListener, OnLoadMoreListener {

    private MyAnswerImpP myAnswerImpP;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private MyAnswerAdapter adapter;
    /**
     * The page last requested, starting at 1 and sent to the presenter as a string. A success on
     * page 1 clears the list, and an error above page 1 steps this back.
     */
    private int pageIndex = 1;
    private List<QAHomeBean> list;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        myAnswerImpP = new MyAnswerImpP();
        myAnswerImpP.creatConnect(this);
        setToolBarTitle("我答");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_answer;
    }

    @Override
    public void init(MyAnswerImpP myAnswerImpP) {
        list = new ArrayList<>();
        // The adapter keeps this list object. Later changes are made in place and announced with
        // notifyDataSetChanged, and the field is not reassigned after this.
        adapter = new MyAnswerAdapter(mActivity, list);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Paging restarts here for the first load, so the first request sends "1".
        pageIndex = 1;
        myAnswerImpP.getMyAnswerList(mActivity, String.valueOf(pageIndex));
    }

    @Override
    public void getMyAnswerListSuccess(BeanQAHome beanQAHome) {
        // Each success adds four entries from TestUtils.createOneQA to the list; beanQAHome is not
        // read here. A page-1 result replaces the entries already shown.
        if (pageIndex == 1) {
            list.clear();
        }
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        // Tells the adapter the whole list may have changed, which covers both the
        // cleared-and-refilled case and the appended case.
        adapter.notifyDataSetChanged();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void getMyAnswerListError() {
        // A failed load-more steps pageIndex back so the same page is asked for again.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        // Both the refresh and the load-more spinners stop, whichever gesture started the request.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, so the success handler clears the old entries.
        pageIndex = 1;
        myAnswerImpP.getMyAnswerList(mActivity, String.valueOf(pageIndex));
    }

    @Override
    public void onLoadMore() {
        // Advances before asking, for example from 2 to 3. If that request fails, the error
        // handler brings it back to 2.
        pageIndex += 1;
        myAnswerImpP.getMyAnswerList(mActivity, String.valueOf(pageIndex));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter connected in onCreate.
        myAnswerImpP.release();
    }
}
