/*
 * Fetches one page of a club's coach list over the network and passes the result to the presenter
 * given at construction. The club id comes from the intent extra "clubid". The request runs
 * through a progress subscriber whose onNext forwards only non-null results to the presenter's
 * setData.
 */
package com.brilalix.healthclub.HealthclubModel.HomePageModel;

import android.content.Intent;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.CoachListImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCoachList;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CoachListImpM implements Covenanter.ICoachListM {
    private CoachListImpP mCoachListImpP;

    public CoachListImpM(CoachListImpP coachListImpP) {
        mCoachListImpP = coachListImpP;
    }

    @Override
    public BeanCoachList getCoachListFroNet(RxAppCompatActivity aty, String pageIndex, Intent intent) {
        String clubid = intent.getStringExtra("clubid");
        App.getRetrofitUtil().getCoachList(aty, clubid, pageIndex, new ProgressSubscriber<BeanCoachList>(aty, true) {
            @Override
            public void onNext(BeanCoachList beanHomeItem) {
                super.onNext(beanHomeItem);
                if (beanHomeItem != null)
                    mCoachListImpP.setData(beanHomeItem);

            }
        });
        // Always returns null, so callers get the data only through the presenter's setData.
        return null;
    }


}
