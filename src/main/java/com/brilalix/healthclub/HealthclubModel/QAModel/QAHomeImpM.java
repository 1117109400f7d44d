/*
 * Serves the Q&A home list by calling the presenter's success callback at once with null, without
 * any network call.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.app.Activity;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QAHomeImpP;
import com.brilalix.healthclub.common.Covenanter;

public class QAHomeImpM implements Covenanter.IQAHomeM {
    private QAHomeImpP qaHomeImpP;

    public QAHomeImpM(QAHomeImpP qaHomeImpP) {
        this.qaHomeImpP = qaHomeImpP;
    }

    @Override
    public void getQAHomeList(Activity aty, String pageIndex) {
        qaHomeImpP.getQAHomeListSuccess(null);
    }
}
