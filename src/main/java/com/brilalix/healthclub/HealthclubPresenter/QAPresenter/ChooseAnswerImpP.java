/*
 * Presenter for a paged answer list: getAnswerList passes the activity and page index to its
 * model, and the success and error methods relay the outcome to the view attached by creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import android.app.Activity;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.ChooseAnswerImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;

public class ChooseAnswerImpP extends BasePresenter<Covenanter.IChooseAnswerV> {
    private Covenanter.IChooseAnswerV chooseAnswerV;
    private Covenanter.IChooseAnswerM chooseAnswerM=new ChooseAnswerImpM(this);

    public void creatConnect(Covenanter.IChooseAnswerV iv) {
        chooseAnswerV = iv;
        super.creatConnect(chooseAnswerV);
    }

    /**
     * The page index travels as a string and is passed on unchanged.
     */
    public void getAnswerList(Activity aty,String pageIndex){
        chooseAnswerM.getAnswerList(aty,pageIndex);
    }

    public void getAnswerListSuccess(BeanQAHome beanQAHome) {
        chooseAnswerV.getAnswerListSuccess(beanQAHome);
    }

    public void getAnswerListError() {
        chooseAnswerV.getAnswerListError();
    }

    /**
     * Clears the model after base cleanup, so getAnswerList must not be called after release.
     */
    @Override
    public void release() {
        super.release();
        chooseAnswerM=null;
    }
}
