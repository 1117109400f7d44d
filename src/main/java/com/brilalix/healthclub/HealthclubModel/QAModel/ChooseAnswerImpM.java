/*
 * Answer-list model that calls back immediately with no data and makes no request.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.app.Activity;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ChooseAnswerImpP;
import com.brilalix.healthclub.common.Covenanter;

public class ChooseAnswerImpM implements Covenanter.IChooseAnswerM {
    private ChooseAnswerImpP chooseAnswerImpP;

    public ChooseAnswerImpM(ChooseAnswerImpP chooseAnswerImpP) {
        this.chooseAnswerImpP = chooseAnswerImpP;
    }

    @Override
    public void getAnswerList(Activity aty, String pageIndex) {
        chooseAnswerImpP.getAnswerListSuccess(null);
    }
}
