/*
 * Serves the user's question list by calling the presenter's success callback at once with null,
 * without any network call.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.app.Activity;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MyQuestionImpP;
import com.brilalix.healthclub.common.Covenanter;

public class MyQuestionImpM implements Covenanter.IMyQuestionM {
    private MyQuestionImpP myQuestionImpP;

    public MyQuestionImpM(MyQuestionImpP myQuestionImpP) {
        this.myQuestionImpP = myQuestionImpP;
    }

    @Override
    public void getMyQuestionList(Activity aty, String pageIndex, String questionType) {
        myQuestionImpP.getMyQuestionListSuccess(null);
    }
}
