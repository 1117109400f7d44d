/*
 * Second step of a password change: doRrsetPw sends the new password, phone number and token to
 * ChangePw2ImpM, and the success, failure and loading methods relay the outcome to the view. The
 * model is created with this presenter, and creatConnect stores the view before passing it on to
 * BasePresenter.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.ChangePw2ImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ChangePw2ImpP extends BasePresenter<Covenanter.IChangePw2V> {
    private Covenanter.IChangePw2V changePw2V;
    private Covenanter.IChangePw2M changePw2M;

    public ChangePw2ImpP() {
        changePw2M = new ChangePw2ImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IChangePw2V ichangePw2V) {
        this.changePw2V = ichangePw2V;
        super.creatConnect(changePw2V);
    }

    /**
     * The token is passed through unchanged; this presenter does not check it.
     */
    public void doRrsetPw(RxAppCompatActivity activity, String mempass, String mobphone, String token) {
        changePw2M.doRrsetPw(activity, mempass, mobphone, token);
    }

    public void doRrsetPwSuccess(BeanMrsendCode bean) {
        changePw2V.doRrsetPwSuccess(bean);
    }

    public void doRrsetPwFail() {
        changePw2V.doRrsetPwFail();
    }

    public void dismissLoading() {
        changePw2V.dismissLoading();
    }

    @Override
    public void release() {
        super.release();
        changePw2M = null;
    }
}
