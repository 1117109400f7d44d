/*
 * Presenter for a customer's record: creating the customer with a photo, updating it, booking and
 * rescheduling visits, deleting visits or the customer, and adding or editing follow-up entries.
 * Each request method forwards its arguments in the same order to AddCoustomerImpM, which was
 * given this presenter at construction. Each ...Success method, along with dupCustomerInfo and
 * dismissLoading, hands results to the view stored by creatConnect. Requests and results come in
 * pairs, such as deleteVisitor and deleteVisitorSuccess, with pos passed into the model and a pos
 * handed back to the view.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.AddCoustomerImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AddCoustomerImpP extends BasePresenter<Covenanter.IAddCoustomerV> {
    private Covenanter.IAddCoustomerV addCoustomerV;
    private Covenanter.IAddCoustomerM addCoustomerM;

    public AddCoustomerImpP() {
        addCoustomerM = new AddCoustomerImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IAddCoustomerV addCoustomerV) {
        this.addCoustomerV = addCoustomerV;
        super.creatConnect(addCoustomerV);
    }

    public void addCoustomerPhoto(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender,
                                  String remark, String mobphone, String wechatid, String imgpath) {
        addCoustomerM.addCoustomerPhoto(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath);
    }

    /**
     * Differs from addCoustomerPhoto only by the trailing issave string, which is forwarded as is.
     */
    public void addCoustomerPhotoIsSave(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender,
                                        String remark, String mobphone, String wechatid, String imgpath, String issave) {
        addCoustomerM.addCoustomerPhotoIsSave(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath, issave);
    }

    public void doOrderCustomer(RxAppCompatActivity aty, String custid, String memid, String orderdate, String remark, int pos) {
        addCoustomerM.doOrderCustomer(aty, custid, memid, orderdate, remark, pos);
    }

    public void addCoustomerSuccess(String custid) {
        addCoustomerV.addCoustomerSuccess(custid);
    }

    public void dupCustomerInfo(String issave) {
        addCoustomerV.dupCustomerInfo(issave);
    }

    public void doOrderSuccess(String custid, int pos, String orderdate, BeanUploadfollowUpInfo beanAddCoustomer) {
        addCoustomerV.doOrderSuccess(custid, pos, orderdate, beanAddCoustomer);
    }

    /**
     * custid comes after wechatid and imgpath is last, so the argument order differs from
     * addCoustomerPhoto; the model call keeps the order of this method.
     */
    public void updateCustomerPhoto(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark,
                                    String mobphone, String wechatid, String custid, String imgpath) {
        addCoustomerM.updateCustomerPhoto(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, custid, imgpath);
    }

    /**
     * Targets a visit by visitid, and updateCustomerOrderdateSuccess later gives the view an
     * orderdate and pos.
     */
    public void updateCustomerOrderdate(RxAppCompatActivity aty, String visitid, String orderdate, int pos) {
        addCoustomerM.updateCustomerOrderdate(aty, visitid, orderdate, pos);
    }

    /**
     * Same request as CoustomerInfoImpP.getCustomerInfo but made through AddCoustomerImpM; the
     * result arrives at getCustomerInfoSuccess.
     */
    public void getCustomerInfo(RxAppCompatActivity aty, String custid) {
        addCoustomerM.getCustomerInfo(aty, custid);
    }

    public void getCustomerInfoSuccess(BeanCustomerInfo beanCustomerInfo) {
        addCoustomerV.getCustomerInfoSuccess(beanCustomerInfo);
    }

    public void updateCustomerOrderdateSuccess(String orderdate, int pos) {
        addCoustomerV.updateCustomerOrderdateSuccess(orderdate, pos);
    }

    public void updateCustomerSuccess() {
        addCoustomerV.updateCustomerSuccess();
    }

    /**
     * Needs both visitid and memid, while deleteVisitorSuccess reports back with only a pos.
     */
    public void deleteVisitor(RxAppCompatActivity aty, String visitid, String memid, int pos) {
        addCoustomerM.deleteVisitor(aty, visitid, memid, pos);
    }

    public void deleteVisitorSuccess(int pos) {
        addCoustomerV.deleteVisitorSuccess(pos);
    }

    public void deleteCustomer(RxAppCompatActivity aty, String memid, String custid) {
        addCoustomerM.deleteCustomer(aty, memid, custid);
    }

    public void deleteCustomerSuccess() {
        addCoustomerV.deleteCustomerSuccess();
    }

    public void dismissLoading() {
        addCoustomerV.dismissLoading();
    }

    /**
     * createtime is a String here, while updateProcessSuccess hands the view a long createtime.
     */
    public void addProcessPhoto(RxAppCompatActivity aty, String custid, String memid, String contentinfo, String imginfo, String createtime, int pos) {
        addCoustomerM.addProcessPhoto(aty, custid, memid, contentinfo, imginfo, createtime, pos);
    }

    public void addProcessSuccess(BeanUploadfollowUpInfo beanUploadfollowUpInfo, int pos, String custid) {
        addCoustomerV.addProcessSuccess(beanUploadfollowUpInfo, pos, custid);
    }

    /**
     * Identifies the entry by followupid; the result goes back through updateProcessSuccess.
     */
    public void updateProcessPhoto(RxAppCompatActivity aty, String followupid, String contentinfo, String imagepath, int pos) {
        addCoustomerM.updateProcessPhoto(aty, followupid, contentinfo, imagepath, pos);
    }

    public void updateProcessSuccess(String contentinfo, String imgpath, long createtime, int pos) {
        addCoustomerV.updateProcessSuccess(contentinfo, imgpath, createtime, pos);
    }

    @Override
    public void release() {
        super.release();
        // The view reference is kept and only the model is dropped, so request methods cannot be
        // used after this.
        addCoustomerM = null;
    }
}
