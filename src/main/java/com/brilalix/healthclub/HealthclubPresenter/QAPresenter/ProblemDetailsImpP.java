/*
 * Presenter that attaches a detail view and owns a model built with a reference to this presenter;
 * no request methods are exposed beyond setup and release.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.ProblemDetailsImpM;
import com.brilalix.healthclub.common.Covenanter;

public class ProblemDetailsImpP extends BasePresenter<Covenanter.IProblemDetailsV> {
    private Covenanter.IProblemDetailsV problemDetailsV;
    private Covenanter.IProblemDetailsM problemDetailsM =new ProblemDetailsImpM(this);

    public void creatConnect(Covenanter.IProblemDetailsV iv) {
        problemDetailsV = iv;
        super.creatConnect(problemDetailsV);
    }

    /**
     * Drops the model after base cleanup.
     */
    @Override
    public void release() {
        super.release();
        problemDetailsM=null;
    }
}
