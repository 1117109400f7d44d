/*
 * Model layer for adding a customer and booking a visit: each method forwards its arguments to the
 * matching call on App.getRetrofitUtil() with a BaseSubscriber bound to the given activity, and
 * reports the outcome to the presenter given to the constructor. Results arrive asynchronously in
 * onNext. Every onError first runs the base handler and then asks the presenter to dismiss its
 * loading indicator.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.AddCoustOrderImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AddCoustOrderImpM implements Covenanter.IAddCoustOrderM {
    /**
     * Presenter that receives every result; set once in the constructor and shared by all three
     * requests.
     */
    private AddCoustOrderImpP addCoustOrderImpP;

    public AddCoustOrderImpM(AddCoustOrderImpP addCoustOrderImpP) {
        this.addCoustOrderImpP = addCoustOrderImpP;
    }

    @Override
    public void addCoustomer(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String imgpath) {
        App.getRetrofitUtil().addCoustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath, new BaseSubscriber<JsonObject>(aty) {
            @Override
            public void onNext(JsonObject baseBean) {
                // A status of "2" goes to dupCustomerInfo with that same string; a missing status
                // or any other value counts as success, e.g. {"status":"1","custid":"88"} ends up
                // as addCoustomerSuccess("88").
                if (baseBean.get("status")!=null&&baseBean.get("status").getAsString().equals("2")){
                    addCoustOrderImpP.dupCustomerInfo(baseBean.get("status").getAsString());
                }else {
                    addCoustOrderImpP.addCoustomerSuccess(baseBean.get("custid").getAsString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first, then the presenter clears its loading state so the
                // screen is not left waiting after a failed request.
                super.onError(e);
                addCoustOrderImpP.dismissLoading();
            }
        });
    }

    @Override
    public void addCoustomerIssave(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String imgpath,String issave) {
        App.getRetrofitUtil().addCoustomerIssave(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath,issave, new BaseSubscriber<JsonObject>(aty) {
            @Override
            public void onNext(JsonObject baseBean) {
                // Unlike addCoustomer, no status is inspected here: the reply's custid goes
                // straight to the same success callback.
                addCoustOrderImpP.addCoustomerSuccess(baseBean.get("custid").getAsString());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustOrderImpP.dismissLoading();
            }
        });
    }

    @Override
    public void doOrderCustomer(RxAppCompatActivity aty, final String custid, String memid, final String orderdate, String remark, final int pos) {
        App.getRetrofitUtil().doOrderCustomer(aty, custid, memid, orderdate, remark, new BaseSubscriber<BeanUploadfollowUpInfo>(aty) {
            @Override
            public void onNext(BeanUploadfollowUpInfo baseBean) {
                // custid, pos and orderdate are the caller's own values, captured as finals, so
                // the presenter can match the reply to the row at pos.
                addCoustOrderImpP.doOrderSuccess(custid, pos, orderdate,baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustOrderImpP.dismissLoading();
            }
        });
    }
}
