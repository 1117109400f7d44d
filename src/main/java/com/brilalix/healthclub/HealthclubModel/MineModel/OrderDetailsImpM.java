/*
 * Fetches one order's details, deletes an order and sends a follow request, forwarding each server
 * reply to the order-details presenter. None of the three subscribers overrides onError, so
 * failures are handled only by the subscriber base classes and the presenter is not told about
 * them.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.OrderDetailsImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanOrderDetails;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class OrderDetailsImpM implements Covenanter.IOrderDetailsM {
    private OrderDetailsImpP orderDetailsImpP;

    public OrderDetailsImpM(OrderDetailsImpP orderDetailsImpP) {
        this.orderDetailsImpP = orderDetailsImpP;
    }

    @Override
    public void getOrderDetails(RxAppCompatActivity aty, String memid, String ordno) {
        // The bean goes to the presenter exactly as received, with no msgFlag check like the ones
        // other models here apply.
        App.getRetrofitUtil().getOrderDetails(aty, memid, ordno, new BaseSubscriber<BeanOrderDetails>(aty) {
            @Override
            public void onNext(BeanOrderDetails beanOrderDetails) {
                orderDetailsImpP.setData(beanOrderDetails);
            }
        });
    }


    @Override
    public void deleteOrder(RxAppCompatActivity aty, String listtype, String ordno) {
        // The reply is read as a raw JSON object rather than a bean, since only its msgContent
        // text is used.
        App.getRetrofitUtil().getJsonMOrderDelete(aty, listtype, ordno, new ProgressSubscriber<JsonObject>(aty, true) {
            @Override
            public void onNext(JsonObject jsonObject) {
                super.onNext(jsonObject);
                // The presenter receives the msgContent string itself; a reply of
                // {"msgContent":"done"} passes "done".
                orderDetailsImpP.deleteSuccess(jsonObject.get("msgContent").getAsString());
            }
        });

    }

    @Override
    public void doFollow(RxAppCompatActivity aty, String url, String followid, String followerid) {
        App.getRetrofitUtil().doFollow(aty, url, followid, followerid, new BaseSubscriber<BaseBean>(aty) {
            @Override
            public void onNext(BaseBean baseBean) {
                orderDetailsImpP.dofollowSuccess();

            }
        });

    }

}
