/*
 * Shows a pull-to-refresh, paged list of people who can answer a question, in the mode given by
 * the type argument. onCreateView binds the views and connects a ChooseAnswerImpP presenter. The
 * presenter contract's init builds the adapter and requests page 1. pageIndex is shared by
 * refresh, load-more and both response callbacks, which also stop the refresh and load-more
 * spinners. In the three choosing modes, tapping an answerer opens PostQuestionActivity; a
 * successful result closes the host activity.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ChooseAnswerImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.PostQuestionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.AnswerAdapter;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.TestUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAnswerFragment extends BaseFrg implements Covenanter.IChooseAnswerV, OnRefreshListener, OnLoadMoreListener {

    /**
     * Argument key for the mode. The TYPE_ values are passed on to AnswerAdapter, and only the
     * three _CHOOSE values make items tappable here.
     */
    public static final String PARA_TYPE = "PARA_TYPE";
    public static final String TYPE_COACH = "TYPE_COACH";
    public static final String TYPE_SALE = "TYPE_SALE";
    public static final String TYPE_MANAGER = "TYPE_MANAGER";
    public static final String TYPE_COACH_CHOOSE = "TYPE_COACH_CHOOSE";
    public static final String TYPE_SALE_CHOOSE = "TYPE_SALE_CHOOSE";
    public static final String TYPE_MANAGER_CHOOSE = "TYPE_MANAGER_CHOOSE";
    //视图控制
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    //Adapter
    private AnswerAdapter adapter;
    //LayoutManager
    private LinearLayoutManager layoutManager;

    private List<QAHomeBean> list;
    //传递参数
    private String type;
    //ImpP
    private ChooseAnswerImpP chooseAnswerImpP;


    /**
     * onCreateView reads the mode back from the arguments, so the fragment has to be created
     * through this method for getArguments() to be non-null.
     */
    public static ChooseAnswerFragment newInstance(String type) {
        ChooseAnswerFragment fragment = new ChooseAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_answer, container, false);
        // Views are bound before the presenter is connected, so the fields are ready for any
        // presenter callback.
        ButterKnife.bind(this, view);
        type = getArguments().getString(PARA_TYPE);
        chooseAnswerImpP = new ChooseAnswerImpP();
        chooseAnswerImpP.creatConnect(this);
        return view;
    }

    @Override
    public void init(ChooseAnswerImpP chooseAnswerImpP) {
        initView();
        initData();
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        adapter = new AnswerAdapter(getActivity(), list, type);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        if (TYPE_COACH_CHOOSE.equals(type) || TYPE_SALE_CHOOSE.equals(type) || TYPE_MANAGER_CHOOSE.equals(type)) {
            adapter.setOnClickItemListen(new AnswerAdapter.OnClickItemListen() {
                @Override
                public void onClickItem(View view, QAHomeBean bean) {
                    Intent i = new Intent(getActivity(), PostQuestionActivity.class);
                    i.putExtra("PARA_ANSWER_MEMID", bean.getMemid());
                    // The selected answerer's memid is passed under "PARA_ANSWER_MEMID".
                    // REQUEST_CODE lets onActivityResult recognise this reply.
                    startActivityForResult(i, REQUEST_CODE);
                }
            });
        }
    }

    @Override
    public void initData() {
        // Resetting to page 1 makes the success callback clear the list instead of appending to
        // it.
        pageIndex = 1;
        chooseAnswerImpP.getAnswerList(getActivity(), String.valueOf(pageIndex));
    }

    @Override
    public void getAnswerListSuccess(BeanQAHome beanQAHome) {
        // Only a page-1 response clears the list, so a refresh replaces the rows while later pages
        // add to them.
        if (pageIndex == 1) {
            list.clear();
        }
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        adapter.notifyDataSetChanged();
        // The layout field is null after onDestroyView unbinds the views, so a response that
        // arrives late only updates the data.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void getAnswerListError() {
        // Undoes the increment made by onLoadMore and never goes below 1. For example, if page 3
        // fails, the index returns to 2.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * The current page, starting at 1. It is raised by onLoadMore, reset by initData and
     * onRefresh, and lowered on errors.
     */
    private int pageIndex = 1;


    @Override
    public void onRefresh() {
        pageIndex = 1;
        chooseAnswerImpP.getAnswerList(getActivity(), String.valueOf(pageIndex));
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request and is lowered again in getAnswerListError. A
        // load-more after a failure therefore asks for the failed page again.
        pageIndex++;
        chooseAnswerImpP.getAnswerList(getActivity(), String.valueOf(pageIndex));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The presenter is released after the views are unbound, which ends its use by this
        // fragment's view.
        chooseAnswerImpP.release();
    }

    /**
     * Request code for PostQuestionActivity, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 51;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match. Only then is the whole host activity
        // finished, closing the choosing screen once the question has been posted.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE == requestCode) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
