/*
 * Loads a paged visitor log list and deletes visits through NewBespeakImpM. initData requests a
 * page filtered by customer name, deleteInfo removes one visit, and setView and deleteInfoView
 * pass outcomes to the view attached by creatConnect. release nulls the model, which ends further
 * requests.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.NewBespeakImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMvisitorloglist;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class NewBespeakImpP extends BasePresenter<Covenanter.INewBespeakV> {

    private Covenanter.INewBespeakM iNewBespeakM = new NewBespeakImpM(this);
    private Covenanter.INewBespeakV iNewBespeakV;

    @Override
    public void creatConnect(Covenanter.INewBespeakV iNewBespeakV) {
        this.iNewBespeakV = iNewBespeakV;
        super.creatConnect(iNewBespeakV);
    }

    public NewBespeakImpP() {

    }

    /**
     * pageIndex stays a string here; any paging arithmetic happens outside this presenter.
     */
    public void initData(RxAppCompatActivity aty, String memid, String custname,  String pageIndex) {
        iNewBespeakM.getMvisitorloglistFroNet(aty, memid, custname,  pageIndex);
    }

    public void deleteInfo(RxAppCompatActivity aty, String visitid, String memid) {
        iNewBespeakM.deleteVisitor(aty, visitid, memid);
    }

    public void deleteInfoView() {
        iNewBespeakV.deleteInfoView();
    }

    public void setView(BeanMvisitorloglist beanMvisitorloglist) {
        iNewBespeakV.setView(beanMvisitorloglist);
    }

    @Override
    public void release() {
        super.release();
        iNewBespeakM = null;
    }
}
