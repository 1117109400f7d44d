/*
 * Presenter for the user's own paged question list, filtered by a question type string. The
 * request goes to the model, and the success or error result is relayed to the view attached
 * through creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import android.app.Activity;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.MyQuestionImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;

public class MyQuestionImpP extends BasePresenter<Covenanter.IMyQuestionV> {
    private Covenanter.IMyQuestionV myQuestionV;
    private Covenanter.IMyQuestionM myQuestionM=new MyQuestionImpM(this);

    public void creatConnect(Covenanter.IMyQuestionV iv) {
        myQuestionV = iv;
        super.creatConnect(myQuestionV);
    }

    /**
     * Both the page index and the question type go to the model unchanged, with no check here for
     * null or empty values.
     */
    public void getMyQuestionList(Activity aty,String pageIndex,String questionType){
        myQuestionM.getMyQuestionList(aty,pageIndex,questionType);
    }

    public void getMyQuestionListSuccess(BeanQAHome beanQAHome) {
        myQuestionV.getMyQuestionListSuccess(beanQAHome);
    }

    public void getMyQuestionListError() {
        myQuestionV.getMyQuestionListError();
    }

    @Override
    public void release() {
        super.release();
        myQuestionM=null;
    }
}
