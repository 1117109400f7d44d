/*
 * Presenter for the user's own paged answer list: getMyAnswerList passes the activity and page
 * index to the model, and the success and error methods relay the outcome to the view set by
 * creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import android.app.Activity;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.MyAnswerImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;

public class MyAnswerImpP extends BasePresenter<Covenanter.IMyAnswerV> {
    private Covenanter.IMyAnswerV myAnswerV;
    private Covenanter.IMyAnswerM myAnswerM=new MyAnswerImpM(this);

    public void creatConnect(Covenanter.IMyAnswerV iv) {
        myAnswerV = iv;
        super.creatConnect(myAnswerV);
    }

    public void getMyAnswerList(Activity aty,String pageIndex){
        myAnswerM.getMyAnswerList(aty,pageIndex);
    }

    /**
     * The view field is only set by creatConnect, so a call before it throws NullPointerException.
     */
    public void getMyAnswerListSuccess(BeanQAHome beanQAHome) {
        myAnswerV.getMyAnswerListSuccess(beanQAHome);
    }

    public void getMyAnswerListError() {
        myAnswerV.getMyAnswerListError();
    }

    @Override
    public void release() {
        super.release();
        myAnswerM=null;
    }
}
