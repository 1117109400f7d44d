/*
 * Sends a changed order date for one visit record to the server and reports the outcome to its
 * presenter. Success passes back the date and list position; failure dismisses loading.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ModifyCustomerOrderdateImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ModifyCustomerOrderdateImpM implements Covenanter.IModifyCustomerOrderdateM {
    private ModifyCustomerOrderdateImpP modifyCustomerOrderdateImpP;

    public ModifyCustomerOrderdateImpM(ModifyCustomerOrderdateImpP modifyCustomerOrderdateImpP) {
        this.modifyCustomerOrderdateImpP = modifyCustomerOrderdateImpP;
    }

    @Override
    public void updateCustomerOrderdate(RxAppCompatActivity aty, String visitid, final String orderdate, final int pos) {
        App.getRetrofitUtil().updateCustomerOrderdate(aty, visitid, orderdate, new BaseSubscriber<BaseBean>(aty) {
            @Override
            public void onNext(BaseBean baseBean) {
                modifyCustomerOrderdateImpP.updateCustomerOrderdateSuccess(orderdate, pos);

            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the loading indicator is dismissed, so both
                // happen on any request failure.
                super.onError(e);
                modifyCustomerOrderdateImpP.dismissLoading();
            }
        });
    }
}
