/*
 * Holds the presenter given to its constructor and declares no methods of its own, so it does no
 * loading or network work.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.HealthProblemImpP;
import com.brilalix.healthclub.common.Covenanter;

public class HealthProblemImpM implements Covenanter.IHealthProblemM {
    private HealthProblemImpP healthProblemImpP;

    public HealthProblemImpM(HealthProblemImpP healthProblemImpP) {
        this.healthProblemImpP = healthProblemImpP;
    }
}
