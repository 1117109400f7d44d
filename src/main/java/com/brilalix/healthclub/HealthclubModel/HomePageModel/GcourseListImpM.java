/*
 * Requests one page of a club's group course list, filtered by keyword and gcid. Each non-null
 * response goes to the presenter given at construction.
 */
package com.brilalix.healthclub.HealthclubModel.HomePageModel;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.GcourseListImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanClubGcourseList;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class GcourseListImpM          implements Covenanter.IGcourseListM {
    private GcourseListImpP mGcourseListImpP;

    public GcourseListImpM( GcourseListImpP gCourseListImpP) {

        mGcourseListImpP=gCourseListImpP;
    }

    @Override
    public BeanClubGcourseList getGcourseListFroNet(RxAppCompatActivity aty, String keyWork, String gcid, String pageIndex) {
        // Page size is fixed at 10, and the subscriber's super.onNext runs before the result is
        // forwarded.
        App.getRetrofitUtil().getClubGCourseList(aty,keyWork , gcid,pageIndex,10, new ProgressSubscriber<BeanClubGcourseList>(aty, true) {
            @Override
            public void onNext(BeanClubGcourseList beanHomeItem) {
                super.onNext(beanHomeItem);
                if (beanHomeItem!=null)
                    mGcourseListImpP.setData(beanHomeItem);

            }
        });

        // Returns null, so results reach callers only through the presenter's setData.
        return null;
    }
}
