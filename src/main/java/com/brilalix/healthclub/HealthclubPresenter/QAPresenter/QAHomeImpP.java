/*
 * Presenter for the paged Q&A home list: getQAHomeList sends the activity and page index to the
 * model, and getQAHomeListSuccess relays the response to the view attached by creatConnect.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import android.app.Activity;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.QAHomeImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;

public class QAHomeImpP extends BasePresenter<Covenanter.IQAHomeV> {
    private Covenanter.IQAHomeV qaHomeV;
    private Covenanter.IQAHomeM qaHomeM=new QAHomeImpM(this);

    public void creatConnect(Covenanter.IQAHomeV iv) {
        qaHomeV = iv;
        super.creatConnect(qaHomeV);
    }

    public void getQAHomeList(Activity activity,String pageIndex){
        qaHomeM.getQAHomeList(activity,pageIndex);
    }

    /**
     * Only a success path is relayed here; this presenter has no error method.
     */
    public void getQAHomeListSuccess(BeanQAHome beanQAHome) {
        qaHomeV.getQAHomeListSuccess(beanQAHome);
    }

    /**
     * Clears the model, so getQAHomeList after release throws NullPointerException.
     */
    @Override
    public void release() {
        super.release();
        qaHomeM=null;
    }
}
