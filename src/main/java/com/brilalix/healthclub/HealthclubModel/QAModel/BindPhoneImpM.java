/*
 * Handles the two server steps of phone binding: requesting a verification code for a number, and
 * checking a code the user entered. Each step has its own success and failure callbacks on the
 * presenter, so sending and verifying are reported separately.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.BindPhoneImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BindPhoneImpM implements Covenanter.IBindPhoneM {
    private BindPhoneImpP bindPhoneImpP;

    public BindPhoneImpM(BindPhoneImpP bindPhoneImpP) {
        this.bindPhoneImpP = bindPhoneImpP;
    }

    @Override
    public void getCode(RxAppCompatActivity aty, String userPhone) {
        // Uses the getRpwCode endpoint to request the code, and the reply bean is passed on
        // untouched.
        App.getRetrofitUtil().getRpwCode(aty, userPhone, new BaseSubscriber<BeanMrsendCode>(aty) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                bindPhoneImpP.getCodeSuccess(beanMrsendCode);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the presenter's failure callback.
                super.onError(e);
                bindPhoneImpP.getCodeFail();
            }
        });
    }

    @Override
    public void checkCode(RxAppCompatActivity aty, String mobphone, String identcode) {
        // Both the number and the code go to the server, so the check happens there rather than in
        // this class.
        App.getRetrofitUtil().checkCode(aty, mobphone, identcode, new BaseSubscriber<BeanMrsendCode>(aty) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                bindPhoneImpP.checkCodeSuccess(beanMrsendCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bindPhoneImpP.checkCodeFail();
            }
        });
    }



}
