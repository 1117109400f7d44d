/*
 * Presenter for verifying a phone number by code: getCode and checkCode pass the activity and
 * phone data to a model built with a reference to this presenter. The success, failure and
 * loading-end methods relay results to the view, which creatConnect must attach first.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.BindPhoneImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BindPhoneImpP extends BasePresenter<Covenanter.IBindPhoneV> {
    private Covenanter.IBindPhoneV bindPhoneV;
    /**
     * Created along with the presenter itself, so the model exists before any view is attached.
     */
    private Covenanter.IBindPhoneM bindPhoneM=new BindPhoneImpM(this);

    public void creatConnect(Covenanter.IBindPhoneV iv) {
        bindPhoneV = iv;
        super.creatConnect(bindPhoneV);
    }

    public void getCode(RxAppCompatActivity aty, String userPhone){
        bindPhoneM.getCode(aty,userPhone);
    }

    /**
     * Public so any holder of this presenter can hand back the response; the view field stays null
     * until creatConnect, so a call before it throws NullPointerException.
     */
    public void getCodeSuccess(BeanMrsendCode beanMrsendCode) {
        bindPhoneV.getCodeSuccess(beanMrsendCode);
    }

    public void getCodeFail() {
        bindPhoneV.getCodeFail();
    }

    public void checkCode(RxAppCompatActivity aty,String mobphone,String identcode){
        bindPhoneM.checkCode(aty,mobphone,identcode);
    }

    public void checkCodeSuccess(BeanMrsendCode beanMrsendCode){
        bindPhoneV.checkCodeSuccess(beanMrsendCode);
    }

    public void checkCodeFail() {
        bindPhoneV.checkCodeFail();
    }

    public void dismissLoading(){
        bindPhoneV.dismissLoading();
    }

    /**
     * The model is cleared after base cleanup, so getCode or checkCode after release throws
     * NullPointerException.
     */
    @Override
    public void release() {
        super.release();
        bindPhoneM=null;
    }
}
