/*
 * Shows the user's questions as a paged list that can be filtered by one of three choices picked
 * from a pop-up. onCreate binds the views, connects a MyQuestionImpP presenter and sets the title.
 * init builds the filter choices, wires the list and the pop-up, and requests page 1. Every
 * request sends pageIndex as a string plus the real value of the filter at filterIndex. The
 * success and error callbacks update the shared list, correct pageIndex and stop both spinners.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MyQuestionImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.MyQuestionAdapter;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;
import com.brilalix.healthclub.common.beangson.FilterBean;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.dialog.FilterPopWindow;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.TestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我问
 */
public class MyQuestionActivity extends BaseActivity implements Covenanter.IMyQuestionV, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.ll_pop)
    LinearLayout llPop;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    private List<QAHomeBean> list;
    private MyQuestionImpP myQuestionImpP;
    private MyQuestionAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The position in filterList of the active filter. It starts at 0, the first entry, and only a
     * pick in the pop-up changes it.
     */
    private int filterIndex = 0;
    private int pageIndex = 1;
    /**
     * Filled in init with three FilterBean entries, each using the same text as its title and its
     * real value. filterIndex indexes into this list.
     */
    List<FilterBean> filterList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        myQuestionImpP = new MyQuestionImpP();
        myQuestionImpP.creatConnect(this);
        setToolBarTitle("我问");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    public void init(MyQuestionImpP myQuestionImpP) {
        // The filters are built before the first request at the end of init, because that request
        // reads filterList.get(filterIndex).
        filterList = new ArrayList<>();
        filterList.add(new FilterBean("默认", "默认"));
        filterList.add(new FilterBean("最新", "最新"));
        filterList.add(new FilterBean("热门", "热门"));
        list = new ArrayList<>();
        adapter = new MyQuestionAdapter(mActivity, list);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Opening goes through onNoDoubleClick, and a new pop-up is built each time the row is
        // clicked.
        llPop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A pick stores its position, shows its title in tvFilter and reloads from page 1
                // with that filter. For example, pos 1 sends "1" with the second entry's real
                // value, so the success handler clears the old entries.
                FilterPopWindow filterPopWindow = new FilterPopWindow(mActivity, filterList, new FilterPopWindow.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int pos) {
                        filterIndex = pos;
                        tvFilter.setText(filterList.get(filterIndex).getTitle());
                        pageIndex = 1;
                        myQuestionImpP.getMyQuestionList(mActivity, String.valueOf(pageIndex), filterList.get(filterIndex).getRealValue());
                    }
                });
                // Anchors the pop-up on the clicked row and passes it the trimmed filter text now
                // shown.
                filterPopWindow.showPop(v, tvFilter.getText().toString().trim());
            }
        });
        pageIndex = 1;
        myQuestionImpP.getMyQuestionList(mActivity, String.valueOf(pageIndex), filterList.get(filterIndex).getRealValue());
    }

    @Override
    public void getMyQuestionListSuccess(BeanQAHome beanQAHome) {
        // Page 1 replaces the shown entries, while later pages append. Each success adds four
        // TestUtils entries and does not read beanQAHome.
        if (pageIndex == 1) {
            list.clear();
        }
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        adapter.notifyDataSetChanged();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Both spinners are reset whichever request failed, and the filter choice is kept.
     */
    @Override
    public void getMyQuestionListError() {
        // A failed load-more steps pageIndex back so the same page is requested again.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter connected in onCreate.
        myQuestionImpP.release();
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the chosen filter but restarts paging at 1.
        pageIndex = 1;
        myQuestionImpP.getMyQuestionList(mActivity, String.valueOf(pageIndex), filterList.get(filterIndex).getRealValue());
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page under the same filter, for example page 2 after the
        // first load. If it fails, the error handler returns pageIndex to 1.
        pageIndex += 1;
        myQuestionImpP.getMyQuestionList(mActivity, String.valueOf(pageIndex), filterList.get(filterIndex).getRealValue());
    }
}
