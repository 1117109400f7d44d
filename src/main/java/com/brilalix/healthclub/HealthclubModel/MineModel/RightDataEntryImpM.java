/*
 * Registers a coach item using the image path exactly as given, without the asset upload that the
 * left-side entry model performs first. Success notifies the presenter; failure runs the base
 * error handling and then dismisses loading.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.RightDataEntryImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class RightDataEntryImpM implements Covenanter.IRightDataEntryM {
    private RightDataEntryImpP rightDataEntryImpP;

    public RightDataEntryImpM(RightDataEntryImpP rightDataEntryImpP) {
        this.rightDataEntryImpP = rightDataEntryImpP;
    }

    @Override
    public void addCoachItem(RxAppCompatActivity aty, String coachid, String pitemid, String itemname,
                             String unit, String imgpath, String remark) {
        // imgpath goes to the server unchanged, so any conversion of a local path must happen
        // before this call.
        App.getRetrofitUtil().addCoachItem(aty, coachid, pitemid, itemname, unit, imgpath, remark, new BaseSubscriber<BaseBean>(aty) {
            @Override
            public void onNext(BaseBean baseBean) {
                rightDataEntryImpP.addCoachItemSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rightDataEntryImpP.dismissLoading();
            }
        });
    }
}
