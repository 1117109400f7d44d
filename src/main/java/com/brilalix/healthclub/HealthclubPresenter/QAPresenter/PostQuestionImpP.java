/*
 * Presenter for submitting a question: postQuestion hands the member id, question text and public
 * flag to the model. Success and loading-end notices are relayed to the view attached by
 * creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import android.app.Activity;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.PostQuestionImpM;
import com.brilalix.healthclub.common.Covenanter;

public class PostQuestionImpP extends BasePresenter<Covenanter.IPostQuestionV> {
    private Covenanter.IPostQuestionV postQuestionV;
    private Covenanter.IPostQuestionM postQuestionM=new PostQuestionImpM(this);

    public void creatConnect(Covenanter.IPostQuestionV iv) {
        postQuestionV = iv;
        super.creatConnect(postQuestionV);
    }

    public void postQuestion(Activity aty,String memid,String question,String isPublic){
        postQuestionM.postQuestion(aty,memid,question,isPublic);
    }

    public void postQuestionSuccess() {
        postQuestionV.postQuestionSuccess();
    }

    /**
     * Relays the end of the loading state to the view as a signal separate from
     * postQuestionSuccess.
     */
    public void dismissLoading() {
        postQuestionV.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        postQuestionM=null;
    }
}
