/*
 * Sends the password reset request (new password, phone number and token) and reports to the
 * presenter: the decoded BeanMrsendCode on success, or doRrsetPwFail after the base error handling
 * on failure.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ChangePw2ImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ChangePw2ImpM implements Covenanter.IChangePw2M {
    private ChangePw2ImpP changePw2ImpP;
    public ChangePw2ImpM(ChangePw2ImpP changePw2ImpP) {
        this.changePw2ImpP = changePw2ImpP;
    }

    @Override
    public void doRrsetPw(RxAppCompatActivity aty, String mempass, String mobphone, String token) {
        App.getRetrofitUtil().doRrsetPw(aty, mempass, mobphone, token, new BaseSubscriber<BeanMrsendCode>(aty) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                // The reply is handed over as it is; no flag in it is checked here, so the
                // presenter decides whether the reset was accepted.
                changePw2ImpP.doRrsetPwSuccess(beanMrsendCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changePw2ImpP.doRrsetPwFail();
            }
        });
    }
}
