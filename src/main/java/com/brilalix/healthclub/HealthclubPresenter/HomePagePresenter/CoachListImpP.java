/*
 * Presenter for the coach list screen: initData forwards the page request to CoachListImpM, and
 * setData hands a BeanCoachList to the view's adapter. The model is built in the constructor with
 * this presenter passed in, and the view is known only after creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter;

import android.content.Intent;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.HomePageModel.CoachListImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCoachList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CoachListImpP extends BasePresenter<Covenanter.ICoachListV> {
    private Covenanter.ICoachListM mCoachListM;
    private Covenanter.ICoachListV mCoachListV;

    public CoachListImpP(){
        mCoachListM = new CoachListImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.ICoachListV iCoachListV) {
        this.mCoachListV=iCoachListV;
        super.creatConnect(iCoachListV);
    }

    public void initData(RxAppCompatActivity aty,String pageIndex, Intent intent) {
        mCoachListM.getCoachListFroNet(aty,pageIndex,intent);
    }

    public void setData(BeanCoachList beanCoachList){
        mCoachListV.setAdapterData(beanCoachList);
    }

    @Override
    public void release() {
        super.release();
        // After release the model reference is null, so initData must not be called again.
        mCoachListM = null;
    }
}
