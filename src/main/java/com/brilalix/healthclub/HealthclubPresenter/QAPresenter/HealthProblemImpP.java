/*
 * Presenter that only links a view through creatConnect and owns a model built with a reference to
 * this presenter; it exposes no request methods of its own.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.HealthProblemImpM;
import com.brilalix.healthclub.common.Covenanter;

public class HealthProblemImpP extends BasePresenter<Covenanter.IHealthProblemV> {
    private Covenanter.IHealthProblemV healthProblemV;
    private Covenanter.IHealthProblemM healthProblemM =new HealthProblemImpM(this);

    public void creatConnect(Covenanter.IHealthProblemV iv) {
        healthProblemV = iv;
        super.creatConnect(healthProblemV);
    }

    /**
     * Base cleanup runs first, then the model is dropped.
     */
    @Override
    public void release() {
        super.release();
        healthProblemM=null;
    }
}
