/*
 * Fetches one customer's details by custid and hands the decoded BeanCustomerInfo to the
 * presenter; a failed request runs the base error handling and then dismisses the presenter's
 * loading state.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CoustomerInfoImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CoustomerInfoImpM implements Covenanter.ICoustomerInfoM {
    private CoustomerInfoImpP coustomerInfoImpP;
    public CoustomerInfoImpM(CoustomerInfoImpP coustomerInfoImpP) {
        this.coustomerInfoImpP = coustomerInfoImpP;
    }

    @Override
    public void getCustomerInfo(RxAppCompatActivity aty, String custid) {
        App.getRetrofitUtil().getCustomerInfo(aty, custid, new BaseSubscriber<BeanCustomerInfo>(aty) {
            @Override
            public void onNext(BeanCustomerInfo baseBean) {
                // The reply object is passed on whole; this class neither checks nor stores it.
                coustomerInfoImpP.getCustomerInfoSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only loading is cleared on failure; no failure callback reaches the presenter.
                coustomerInfoImpP.dismissLoading();
            }
        });
    }
}
