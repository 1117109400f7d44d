/*
 * Keeps the presenter passed at construction and declares no methods of its own, so it performs no
 * loading.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MasterListImpP;
import com.brilalix.healthclub.common.Covenanter;

public class MasterListImpM implements Covenanter.IMasterListM {
    private MasterListImpP masterListImpP;

    public MasterListImpM(MasterListImpP masterListImpP) {
        this.masterListImpP = masterListImpP;
    }
}
