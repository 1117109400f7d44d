/*
 * Reports a question as posted by calling the presenter's success callback right away. The member
 * id, question text and isPublic value are not sent anywhere.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.app.Activity;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.PostQuestionImpP;
import com.brilalix.healthclub.common.Covenanter;

public class PostQuestionImpM implements Covenanter.IPostQuestionM {
    private PostQuestionImpP postQuestionImpP;

    public PostQuestionImpM(PostQuestionImpP postQuestionImpP) {
        this.postQuestionImpP = postQuestionImpP;
    }

    @Override
    public void postQuestion(Activity aty, String memid, String question, String isPublic) {
        postQuestionImpP.postQuestionSuccess();
    }
}
