/*
 * Connects the customer list screen to CustomerM. Request methods pass their arguments unchanged
 * to the model, and the methods named after view updates hand results to the attached view.
 * Sorting, grouping by initial and appointment refresh are also delegated, and they act on the
 * caller's own lists and map rather than on presenter state. The view field is set only by
 * creatConnect and the model is nulled by release, so a view must be attached before any callback
 * and nothing may be called after release.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.CustomerM;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.NewCustomerAdaper;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomer;
import com.brilalix.healthclub.common.beangson.BeanOrderCustomer;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.LinkedHashMap;
import java.util.List;

public class CustomerImp extends BasePresenter<Covenanter.ICustomerV> {


    /**
     * Built in the field initializer with this presenter as argument, so it exists before
     * creatConnect attaches any view.
     */
    private Covenanter.ICustomerM customerM = new CustomerM(this);
    private Covenanter.ICustomerV customerV;

    @Override
    public void creatConnect(Covenanter.ICustomerV iCustomerV) {
        customerV = iCustomerV;
        super.creatConnect(iCustomerV);
    }

    public CustomerImp() {
    }


    public void initData(RxAppCompatActivity aty, String memid, String custtype, String custname,
                         String sortcolumn, String pageIndex) {
        customerM.getCustomerListFroNet(aty, memid, custtype, custname, sortcolumn, pageIndex);
    }

    public void setView(BeanCustomer beanCustomer) {
        customerV.setView(beanCustomer);
    }

    public void deleteCustomerInfo(RxAppCompatActivity aty, String memid, String custid) {
        customerM.deleteCustomerInfo(aty, memid, custid);
    }


    public void deleteCustomerSetView() {
        customerV.deleteCustomerSetView();
    }

    public void getCustomerInfo(RxAppCompatActivity aty, String custid) {
        customerM.getCustomerInfo(aty, custid);
    }


    public void addBespeakTime(RxAppCompatActivity aty, String custid, String memid, String orderdate, String remark) {
        customerM.addBespeakTime(aty, custid, memid, orderdate, remark);
    }

    public void addFollowUpInfo(RxAppCompatActivity aty, String custid, String memmid, String contentinfo, String imginfo) {
        // Follow-up content and image info are both handed to the model's uploadGJPhoto, which is
        // the only model call this method makes.
        customerM.uploadGJPhoto(aty, custid, memmid, contentinfo, imginfo);

    }

    public void addBespeakTimeSetView(BeanUploadfollowUpInfo beanUploadfollowUpInfo) {
        customerV.addBespeakTimeSetView(beanUploadfollowUpInfo);
    }

    /**
     * Returns nothing, so whatever the model does is visible only through the list and adapter
     * passed in.
     */
    public void timeSort(List<BeanCustomer.CustListBean.VisitorlogsBean> visitorlogs, NewCustomerAdaper adapter) {
        customerM.timeSort(visitorlogs, adapter);
    }

    /**
     * Also returns nothing; the caller's list and header map are the only channels through which
     * the model's result can appear.
     */
    public void assembleData(List<BeanCustomer.CustListBean> list, LinkedHashMap<Integer, String> mHeaderList) {
        customerM.assembleData(list,mHeaderList);

    }

    /**
     * The position comes straight from the model and this method adds no bounds check, so the
     * caller must validate it before using it as an index.
     */
    public int initialSelectPos(List<BeanCustomer.CustListBean> list, String initial) {
        int pos = customerM.initialSelectPos(list,initial);
        return pos;
    }

    public void selectInitial(LinkedHashMap<Integer, String> mHeaderList, String trim) {
        customerM.selectInitial(mHeaderList,trim);
    }

    public void retrieval() {
        customerV.retrieval();
    }

    public void refurbishAppointmentList(BeanOrderCustomer beanOrderCustomer, List<BeanCustomer.CustListBean> list) {
        customerM.refurbishAppointmentList(beanOrderCustomer,list);
    }

    public void setfollowUpView(BeanUploadfollowUpInfo baseBean){
        customerV.setfollowUpView(baseBean);
    }

    @Override
    public void release() {
        super.release();
        customerM = null;
    }
}
