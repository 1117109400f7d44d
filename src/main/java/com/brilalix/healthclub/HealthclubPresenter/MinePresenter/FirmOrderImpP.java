/*
 * Runs the order confirmation flow against FirmOrderImpM. One call loads personal info, another
 * loads order info, and firmOrder submits the order, while the two set...View methods pass the
 * loaded beans to the view attached by creatConnect. Unlike the other presenters in this package,
 * this class does not override release, so its model reference is kept for the presenter's
 * lifetime.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.FirmOrderImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanFirmOrderInfo;
import com.brilalix.healthclub.common.beangson.BeanPersonalInfo;
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class FirmOrderImpP extends BasePresenter<Covenanter.IfirmOrderV> {

    private Covenanter.IfirmOrderV mIfirmOrderV;
    private Covenanter.IfirmOrderM mIfirmOrderM = new FirmOrderImpM(this);


    @Override
    public void creatConnect(Covenanter.IfirmOrderV ifirmOrderV) {
        mIfirmOrderV = ifirmOrderV;
        super.creatConnect(ifirmOrderV);
    }

    public FirmOrderImpP() {
    }

    public void initPersonalInfo(RxAppCompatActivity mRxActivity, String memid) {
        mIfirmOrderM.getPersonalInfo(mRxActivity, memid);
    }

    public void setPersonalInfoView(BeanPersonalInfo beanPersonalInfo) {
        mIfirmOrderV.setPersonalInfoView(beanPersonalInfo);
    }

    /**
     * Order info needs the course, coach, times, order number and amount, all as strings that pass
     * through untouched.
     */
    public void initFirmOrderInfo(RxAppCompatActivity mRxActivity, String mertype, String courseid, String memid, String ordcoursetimes, String ordno, String coachid, String ordamt) {
        mIfirmOrderM.getFirmOrderInfo(mRxActivity, mertype, courseid, memid, ordcoursetimes, ordno, coachid, ordamt);
    }

    public void setOrderInfoView(BeanFirmOrderInfo beanFirmOrderInfo) {
        mIfirmOrderV.setOrderInfoView(beanFirmOrderInfo);
    }


    /**
     * Requires a CourseBuyActivity instead of a generic activity. All twelve values reach the
     * model in the declared order, and marking coachid final only forbids reassigning it within
     * this method.
     */
    public void firmOrder(CourseBuyActivity mRxActivity, String mertype, String courseid, String memid, String token, final String coachid,
                          String ordcoursetimes,
                          String ordamt, String coursename,
                          String ca_nickname, String ca_imgsfilename, String clubName) {
        mIfirmOrderM.firmOrder(mRxActivity,
                mertype,
                courseid,
                memid,
                token,
                coachid,
                ordcoursetimes,
                ordamt,
                coursename,
                ca_nickname,
                ca_imgsfilename,
                clubName);

    }
}
