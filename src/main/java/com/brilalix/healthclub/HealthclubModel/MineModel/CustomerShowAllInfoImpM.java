/*
 * Model for a customer's browsing records. It deletes one record, or loads the record list for a
 * custid and memid, through the shared Retrofit helper, and reports back to
 * CustomerShowAllInfoImpP only when the response's msgFlag is "1".
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerShowAllInfoImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanVisitorviewlist;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

//客户浏览记录
public class CustomerShowAllInfoImpM implements Covenanter.ICustomerShowAllInfoM {

    /**
     * Presenter notified on success; failures produce no callback from this class.
     */
    private CustomerShowAllInfoImpP customerShowAllInfoImpP;


    public CustomerShowAllInfoImpM(CustomerShowAllInfoImpP customerShowAllInfoImpP) {
        this.customerShowAllInfoImpP = customerShowAllInfoImpP;
    }





    //删除此条浏览记录
    @Override
    public void deleteVisitor(RxAppCompatActivity aty, String visitid, String memid) {
        // super.onNext runs before the flag check, so the base subscriber's handling happens even
        // when the delete is rejected.
        App.getRetrofitUtil().deleteVisitor(aty, visitid, memid, new ProgressSubscriber<BaseBean>(aty, true) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                if (baseBean != null && baseBean.getMsgFlag().equals("1")) {
                    customerShowAllInfoImpP.deleteInfoView();
                }
            }
        });
    }



    //根据custid,memid查询浏览记录列表
    @Override
    public void getVisitorviewlist(RxAppCompatActivity aty, String custid, String memid) {
        // The whole bean is forwarded to setView, so a result with flag "1" reaches the view even
        // when its list is empty.
        App.getRetrofitUtil().visitorviewlist(aty, custid, memid, new ProgressSubscriber<BeanVisitorviewlist>(aty, true) {
            @Override
            public void onNext(BeanVisitorviewlist beanCustomer) {
                super.onNext(beanCustomer);
                if (beanCustomer != null && beanCustomer.getMsgFlag().equals("1")) {
                    customerShowAllInfoImpP.setView(beanCustomer);
                }
            }
        });
    }


}
