/*
 * Presenter for the member's own Q&A summary: getQAMineInfo sends the activity and member id to
 * the model, and getQAMineInfoSuccess relays the response to the view attached by creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import android.app.Activity;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.QAMineImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAMine;

public class QAMineImpP extends BasePresenter<Covenanter.IQAMineV> {
    private Covenanter.IQAMineV qaMineV;
    private Covenanter.IQAMineM qaMineM=new QAMineImpM(this);

    public void creatConnect(Covenanter.IQAMineV iv) {
        qaMineV = iv;
        super.creatConnect(qaMineV);
    }

    /**
     * The member id is passed on unchanged with no check here.
     */
    public void getQAMineInfo(Activity aty,String memid){
        qaMineM.getQAMineInfo(aty,memid);
    }

    public void getQAMineInfoSuccess(BeanQAMine beanQAMine){
        qaMineV.getQAMineInfoSuccess(beanQAMine);
    }

    /**
     * The model is dropped after base cleanup.
     */
    @Override
    public void release() {
        super.release();
        qaMineM=null;
    }
}
