/*
 * Sends a customer update and tells the presenter on success; a failure runs the base error
 * handling and then dismisses loading.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CoustomerRemarkImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CoustomerRemarkImpM implements Covenanter.ICoustomerRemarkM {
    /**
     * Presenter notified of the outcome; the only state this class holds.
     */
    private CoustomerRemarkImpP mvpImpP;
    public CoustomerRemarkImpM(CoustomerRemarkImpP mvpImpP) {
        this.mvpImpP = mvpImpP;
    }

    @Override
    public void updateCustomer(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String custid, String imgpath) {
        // Every customer field goes into the same update call as the remark, so the caller
        // supplies all of them along with custid and imgpath.
        App.getRetrofitUtil().updateCustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, custid, imgpath, new BaseSubscriber<JsonObject>(aty) {
            @Override
            public void onNext(JsonObject jsonObject) {
                // The JSON reply is not read; any successful response is reported as an update.
                mvpImpP.updateCustomerSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpImpP.dismissLoading();
            }
        });
    }
}
