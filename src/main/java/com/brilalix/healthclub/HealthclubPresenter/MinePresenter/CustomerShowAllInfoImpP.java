/*
 * Drives the visitor detail screen. initData and deleteInfo send requests to a
 * CustomerShowAllInfoImpM created with this presenter, and setView and deleteInfoView relay
 * results to the view stored by creatConnect. Teardown goes through release, which also clears a
 * static data field on CustomerShowAllActivity.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.CustomerShowAllInfoImpM;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerShowAllActivity;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanVisitorviewlist;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CustomerShowAllInfoImpP extends BasePresenter<Covenanter.ICustomerShowAllInfoV> {


    private Covenanter.ICustomerShowAllInfoM customerShowAllInfoM = new CustomerShowAllInfoImpM(this);
    private Covenanter.ICustomerShowAllInfoV customerShowAllInfoV;

    @Override
    public void creatConnect(Covenanter.ICustomerShowAllInfoV iCustomerShowAllInfoV) {
        this.customerShowAllInfoV = iCustomerShowAllInfoV;
        super.creatConnect(iCustomerShowAllInfoV);
    }

    public CustomerShowAllInfoImpP() {
    }

    public void deleteInfo(RxAppCompatActivity aty, String visitid, String memid) {
        customerShowAllInfoM.deleteVisitor(aty, visitid, memid);
    }

    public void deleteInfoView() {
        customerShowAllInfoV.deleteInfoView();
    }

    public void initData(RxAppCompatActivity aty, String orderid, String memid) {
        customerShowAllInfoM.getVisitorviewlist(aty, orderid, memid);
    }

    public void setView(BeanVisitorviewlist beanVisitorviewlist) {
        customerShowAllInfoV.setView(beanVisitorviewlist);

    }

    @Override
    public void release() {
        super.release();
        // The field is static, so it outlives any one activity. Clearing it here drops the held
        // visitor data when the presenter is torn down, and any later reader will see null.
        CustomerShowAllActivity.nativeVisitorviewsData = null;
        customerShowAllInfoM = null;
    }

}
