/*
 * Serves the user's Q&A profile by calling the presenter's success callback at once with null,
 * without any request.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.app.Activity;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QAMineImpP;
import com.brilalix.healthclub.common.Covenanter;

public class QAMineImpM implements Covenanter.IQAMineM {
    private QAMineImpP qaMineImpP;

    public QAMineImpM(QAMineImpP qaMineImpP) {
        this.qaMineImpP = qaMineImpP;
    }

    @Override
    public void getQAMineInfo(Activity aty, String memid) {
        qaMineImpP.getQAMineInfoSuccess(null);
    }
}
