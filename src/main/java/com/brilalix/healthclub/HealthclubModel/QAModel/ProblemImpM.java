/*
 * Keeps the presenter from its constructor and declares no model methods, so it does no work
 * itself.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ProblemImpP;
import com.brilalix.healthclub.common.Covenanter;

public class ProblemImpM implements Covenanter.IProblemM {
    private ProblemImpP problemImpP;

    public ProblemImpM(ProblemImpP problemImpP) {
        this.problemImpP = problemImpP;
    }
}
