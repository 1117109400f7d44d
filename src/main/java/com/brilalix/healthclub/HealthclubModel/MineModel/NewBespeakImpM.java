/*
 * Loads a page of visitor log entries and deletes single visitors, each through a request with a
 * progress subscriber. Results reach the presenter only when the response is non-null and its
 * msgFlag equals "1". Any other response is dropped without a presenter call.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.NewBespeakImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanMvisitorloglist;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class NewBespeakImpM implements Covenanter.INewBespeakM {
    private NewBespeakImpP newBespeakImpP;

    public NewBespeakImpM(NewBespeakImpP newBespeakImpP) {
        this.newBespeakImpP = newBespeakImpP;
    }

    @Override
    public void getMvisitorloglistFroNet(RxAppCompatActivity aty, String memid, String custname, String pageIndex) {
        App.getRetrofitUtil().mvisitorloglist(aty, memid, custname, pageIndex, new ProgressSubscriber<BeanMvisitorloglist>(aty, true) {
            @Override
            public void onNext(BeanMvisitorloglist beanMvisitorloglist) {
                // super.onNext runs first so the progress subscriber's base handling happens
                // before the flag check.
                super.onNext(beanMvisitorloglist);
                // A response with any other flag, for example "0", leaves the view unchanged.
                if (beanMvisitorloglist != null && beanMvisitorloglist.getMsgFlag().equals("1")) {
                    newBespeakImpP.setView(beanMvisitorloglist);
                }
            }
        });
    }

    @Override
    public void deleteVisitor(RxAppCompatActivity aty, String visitid, String memid) {
        App.getRetrofitUtil().deleteVisitor(aty, visitid, memid, new ProgressSubscriber<BaseBean>(aty, true) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                // Only a flag of "1" removes the entry from the view. No error branch is
                // overridden here, so failures go only to the subscriber's own handling.
                if (baseBean != null && baseBean.getMsgFlag().equals("1"))
                    newBespeakImpP.deleteInfoView();
            }
        });
    }

}
