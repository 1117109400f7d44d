/*
 * Submits a coach data item through RightDataEntryImpM with the same signature and flow as
 * LeftDataEntryImpP, and reports success and the end of loading to the view set by creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.RightDataEntryImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class RightDataEntryImpP extends BasePresenter<Covenanter.IRightDataEntryV> {

    private Covenanter.IRightDataEntryM rightDataEntryM = new RightDataEntryImpM(this);
    private Covenanter.IRightDataEntryV rightDataEntryV;

    @Override
    public void creatConnect(Covenanter.IRightDataEntryV iRightDataEntryV) {
        rightDataEntryV = iRightDataEntryV;
        super.creatConnect(iRightDataEntryV);
    }

    public void addCoachItem(RxAppCompatActivity aty, String coachid, String pitemid, String itemname, String unit, String imgpath, String remark) {
        rightDataEntryM.addCoachItem(aty,coachid,pitemid,itemname,unit,imgpath,remark);
    }

    public void addCoachItemSuccess(){
        rightDataEntryV.addCoachItemSuccess();
    }

    public void dismissLoading() {
        rightDataEntryV.dismissLoading();
    }

    @Override
    public void release() {
        // The superclass release runs before the model is nulled; a later addCoachItem call would
        // then throw a NullPointerException.
        super.release();
        rightDataEntryM = null;
    }
}
