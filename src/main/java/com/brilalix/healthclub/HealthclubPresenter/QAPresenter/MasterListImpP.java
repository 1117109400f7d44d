/*
 * Presenter that only stores the attached view and registers it with the base class.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.common.Covenanter;

public class MasterListImpP extends BasePresenter<Covenanter.IMasterListV> {
    private Covenanter.IMasterListV iMasterListV;
    private Covenanter.IMasterListM iMasterListM;

    public void creatConnect(Covenanter.IMasterListV iv) {
        iMasterListV = iv;
        super.creatConnect(iv);
    }
}
