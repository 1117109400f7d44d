/*
 * Loads one page of a club's member list for MemberListImpP. The club and member ids come from the
 * clubid and memid extras of the given Intent. The request runs through the Retrofit helper with a
 * ProgressSubscriber, and a non-null response is pushed to setData.
 */
package com.brilalix.healthclub.HealthclubModel.HomePageModel;

import android.content.Intent;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.MemberListImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class MemberListImpM implements Covenanter.IMemberListM {
    private MemberListImpP memberListImpP;
    public MemberListImpM(MemberListImpP memberListImpP) {
        this.memberListImpP = memberListImpP;
    }

    @Override
    public BeanMemeberList getMemberFroNet(RxAppCompatActivity aty, String pageIndex, Intent intent) {
        // A missing extra yields null, and that null is passed on to the request unchanged.
        final String clubid = intent.getStringExtra("clubid");
        final String memid = intent.getStringExtra("memid");
        App.getRetrofitUtil().getMemberList(aty,clubid , memid, pageIndex, new ProgressSubscriber<BeanMemeberList>(aty,true) {
            @Override
            public void onNext(BeanMemeberList beanMemeberList) {
                // The parent onNext runs before the data reaches the presenter.
                super.onNext(beanMemeberList);
                if(beanMemeberList!=null){
                    memberListImpP.setData(beanMemeberList);
                }

            }
        });
        // The list arrives asynchronously through the presenter, so this return value never
        // carries data.
        return null;
    }
}
