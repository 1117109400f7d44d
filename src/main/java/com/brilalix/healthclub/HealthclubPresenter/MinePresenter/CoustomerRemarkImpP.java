/*
 * Passes a customer update from the view to a CoustomerRemarkImpM built with this presenter, and
 * relays success and the end of loading back to the view stored by creatConnect. creatConnect must
 * run before either relay, because the view field starts null. release nulls the model, so no
 * update may be requested after it.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.CoustomerRemarkImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CoustomerRemarkImpP extends BasePresenter<Covenanter.ICoustomerRemarkV> {

    private Covenanter.ICoustomerRemarkM mvpM = new CoustomerRemarkImpM(this);
    private Covenanter.ICoustomerRemarkV mvpV;


    @Override
    public void creatConnect(Covenanter.ICoustomerRemarkV mvpV) {
        this.mvpV = mvpV;
        super.creatConnect(mvpV);
    }

    public CoustomerRemarkImpP() {
    }


    /**
     * All ten strings reach the model unchanged and in the same order, so the two signatures must
     * stay aligned when either changes.
     */
    public void updateCustomer(RxAppCompatActivity aty, String memid, String custname, String custtype,
                               String gender, String remark, String mobphone, String wechatid,
                               String custid, String imgpath) {
        mvpM.updateCustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, custid, imgpath);
    }

    public void updateCustomerSuccess(){
        mvpV.updateCustomerSuccess();
    }

    public void dismissLoading() {
        mvpV.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        mvpM = null;
    }
}
