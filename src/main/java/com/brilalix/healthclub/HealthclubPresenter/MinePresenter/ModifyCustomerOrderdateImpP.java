/*
 * Updates a visit's order date through ModifyCustomerOrderdateImpM and reports back to the view
 * set by creatConnect. The presenter passes pos to the model and forwards whatever pos the success
 * call receives, without mapping it.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.ModifyCustomerOrderdateImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ModifyCustomerOrderdateImpP extends BasePresenter<Covenanter.IModifyCustomerOrderdateV> {

    private Covenanter.IModifyCustomerOrderdateM modifyCustomerOrderdateM = new ModifyCustomerOrderdateImpM(this);
    private Covenanter.IModifyCustomerOrderdateV modifyCustomerOrderdateV;

    @Override
    public void creatConnect(Covenanter.IModifyCustomerOrderdateV modifyCustomerOrderdateV) {
        this.modifyCustomerOrderdateV = modifyCustomerOrderdateV;
        super.creatConnect(modifyCustomerOrderdateV);
    }

    public ModifyCustomerOrderdateImpP() {

    }

    public void updateCustomerOrderdate(RxAppCompatActivity aty, String visitid, String orderdate,int pos) {
        modifyCustomerOrderdateM.updateCustomerOrderdate(aty, visitid, orderdate,pos);
    }

    /**
     * Both values are forwarded untouched. For example, a call with a given orderdate and pos 3
     * reaches the view as that same date and 3.
     */
    public void updateCustomerOrderdateSuccess(String orderdate,int pos){
        modifyCustomerOrderdateV.updateCustomerOrderdateSuccess(orderdate,pos);
    }

    public void dismissLoading() {
        modifyCustomerOrderdateV.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        modifyCustomerOrderdateM = null;
    }
}
