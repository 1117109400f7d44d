/*
 * Order-detail screen that sets its layout, binds views and connects a new presenter to itself.
 * The presenter-facing init runs four setup hooks, all with empty bodies.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.DetailOrderDetailsImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;

public class DetailOrderDetailsActivity extends BaseActivity implements Covenanter.IDetailOrderDetailsV {

    private DetailOrderDetailsImpP detailOrderDetailsImpP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        detailOrderDetailsImpP = new DetailOrderDetailsImpP();
        detailOrderDetailsImpP.creatConnect(this);
    }

    @Override
    public void init(DetailOrderDetailsImpP detailOrderDetailsImpP) {
        initTool();
        initData();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailorder_details;
    }

    @Override
    public void initTool() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }
}
