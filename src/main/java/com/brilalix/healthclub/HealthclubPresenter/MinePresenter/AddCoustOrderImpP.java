/*
 * Presenter for adding a customer and booking an appointment for them. Each request method passes
 * its arguments unchanged to AddCoustOrderImpM, which receives this presenter at construction.
 * Each result method relays an outcome to the view: addCoustomerSuccess with a custid,
 * doOrderSuccess with custid, pos, orderdate and a BeanUploadfollowUpInfo, plus dupCustomerInfo
 * and dismissLoading. The view is stored in creatConnect, so any result method needs creatConnect
 * to have run first.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.AddCoustOrderImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AddCoustOrderImpP extends BasePresenter<Covenanter.IAddCoustOrderV> {
    private Covenanter.IAddCoustOrderV addCoustOrderV;
    private Covenanter.IAddCoustOrderM addCoustOrderM;

    public AddCoustOrderImpP() {
        addCoustOrderM = new AddCoustOrderImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IAddCoustOrderV addCoustOrderV) {
        this.addCoustOrderV = addCoustOrderV;
        super.creatConnect(addCoustOrderV);
    }

    public void addCoustomer(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender,
                             String remark, String mobphone, String wechatid, String imgpath) {
        addCoustOrderM.addCoustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath);

    }

    /**
     * Same as addCoustomer, plus an issave string passed through unchanged.
     */
    public void addCoustomerIssave(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender,
                                   String remark, String mobphone, String wechatid, String imgpath, String issave) {
        addCoustOrderM.addCoustomerIssave(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath, issave);
    }

    /**
     * Hands the issave string to the view as is; the presenter does not interpret it.
     */
    public void dupCustomerInfo(String issave) {
        addCoustOrderV.dupCustomerInfo(issave);
    }

    /**
     * pos is passed through unchanged, and doOrderSuccess also carries a pos back to the view.
     */
    public void doOrderCustomer(RxAppCompatActivity aty, String custid, String memid, String orderdate, String remark, int pos) {
        addCoustOrderM.doOrderCustomer(aty, custid, memid, orderdate, remark, pos);
    }

    public void addCoustomerSuccess(String custid) {
        addCoustOrderV.addCoustomerSuccess(custid);
    }

    public void doOrderSuccess(String custid, int pos, String orderdate, BeanUploadfollowUpInfo beanAddCoustomer) {
        addCoustOrderV.doOrderSuccess(custid,pos,orderdate,beanAddCoustomer);
    }

    public void dismissLoading() {
        addCoustOrderV.dismissLoading();
    }


    @Override
    public void release() {
        super.release();
        // Only the model is cleared here; the view field stays set.
        addCoustOrderM = null;
    }
}
