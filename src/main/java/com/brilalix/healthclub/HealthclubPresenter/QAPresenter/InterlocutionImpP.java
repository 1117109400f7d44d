/*
 * Presenter that attaches a view and supplies filter entries from its model.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.InterlocutionImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.FilterBean;

import java.util.List;

public class InterlocutionImpP extends BasePresenter<Covenanter.IInterlocutionV> {
    private Covenanter.IInterlocutionV iInterlocutionV;
    private Covenanter.IInterlocutionM iInterlocutionM=new InterlocutionImpM(this);

    public void creatConnect(Covenanter.IInterlocutionV iv) {
        iInterlocutionV = iv;
        super.creatConnect(iv);
    }

    /**
     * Synchronous, unlike a callback-driven request: the list comes straight back from the model
     * and is returned as is. After release the model is null and this call throws
     * NullPointerException.
     */
    public List<FilterBean> initScreeningWasher(){
        return iInterlocutionM.initScreeningWasher();
    }
    @Override
    public void release() {
        super.release();
        iInterlocutionM=null;
    }
}
