/*
 * Presenter for the group course list: initData passes keyword, club id and page index to
 * GcourseListImpM, and setData hands a BeanClubGcourseList to the view's adapter. The model
 * receives this presenter in its constructor, and the view field is set in creatConnect, so
 * setData needs creatConnect to have run first.
 */
package com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.HomePageModel.GcourseListImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanClubGcourseList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class GcourseListImpP extends BasePresenter<Covenanter.IGcourseListV> {
    private Covenanter.IGcourseListM mGcourseListM;
    private Covenanter.IGcourseListV mGcourseListV;

    public GcourseListImpP(){
        mGcourseListM = new GcourseListImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IGcourseListV iGcourseListV) {
        this.mGcourseListV=iGcourseListV;
        super.creatConnect(iGcourseListV);
    }

    public void initData(RxAppCompatActivity aty, String keyword, String clubid, String pageIndex) {
        mGcourseListM.getGcourseListFroNet(aty,keyword,clubid,pageIndex);
    }

    public void setData(BeanClubGcourseList beanGcourseList){
        mGcourseListV.setAdapterData(beanGcourseList);
    }

    @Override
    public void release() {
        super.release();
        // initData cannot be used after this, as the model is null.
        mGcourseListM = null;
    }
}
