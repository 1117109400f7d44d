/*
 * Shows one customer's details and visit history. CoustomerInfoImpP loads the data into
 * AdapterCoustomerInfo. onCreate only reads the customer id and connects the presenter. The
 * toolbar, the list and the first load are set up in init, which receives the presenter. Each load
 * shows the loading dialog. getCustomerInfoSuccess hides it, copies the customer into the
 * adapter's bean and rebuilds the adapter's visit list from scratch. Coming back from the edit
 * screen either closes this screen or loads again, and onDestroy releases the presenter.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CoustomerInfoImpP;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.AdapterCoustomerInfo;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.CustomerOrderdateBean;
import com.brilalix.healthclub.common.beangson.VisitorviewBean;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;
import com.brilalix.volleykit.LoadingFragment;

import java.util.Date;

/**
 * One customer, read only: the customer's details, then the visits and follow-ups. "编辑" opens
 * the customer in AddCustomerActivity; coming back reloads, or closes this screen when the
 * customer was deleted there.
 */
public class CustomerInfoActivity extends BaseActivity implements Covenanter.ICoustomerInfoV {
    /**
     * Intent extra with the id of the customer to show. The id is passed to every load and to the
     * edit screen.
     */
    public static final String PARA_CUSTID = "PARA_CUSTID";
    /**
     * Request code of the edit screen; onActivityResult ignores results for any other request.
     */
    private static final int REQUEST_CODE_EDIT = 1;

    private CoustomerInfoImpP coustomerInfoImpP;
    private AdapterCoustomerInfo mAdapter;
    private String custid;
    /**
     * Loading dialog that showLoading and dismissLoading show and hide around each load.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the presenter is connected, so the id is already set if connecting leads
        // straight to init and the first load.
        custid = getIntent().getStringExtra(PARA_CUSTID);
        coustomerInfoImpP = new CoustomerInfoImpP();
        coustomerInfoImpP.creatConnect(this);
    }

    @Override
    public void init(CoustomerInfoImpP presenter) {
        setToolBarTitle("客户信息");
        setToolBarTvRight("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddCustomerActivity.class);
                intent.putExtra(AddCustomerActivity.PARA_FUN_TYPE, AddCustomerActivity.FUN_MODIFY);
                intent.putExtra(AddCustomerActivity.PARA_CUSTID, custid);
                // The edit screen's result comes back to onActivityResult under REQUEST_CODE_EDIT.
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterCoustomerInfo(this);
        recyclerView.setAdapter(mAdapter);
        loadInfo();
    }

    private void loadInfo() {
        showLoading();
        coustomerInfoImpP.getCustomerInfo(mActivity, custid);
    }

    @Override
    public void getCustomerInfoSuccess(BeanCustomerInfo bean) {
        // Dismissed before the null check, so an empty answer still hides the spinner but leaves
        // the previous content on screen.
        dismissLoading();
        if (bean == null || bean.getBCustomer() == null) {
            return;
        }
        BeanCustomerInfo.BCustomerBean bCustomer = bean.getBCustomer();
        // Image names are copied as they are and may be null; text fields go through nonNull, so
        // the adapter gets "" instead of null.
        mAdapter.getCustomerBean().setImgpfilename(bCustomer.getImgpfilename());
        mAdapter.getCustomerBean().setImgsfilename(bCustomer.getImgsfilename());
        mAdapter.getCustomerBean().setName(nonNull(bCustomer.getCustname()));
        mAdapter.getCustomerBean().setSex(nonNull(bCustomer.getGender()));
        mAdapter.getCustomerBean().setPhone(nonNull(bCustomer.getMobphone()));
        mAdapter.getCustomerBean().setWx(nonNull(bCustomer.getWechatid()));
        mAdapter.getCustomerBean().setType(nonNull(bCustomer.getCusttype()));
        mAdapter.getCustomerBean().setRemark(nonNull(bCustomer.getRemark()));

        // Cleared first so a reload after editing replaces the visits instead of appending them; a
        // null visit list leaves the list empty.
        mAdapter.getDateList().clear();
        if (bCustomer.getVisitorviews() != null) {
            for (VisitorviewBean visit : bCustomer.getVisitorviews()) {
                CustomerOrderdateBean item = new CustomerOrderdateBean();
                // Follow-ups keep their creation time, remark and image; every other type is
                // treated as a visit and keeps its order date and status. Each time becomes a new
                // Date built from its milliseconds, and a null time stays null.
                if (CustomerOrderdateBean.TYPE_PROCESS.equals(visit.getTypeflag())) {
                    item.setProcessTime(visit.getCreatetime() == null ? null : new Date(visit.getCreatetime().getTime()));
                    item.setProcessRemark(visit.getRemark());
                    item.setProcessImage(visit.getImgpfilename());
                } else {
                    item.setDate(visit.getOrderdate() == null ? null : new Date(visit.getOrderdate().getTime()));
                    item.setVisitorstatusname(visit.getVisitorstatusname());
                    item.setVisitorstatus(visit.getVisitorstatus());
                }
                // Id and type are copied for both kinds, because the type later decides how the
                // row is shown.
                item.setVisitid(visit.getVisitid());
                item.setVisitType(visit.getTypeflag());
                mAdapter.getDateList().add(item);
            }
        }
        // One full refresh, since both the customer and the whole list may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_EDIT) {
            return;
        }
        // Only an OK result whose RETURN_PARA_FUN extra equals RETURN_FUN_DELETE closes the
        // screen. A cancel or any other result reloads, so changes made there show here.
        if (resultCode == RESULT_OK && data != null
                && AddCustomerActivity.RETURN_FUN_DELETE.equals(data.getStringExtra(AddCustomerActivity.RETURN_PARA_FUN))) {
            finish();
        } else {
            loadInfo();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()) {
            // dismissAllowingStateLoss does not throw when the activity's state has already been
            // saved.
            loading.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        coustomerInfoImpP.release();
    }
}
