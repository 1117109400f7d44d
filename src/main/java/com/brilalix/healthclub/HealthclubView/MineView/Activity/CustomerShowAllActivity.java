/*
 * Shows every visitor record for one customer in a vertical RecyclerView and lets entries be
 * deleted. onCreate binds the views and connects a new presenter. The presenter-facing init then
 * builds the adapter and asks the presenter for data, keyed by the customer id from the intent and
 * the member id from stored preferences. Results reach the adapter through setView, and
 * deleteInfoView updates it after a removal.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerShowAllInfoImpP;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.CustomerShowAllAdapter;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanVisitorviewlist;
import com.brilalix.healthclub.common.beangson.NativeVisitorviewsData;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

public class CustomerShowAllActivity extends BaseActivity implements Covenanter.ICustomerShowAllInfoV {

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;    //详情列表
    @Bind(R.id.iv_empty)
    ImageView mIvNoDataLogo;//logo
    @Bind(R.id.tv_empty)
    TextView mTvNodataContent;//内容
    @Bind(R.id.rl_empty)
    RelativeLayout mRlNoData;//空布局

    private CustomerShowAllInfoImpP customerShowAllInfoImpP;
    private CustomerShowAllAdapter customerShowAllAdapter;

    public static NativeVisitorviewsData nativeVisitorviewsData=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_showall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        customerShowAllInfoImpP = new CustomerShowAllInfoImpP();
        customerShowAllInfoImpP.creatConnect(this);
    }

    @Override
    public void init(CustomerShowAllInfoImpP customerShowAllInfoImpP) {
        initView();
        initData();
    }

    @Override
    public void initView() {
        setToolBarTitle("查看全部");
        // The adapter shares this activity's presenter instance, so it can only be built after
        // onCreate has created that presenter.
        customerShowAllAdapter = new CustomerShowAllAdapter(this,customerShowAllInfoImpP);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        swipe_target.setLayoutManager(layoutManager1);
        swipe_target.setAdapter(customerShowAllAdapter);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // The customer id comes from the launching intent's "custid" extra, and the member id
        // comes from stored preferences under "memid".
        String custid = extras.getString("custid");

        String memid = SPUtils.getString("memid");
        //客户列表数据请求
        customerShowAllInfoImpP.initData(this,custid, memid);
    }

    @Override
    public void deleteInfoView() {
        ToastUtil.showToastLong("删除成功");
        // The adapter updates its own list first, so the size checked below already reflects the
        // removal. The empty layout is shown only when that list exists and is now empty, and
        // nothing here hides it again.
        customerShowAllAdapter.deleteInfoSetView();
        if (customerShowAllAdapter.getList() != null){
            if (customerShowAllAdapter.getList().size() == 0){
                mRlNoData.setVisibility(View.VISIBLE);
                mTvNodataContent.setText("暂无信息");
                mIvNoDataLogo.setImageResource(R.mipmap.time);
            }
        }
    }

    @Override
    public void setView(BeanVisitorviewlist beanVisitorviewlist) {
        customerShowAllAdapter.setBeanVisitorviewlist(beanVisitorviewlist);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the presenter here pairs with the creatConnect call in onCreate.
        customerShowAllInfoImpP.release();
    }
}
