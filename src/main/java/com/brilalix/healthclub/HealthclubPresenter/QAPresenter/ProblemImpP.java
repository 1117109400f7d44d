/*
 * Presenter that attaches a problem view and owns a model built with a reference to this
 * presenter, held in the field iListenM.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.ProblemImpM;
import com.brilalix.healthclub.common.Covenanter;

public class ProblemImpP extends BasePresenter<Covenanter.IProblemV> {
    private Covenanter.IProblemV iProblemV;
    private Covenanter.IProblemM iListenM=new ProblemImpM(this);

    public void creatConnect(Covenanter.IProblemV iv) {
        iProblemV = iv;
        super.creatConnect(iProblemV);
    }


    /**
     * Base cleanup first, then iListenM is cleared.
     */
    @Override
    public void release() {
        super.release();
        iListenM=null;
    }
}
