/*
 * First step of a password change: getCode asks ChangePwImpM to send a code to a phone number, and
 * checkCode submits a phone number with the code the user entered. Each request has a success
 * method carrying a BeanMrsendCode and a failure method, all passed straight to the view, and
 * dismissLoading is shared by both requests.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.ChangePwImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ChangePwImpP extends BasePresenter<Covenanter.IChangePwV> {
    private Covenanter.IChangePwV changePwV;
    private Covenanter.IChangePwM changePwM;

    public ChangePwImpP() {
        changePwM = new ChangePwImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IChangePwV ichangePwV) {
        this.changePwV = ichangePwV;
        super.creatConnect(changePwV);
    }

    public void getCode(RxAppCompatActivity activity, String userPhone) {
        changePwM.getCode(activity,userPhone);
    }

    public void getCodeSuccess(BeanMrsendCode bean) {
        changePwV.getCodeSuccess(bean);
    }

    public void getCodeFail() {
        changePwV.getCodeFail();
    }

    /**
     * Takes a phone number and an entered code; the presenter checks neither before the model
     * call.
     */
    public void checkCode(RxAppCompatActivity activity, String userPhone,String userCode) {
        changePwM.checkCode(activity,userPhone,userCode);
    }

    public void checkCodeSuccess(BeanMrsendCode bean) {
        changePwV.checkCodeSuccess(bean);
    }

    public void checkCodeFail() {
        changePwV.checkCodeFail();
    }

    public void dismissLoading() {
        changePwV.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        changePwM = null;
    }
}
