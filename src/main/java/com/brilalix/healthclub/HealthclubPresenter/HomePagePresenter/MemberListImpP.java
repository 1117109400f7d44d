/*
 * Presenter for the member list screen: initData forwards the page index and the launching Intent
 * to MemberListImpM, and setData passes a BeanMemeberList to the view's adapter. The model gets
 * this presenter in its constructor, and the view is only known after creatConnect, which must run
 * before setData.
 */
package com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter;

import android.content.Intent;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.HomePageModel.MemberListImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class MemberListImpP extends BasePresenter<Covenanter.IMemberListV> {
    private Covenanter.IMemberListM memberListM;
    private Covenanter.IMemberListV memberListV;

    public MemberListImpP() {
        memberListM = new MemberListImpM(this);
    }

    @Override
    public void creatConnect(Covenanter.IMemberListV iMemberListV) {
        this.memberListV = iMemberListV;
        super.creatConnect(iMemberListV);
    }

    public void initData(RxAppCompatActivity aty, String pageIndex, Intent intent) {
        memberListM.getMemberFroNet(aty, pageIndex, intent);
    }

    public void setData(BeanMemeberList beanMemeberList) {
        memberListV.setAdapterData(beanMemeberList);
    }

    @Override
    public void release() {
        super.release();
        // The model is null after this, so initData may not be called again.
        memberListM = null;
    }
}
