/*
 * Handles the first step of a password change: getCode requests a reset code for a phone number
 * through getRpwCode, and checkCode submits that phone number with the code the user entered. Each
 * reports the decoded BeanMrsendCode to the presenter, or calls its matching fail method after the
 * base error handling.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ChangePwImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ChangePwImpM implements Covenanter.IChangePwM {
    private ChangePwImpP changePwImpP;
    public ChangePwImpM(ChangePwImpP changePwImpP) {
        this.changePwImpP = changePwImpP;
    }

    @Override
    public void getCode(RxAppCompatActivity aty, String userPhone) {
        App.getRetrofitUtil().getRpwCode(aty, userPhone, new BaseSubscriber<BeanMrsendCode>(aty) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                // The reply is forwarded unchecked; whether a code was issued is left to the
                // presenter.
                changePwImpP.getCodeSuccess(beanMrsendCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Calls the dedicated failure callback rather than only dismissing loading, so the
                // presenter can react to a failed request.
                changePwImpP.getCodeFail();
            }
        });
    }

    @Override
    public void checkCode(RxAppCompatActivity aty, String mobphone, String identcode) {
        App.getRetrofitUtil().checkCode(aty, mobphone, identcode, new BaseSubscriber<BeanMrsendCode>(aty) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                // As with getCode, the reply is not inspected here; the presenter reads it to
                // learn whether the code matched.
                changePwImpP.checkCodeSuccess(beanMrsendCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changePwImpP.checkCodeFail();
            }
        });
    }
}
