/*
 * Serves the order detail screen through OrderDetailsImpM. It fetches an order, deletes one, and
 * passes a follow request with a caller-supplied url to the model. setData, deleteSuccess and
 * dofollowSuccess relay the results to the view stored by creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.OrderDetailsImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanOrderDetails;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class OrderDetailsImpP  extends BasePresenter<Covenanter.IOrderDetailsV> {


    private Covenanter.IOrderDetailsM orderDetailsM = new OrderDetailsImpM(this);
    private Covenanter.IOrderDetailsV orderDetailsV;


    @Override
    public void creatConnect(Covenanter.IOrderDetailsV iOrderDetailsV) {
        orderDetailsV = iOrderDetailsV;
        super.creatConnect(iOrderDetailsV);
    }

    public OrderDetailsImpP() {
    }

    public void getOrderDetails(RxAppCompatActivity aty, String memid, String ordno) {
        orderDetailsM.getOrderDetails(aty, memid, ordno);

    }

    public void setData(BeanOrderDetails beanOrderDetails) {
        orderDetailsV.setData(beanOrderDetails);
    }

    /**
     * Takes listtype and ordno but not memid, unlike getOrderDetails; both go to the model as
     * given.
     */
    public void deleteOrder(RxAppCompatActivity aty, String listtype, String ordno) {
        orderDetailsM.deleteOrder(aty, listtype, ordno);
    }

    public void deleteSuccess(String msg) {
        orderDetailsV.deleteSuccess(msg);
    }


    public void dofollow(RxAppCompatActivity aty, String url, String followid, String followerid) {
        orderDetailsM.doFollow(aty, url, followid, followerid);
    }

    /**
     * The view method called here is followSuccess, not dofollowSuccess, so search for that name
     * when tracing the call into the view.
     */
    public void dofollowSuccess(){
        orderDetailsV.followSuccess();
    }

    @Override
    public void release() {
        super.release();
        orderDetailsM = null;
    }

}
