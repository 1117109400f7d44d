/*
 * Presenter for viewing one customer: getCustomerInfo asks CoustomerInfoImpM for the record with a
 * given custid, and getCustomerInfoSuccess and dismissLoading pass the outcome to the view. The
 * model is created with this presenter in the constructor, and the view is set in creatConnect,
 * which has to come before either result method.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.CoustomerInfoImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CoustomerInfoImpP extends BasePresenter<Covenanter.ICoustomerInfoV> {
    private Covenanter.ICoustomerInfoV coustomerInfoV;
    private Covenanter.ICoustomerInfoM coustomerInfoM;

    public CoustomerInfoImpP() {
        coustomerInfoM = new CoustomerInfoImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.ICoustomerInfoV coustomerInfoV) {
        this.coustomerInfoV = coustomerInfoV;
        super.creatConnect(coustomerInfoV);
    }

    public void getCustomerInfo(RxAppCompatActivity aty, String custid) {
        coustomerInfoM.getCustomerInfo(aty, custid);
    }

    public void getCustomerInfoSuccess(BeanCustomerInfo beanCustomerInfo) {
        coustomerInfoV.getCustomerInfoSuccess(beanCustomerInfo);
    }

    public void dismissLoading() {
        coustomerInfoV.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        // Further getCustomerInfo calls would fail after this, because the model is null.
        coustomerInfoM = null;
    }
}
