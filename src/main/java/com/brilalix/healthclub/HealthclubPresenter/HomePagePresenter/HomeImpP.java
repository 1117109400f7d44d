/*
 * Presenter for the home screen that sends requests to HomeImpM and passes the results to the home
 * view. Calls go into the model for home data, club name and head count, display tests and card
 * flipping, and come back to the view through setView, setClubNamePepNumView and
 * noClubInfoSetView. The activity given to the constructor is shared with the model, and release
 * tears down subscriptions held in a static field of HomeImpM.
 */
package com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.HomePageModel.HomeImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMcoachBespeak;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.common.beangson.BeanMmyBespeak;
import com.brilalix.healthclub.common.beangson.BeanclubNamePepNum;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HomeImpP extends BasePresenter<Covenanter.IHomeV> {
    private Covenanter.IHomeV iHomeV;
    private Covenanter.IHomeM iHomeM;
    /**
     * Stored here and also handed to HomeImpM at construction.
     */
    private RxAppCompatActivity aty;

    public HomeImpP(RxAppCompatActivity aty) {
        this.aty = aty;
        iHomeM = new HomeImpM(aty, this);
    }

    @Override
    public void creatConnect(Covenanter.IHomeV iHomeV) {
        this.iHomeV = iHomeV;
        super.creatConnect(iHomeV);
    }

    public void initDataFroNet() {
        iHomeM.getHomeDataFroNet();
    }

    public void setView(BeanMe mBeanMine, BeanMmyBespeak mBeanHomeMyBespeak, BeanMcoachBespeak mBeanCoachBespeak) {
        iHomeV.setViewData(mBeanMine, mBeanHomeMyBespeak, mBeanCoachBespeak);
    }

    public void initDisplayTest(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, int i) {
        iHomeM.initDisplayTest(linearLayout, frameLayout, imageView, i);
    }

    public void setClubNamePepNumView(BeanclubNamePepNum beanclubNamePepNum) {
        iHomeV.setClubNamePepNumView(beanclubNamePepNum);
    }

    public void initCardFunc(ViewPager viewPager, int i) {
        iHomeM.cardFlipFun(viewPager,i);
    }

    public void clubNamePepNumFroNet(RxAppCompatActivity aty, String clubid) {
        iHomeM.getClubNamePepNumFroNet(aty,clubid);
    }

    public void noClubInfoSetView() {
        iHomeV.noClubInfoSetView();
    }


    @Override
    public void release() {
        super.release();
        // mSubscriptions is static, so this affects every HomeImpM; it is set to null right after,
        // so release must not run a second time or this line throws a NullPointerException.
        HomeImpM.mSubscriptions.unsubscribe();
        HomeImpM.mSubscriptions = null;
        iHomeM = null;
    }
}
