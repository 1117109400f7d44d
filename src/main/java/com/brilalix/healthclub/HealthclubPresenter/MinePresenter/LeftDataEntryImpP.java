/*
 * Submits a coach data item through LeftDataEntryImpM, built with this presenter, and relays
 * success and the end of loading to the view set by creatConnect. release drops the model
 * afterwards.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.LeftDataEntryImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class LeftDataEntryImpP extends BasePresenter<Covenanter.ILeftDataEntryV> {

    private Covenanter.ILeftDataEntryM leftDataEntryM = new LeftDataEntryImpM(this);
    private Covenanter.ILeftDataEntryV leftDataEntryV;

    @Override
    public void creatConnect(Covenanter.ILeftDataEntryV iLeftDataEntryV) {
        leftDataEntryV = iLeftDataEntryV;
        super.creatConnect(iLeftDataEntryV);
    }

    /**
     * Seven strings pass through in order with no defaulting or validation here, so empty or null
     * values reach the model exactly as given.
     */
    public void addCoachItem(RxAppCompatActivity aty, String coachid, String pitemid, String itemname, String unit, String imgpath, String remark) {
        leftDataEntryM.addCoachItem(aty,coachid,pitemid,itemname,unit,imgpath,remark);
    }

    public void addCoachItemSuccess(){
        leftDataEntryV.addCoachItemSuccess();

    }

    public void dismissLoading() {
        leftDataEntryV.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        leftDataEntryM = null;
    }
}
