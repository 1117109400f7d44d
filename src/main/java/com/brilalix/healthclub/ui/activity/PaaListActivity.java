/*
 * Shows a pull-to-refresh list of history records fetched ten at a time from the server. Refresh
 * and load-more both set mDataType and then post a call to initData(). initData() copies mDataType
 * into a final local before the request, so the callbacks act on the mode the request was made in.
 * A refresh replaces mData, and a load-more appends to it. mData is the same list given to the
 * adapter, so each change is followed by a notify call. Tapping a row opens PaaActivity with that
 * record and closes this screen, and a long press asks to delete the record, then refreshes.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brilalix.healthclub.adapter.AdapterTzbgHistory;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.common.beangson.BeanBBcadataList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

public class PaaListActivity extends BaseAty implements OnRefreshListener,OnLoadMoreListener{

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
    @Bind(R.id.activity_paa_list)
    LinearLayout activityPaaList;

    /** 0 = refresh, 1 = load more */
    private int mDataType;
    /**
     * This is the adapter's own backing list, so clearing or adding to it changes what the
     * RecyclerView shows.
     */
    private List<BeanBBcadata> mData;
    private AdapterTzbgHistory mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBarTitle("历史记录");
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paa_list;
    }

    @Override
    public void initView() {
        // Starts in refresh mode, so the first initData() call from onCreate replaces the list
        // instead of appending.
        mDataType = 0;
        mData = new ArrayList<>();
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a refresh returns at least one full page of ten rows.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AdapterTzbgHistory(mActivity,mData);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterTzbgHistory.OnItemClickListener() {
            @Override
            public void onItemClick(String data, String bcaid) {
                Intent intent = new Intent(mActivity,PaaActivity.class);
                intent.putExtra("date",data);
                intent.putExtra("bcaid",bcaid);
                mActivity.startActivity(intent);
                // Closing this activity means returning from PaaActivity does not come back to
                // this list.
                finish();
            }

            @Override
            public void onLongClick(String bcaid) {
                new MaterialDialog.Builder(mActivity)
                        .content("定删除这条记录?")
                        .positiveColor(getResources().getColor(R.color.colorTextPrimary))
                        .positiveText("确认")
                        .onPositive((dialog, which) -> {
                            deleteItem(bcaid);
                        })
                        .negativeColor(getResources().getColor(R.color.colorTextPrimary))
                        .negativeText("取消")
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    private void deleteItem(String bcaid) {
        App.getRetrofitUtil().delBcadata(mActivity, bcaid, new BaseSubscriber<BaseBean>(mActivity) {
            @Override
            public void onNext(BaseBean baseBean) {
                // Reloads the list from the first page instead of removing the row locally.
                onRefresh();
            }
        });
    }


    @Override
    public void initData() {
        // Frozen here because a later onRefresh or onLoadMore can change mDataType before this
        // response arrives.
        final int dataType = mDataType;
        // The page is derived from the mode, the page size of ten and how many rows are already
        // loaded. For example, after a refresh of ten rows, a load-more asks with a count of ten.
        App.getRetrofitUtil().getAnalysisList(mActivity, SPUtils.getString("memid"), ""
                ,String.valueOf(Constant.getPage(mDataType,10,mData.size())), 10
                , new BaseSubscriber<BeanBBcadataList>(mActivity) {
                    @Override
                    public void onNext(BeanBBcadataList object) {
                        if (dataType == 0){
                            // If a refresh response has no list, the old rows, the load-more state
                            // and the no-data view all stay unchanged.
                            if (object.getList() != null){
                                mData.clear();
                                mData.addAll(object.getList());
                                mAdapter.notifyDataSetChanged();
                                // Exactly ten rows turns load-more on, and nine turns it off. A
                                // full page may still have no next page, and then the empty
                                // load-more case below shows a toast.
                                if (mData.size() >= 10){
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                }else {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                                if (mData.size() == 0){
                                    rlNoData.setVisibility(View.VISIBLE);
                                    tvNodataContent.setText("暂无历史记录");
                                }else {
                                    rlNoData.setVisibility(View.GONE);
                                }
                            }
                        }else if (dataType == 1){
                            if (object.getList() != null && object.getList().size() > 0){
                                // The count is read before the add, so the inserted range starts
                                // right after the rows already shown.
                                int position = mAdapter.getItemCount();
                                mData.addAll(object.getList());
                                mAdapter.notifyItemRangeInserted(position,object.getList().size());
                            }else {
                                Toast.makeText(mActivity,"没有更多记录了",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The view fields are nulled by unbind, so a response that arrives after
                        // that must skip the layout.
                        if (swipeToLoadLayout != null){
                            if (dataType == 0){
                                // The spinner is stopped for the mode the request started in, so a
                                // load-more cannot stop a refresh animation.
                                swipeToLoadLayout.setRefreshing(false);
                            }else {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop the same spinner as onCompleted, so the layout is not left
                        // showing a spinner after a failed request.
                        super.onError(e);
                        if (swipeToLoadLayout != null){
                            if (dataType == 0){
                                swipeToLoadLayout.setRefreshing(false);
                            }else {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Set before posting, so the posted initData() call reads load-more mode.
        mDataType = 1;
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    @Override
    public void onRefresh() {
        mDataType = 0;
        // The delete callback can call this after unbind has nulled the layout, and then no reload
        // happens.
        if (swipeToLoadLayout != null){
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }
}
