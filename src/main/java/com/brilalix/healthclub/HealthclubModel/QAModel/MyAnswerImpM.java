/*
 * Serves the user's answer list by calling the presenter's success callback at once with null,
 * without any network call.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.app.Activity;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MyAnswerImpP;
import com.brilalix.healthclub.common.Covenanter;

public class MyAnswerImpM implements Covenanter.IMyAnswerM {
    private MyAnswerImpP myAnswerImpP;

    public MyAnswerImpM(MyAnswerImpP myAnswerImpP) {
        this.myAnswerImpP = myAnswerImpP;
    }

    @Override
    public void getMyAnswerList(Activity aty, String pageIndex) {
        myAnswerImpP.getMyAnswerListSuccess(null);
    }
}
