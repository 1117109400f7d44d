/*
 * Shows a list of coaches passed in by the caller, marks the one whose id came with the intent,
 * and reports a tap back through the app-wide RxBus before closing. onCreate reads the
 * "SelectCoachId" and "coachList" extras before initView, because initView hands both to the
 * adapter. The choice travels as a PCourseActivity.SelectCoachEvent, not as an activity result.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterSelectCoach;
import com.brilalix.healthclub.common.beangson.BeanPcourse;
import com.brilalix.healthclub.utils.rx.RxBus;

import java.util.List;

/**
 * 选择教练
 */

public class SelectCoachActivity extends BaseAty {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.ivNoDataLogo)
    ImageView ivNoDataLogo;
    @Bind(R.id.tv_nodata_content)
    TextView tvNodataContent;
    @Bind(R.id.rlNoData)
    RelativeLayout rlNoData;
    @Bind(R.id.activity_select_coach)
    LinearLayout activitySelectCoach;

    /**
     * App-wide bus on which the chosen coach is published.
     */
    private RxBus mRxBus;
    private String selectCoachId;//选中的教练id
    private AdapterSelectCoach mAdapter;
    private List<BeanPcourse.CoachListBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBarTitle("选择教练");
        mRxBus = App.getRxBusSingleton();
        // Id the adapter marks as selected; null when the extra is absent.
        selectCoachId = getIntent().getStringExtra("SelectCoachId");

        // The caller's coach list; the adapter is built directly on it.
        mData = getIntent().getParcelableArrayListExtra("coachList");

        initView();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coach;
    }

    @Override
    public void initView() {

        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new AdapterSelectCoach(mActivity, mData, selectCoachId);
        swipeTarget.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterSelectCoach.OnItemClickListener() {
            @Override
            public void onItemClick(BeanPcourse.CoachListBean coachListBean) {
                PCourseActivity.SelectCoachEvent event = new PCourseActivity.SelectCoachEvent();
                event.setCoachListBean(coachListBean);
                // The event is sent only while something subscribes to the bus; otherwise the
                // choice is dropped, though the screen still closes.
                if (mRxBus.hasObservers()) {
                    mRxBus.send(event);
                }
                finish();
            }
        });
    }

}
