/*
 * Presenter for the private course list: initData sends page index, keyword and club id to
 * PcourseListImpM, and setData hands a BeanPcourseList to the view's adapter. The model holds this
 * presenter from construction, and creatConnect stores the view, which setData needs.
 */
package com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.HomePageModel.PcourseListImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanPcourseList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class PcourseListImpP extends BasePresenter<Covenanter.IPcourseListV> {
    private Covenanter.IPcourseListM mPcourseListM;
    private Covenanter.IPcourseListV mPcourseListV;

    public PcourseListImpP(){
        mPcourseListM = new PcourseListImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IPcourseListV iPcourseListV) {
        this.mPcourseListV=iPcourseListV;
        super.creatConnect(iPcourseListV);
    }

    /**
     * Parameter order here (page, keyword, club) matches the model call, unlike the keyword-first
     * order in GcourseListImpP.
     */
    public void initData(RxAppCompatActivity aty, String pagerIndex, String keyword, String clubid) {
        mPcourseListM.getPcourseListFroNet(aty,pagerIndex,keyword,clubid);
    }

    public void setData(BeanPcourseList beanPcourseList){
        mPcourseListV.setAdapterData(beanPcourseList);
    }

    @Override
    public void release() {
        super.release();
        mPcourseListM = null;
    }
}
