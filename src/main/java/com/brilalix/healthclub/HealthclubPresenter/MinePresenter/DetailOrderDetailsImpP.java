/*
 * Holds a typed view and a DetailOrderDetailsImpM built with this presenter, but exposes no
 * request or callback methods beyond attaching the view and releasing the model.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.DetailOrderDetailsImpM;
import com.brilalix.healthclub.common.Covenanter;

public class DetailOrderDetailsImpP extends BasePresenter<Covenanter.IDetailOrderDetailsV> {

    private Covenanter.IDetailOrderDetailsV detailOrderDetailsV;
    private Covenanter.IDetailOrderDetailsM detailOrderDetailsM = new DetailOrderDetailsImpM(this);


    @Override
    public void creatConnect(Covenanter.IDetailOrderDetailsV iDetailOrderDetailsV) {
        detailOrderDetailsV = iDetailOrderDetailsV;
        super.creatConnect(iDetailOrderDetailsV);
    }

    public DetailOrderDetailsImpP() {
    }

    @Override
    public void release() {
        // The superclass release runs first and then the model is dropped; the stored view field
        // is left as it is.
        super.release();
        detailOrderDetailsM = null;
    }
}
