/*
 * Holds the presenter passed at construction and declares no methods of its own, so it fetches no
 * details.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ProblemDetailsImpP;
import com.brilalix.healthclub.common.Covenanter;

public class ProblemDetailsImpM implements Covenanter.IProblemDetailsM {
    private ProblemDetailsImpP problemDetailsImpP;

    public ProblemDetailsImpM(ProblemDetailsImpP problemDetailsImpP) {
        this.problemDetailsImpP = problemDetailsImpP;
    }
}
