/*
 * Fetches one page of a club's personal course list, filtered by keyword, and hands it to
 * PcourseListImpP. The page size is fixed at 10, and a ProgressSubscriber bound to the activity
 * handles the call. Only a non-null result is forwarded, and the method returns null because the
 * data arrives asynchronously.
 */
package com.brilalix.healthclub.HealthclubModel.HomePageModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.PcourseListImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanPcourseList;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class PcourseListImpM implements Covenanter.IPcourseListM {
    private PcourseListImpP mPcourseListImpP;

    public PcourseListImpM(PcourseListImpP pcourseListImpP) {
        this.mPcourseListImpP = pcourseListImpP;
    }

    @Override
    public BeanPcourseList getPcourseListFroNet(RxAppCompatActivity aty, String pageIndex, String keyword, String clubid) {
        // Arguments go in keyword, clubid, pageIndex, page-size order, which differs from this
        // method's own parameter order.
        App.getRetrofitUtil().getClubPCourseList(aty, keyword, clubid, pageIndex, 10, new ProgressSubscriber<BeanPcourseList>(aty, true) {
            @Override
            public void onNext(BeanPcourseList beanPcourseList) {
                super.onNext(beanPcourseList);
                if (beanPcourseList != null) {
                    mPcourseListImpP.setData(beanPcourseList);
                }
            }
        });
        return null;
    }
}
