/*
 * Model side of the home screen. It listens on the RxBus from App.getRxBusSingleton for tap and
 * change events that carry the signed-in user's profile. It maps the user's role to a branch and
 * starts network calls for the club name, the head count and booking data, and each result goes to
 * the presenter for display. It also drives two pieces of home-screen motion: a ValueAnimator that
 * shrinks a test-score bar, and a timed ViewPager auto-flip that steps through a fixed page
 * sequence. The static subscription bag is replaced on each call to getHomeDataFroNet, and the
 * flip keeps its counter and flag in Constant, so both outlive any single instance.
 */
package com.brilalix.healthclub.HealthclubModel.HomePageModel;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.HomeImpP;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMcoachBespeak;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.common.beangson.BeanMmyBespeak;
import com.brilalix.healthclub.common.beangson.BeanclubNamePepNum;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.utils.WidgetController;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.RequestJsonListener;
import com.brilalix.volleykit.RequestParams;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeImpM implements Covenanter.IHomeM {

    //框架对象
    private RxAppCompatActivity aty;
    //逻辑对象
    private HomeImpP homeImpP;
    //动画对象
    private ValueAnimator mAnimator;

    /**
     * Keeps the host activity, which is the request context and the lifecycle source for the flip
     * ticker, and the presenter that receives every loaded result.
     */
    public HomeImpM(RxAppCompatActivity aty, HomeImpP homeImpP) {
        this.homeImpP = homeImpP;
        this.aty = aty;
    }

    /**
     * 动画数组
     */
    private int[] container = {0, 1, 0};
    //Rxjava订阅管理者
    public static CompositeSubscription mSubscriptions;
    /**
     * 取得首页数据
     */
    @Override
    public void getHomeDataFroNet
    () {
        // Any exception while wiring the bus subscription is printed and swallowed, and no home
        // data is loaded.
        try {
            RxBus rxBus = App.getRxBusSingleton();
            // A fresh CompositeSubscription replaces the static one on each call, so unsubscribing
            // through mSubscriptions reaches only the most recently created pair of subscriptions.
            mSubscriptions = new CompositeSubscription();
            // publish() turns the bus stream into a ConnectableObservable: nothing flows until
            // connect() at the end, so the subscriber below is attached before any event can be
            // delivered.
            final ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();
            // Events are handled on the Android main thread because the handlers call the
            // presenter and start requests tied to the activity.
            mSubscriptions.add(tapEventEmitter.
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        // By Rx rules, a bus error ends this subscription, and no further tap or
                        // change events are handled until getHomeDataFroNet runs again.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // -1 stays for any role string not listed below; no case of the second
                            // switch matches it, so such an event does nothing.
                            int tabType = -1;
                            // TapEvent and ChangeEvent get identical role dispatch, and any other
                            // object posted on the bus is ignored.
                            if (o instanceof HomeActivity.TapEvent) {
                                BeanMe mBeanMine = ((HomeActivity.TapEvent) o).getBeanMine();
                                // Maps the role string to a branch number: clubadmin 2, mem 1,
                                // coach 0, advisor 3. A null role makes the string switch throw a
                                // NullPointerException.
                                switch (mBeanMine.getMember().getMemrole()) {
                                    case "clubadmin":
                                        tabType = 2;
                                        break;
                                    case "mem":
                                        tabType = 1;
                                        break;
                                    case "coach":
                                        tabType = 0;
                                        break;
                                    case "advisor":
                                        tabType = 3;
                                        break;
                                }
                                switch (tabType) {
                                    //教练
                                    case 0:
                                        // Coach branch: with or without a card, a non-empty club
                                        // list sends the first club's id to the club lookup. With
                                        // no clubs, the presenter shows its no-club view instead.
                                        if (mBeanMine.getCard() != null && mBeanMine.getClublist()!=null &&  mBeanMine.getClublist().size() > 0) {
                                            getClubNamePepNumFroNet(aty, mBeanMine.getClublist().get(0).getClubid());
                                        } else if (mBeanMine.getClublist()!=null && mBeanMine.getClublist().size() > 0) {
                                            getClubNamePepNumFroNet(aty, mBeanMine.getClublist().get(0).getClubid());
                                        } else {
                                            homeImpP.noClubInfoSetView();
                                        }
                                        // Runs whatever the club data, so the coach's schedule
                                        // still loads when the club list is empty.
                                        getCoBespeakInfoFroNet(mBeanMine);
                                        break;
                                    //会员
                                    case 1:
                                        // A member without a card gets the plain view at once,
                                        // with no club lookup and no booking request.
                                        if (mBeanMine.getCard() != null) {
                                            // Prefers the club id saved under clubID, but only if
                                            // one of the member's cards belongs to that club. For
                                            // example, a saved "12" with cards for clubs "7" and
                                            // "12" uses "12", while a saved "12" with only a card
                                            // for "7" falls back to the main card's club, "7".
                                            String clubid = SPUtils.getString("clubID", "");
                                            boolean isclubid = false;
                                            if (mBeanMine.getCardlist() != null && mBeanMine.getCardlist().size() > 0) {
                                                // The loop does not stop at the first match;
                                                // isclubid simply ends true if any card's club id
                                                // equals the saved one. A card whose club id is null
                                                // would throw here.
                                                for (int index = 0; index < mBeanMine.getCardlist().size(); index++) {
                                                    if (mBeanMine.getCardlist().get(index).getClubid().equals(clubid)) {
                                                        isclubid = true;
                                                    }
                                                }
                                            }
                                            // The empty default means nothing was saved, so that
                                            // case always falls back to the main card's club.
                                            if (!clubid.equals("") && isclubid) {
                                                getClubNamePepNumFroNet(aty, clubid);
                                            } else {
                                                getClubNamePepNumFroNet(aty, mBeanMine.getCard().getClubid());
                                            }
                                            // Booking data is requested right after the club
                                            // lookup. The two responses arrive independently, and
                                            // each calls the presenter on its own.
                                            getMemBespeakInfoFroNet(mBeanMine);
                                        } else {
                                            homeImpP.setView(mBeanMine, null, null);
                                        }
                                        break;
                                    //会所
                                    case 2:
                                        // Club admin branch: the club id comes from the member
                                        // record itself. The view is set at once with no booking
                                        // data while the club request is still in flight.
                                        getClubNamePepNumFroNet(aty, mBeanMine.getMember().getClubid());
                                        homeImpP.setView(mBeanMine, null, null);
                                        break;
                                    //顾问
                                    case 3:
                                        // Advisor branch repeats the member logic, including the
                                        // member booking endpoint and the saved-club preference.
                                        if (mBeanMine.getCard() != null) {
                                            String clubid = SPUtils.getString("clubID", "");
                                            boolean isclubid = false;
                                            if (mBeanMine.getCardlist() != null && mBeanMine.getCardlist().size() > 0) {
                                                for (int index = 0; index < mBeanMine.getCardlist().size(); index++) {
                                                    if (mBeanMine.getCardlist().get(index).getClubid().equals(clubid)) {
                                                        isclubid = true;
                                                    }
                                                }
                                            }
                                            if (!clubid.equals("") && isclubid) {
                                                getClubNamePepNumFroNet(aty, clubid);
                                            } else {
                                                getClubNamePepNumFroNet(aty, mBeanMine.getCard().getClubid());
                                            }
                                            getMemBespeakInfoFroNet(mBeanMine);
                                        } else {
                                            homeImpP.setView(mBeanMine, null, null);
                                        }
                                        break;

                                }

                            } else if (o instanceof HomeActivity.ChangeEvent) {
                                // Same role mapping as for a tap event; ChangeEvent carries the
                                // profile through the same getBeanMine accessor.
                                BeanMe mBeanMine = ((HomeActivity.ChangeEvent) o).getBeanMine();
                                switch (mBeanMine.getMember().getMemrole()) {
                                    case "clubadmin":
                                        tabType = 2;
                                        break;
                                    case "mem":
                                        tabType = 1;
                                        break;
                                    case "coach":
                                        tabType = 0;
                                        break;
                                    case "advisor":
                                        tabType = 3;
                                        break;
                                }
                                switch (tabType) {
                                    //教练
                                    case 0:
                                        // Same coach handling as for a tap event: the first listed
                                        // club if any, otherwise the no-club view, then the coach
                                        // schedule.
                                        if (mBeanMine.getCard() != null && mBeanMine.getClublist()!=null &&  mBeanMine.getClublist().size() > 0) {
                                            getClubNamePepNumFroNet(aty, mBeanMine.getClublist().get(0).getClubid());
                                        }else if(mBeanMine.getClublist()!=null && mBeanMine.getClublist().size() > 0){
                                            getClubNamePepNumFroNet(aty, mBeanMine.getClublist().get(0).getClubid());
                                        }else {
                                            homeImpP.noClubInfoSetView();
                                        }
                                        getCoBespeakInfoFroNet(mBeanMine);
                                        break;
                                    //会员
                                    case 1:
                                        // Member branch, matching the tap-event path: the saved
                                        // club id is used only when one of the cards matches it.
                                        if (mBeanMine.getCard() != null) {
                                            String clubid = SPUtils.getString("clubID", "");
                                            boolean isclubid = false;
                                            if (mBeanMine.getCardlist() != null && mBeanMine.getCardlist().size() > 0) {
                                                for (int index = 0; index < mBeanMine.getCardlist().size(); index++) {
                                                    if (mBeanMine.getCardlist().get(index).getClubid().equals(clubid)) {
                                                        isclubid = true;
                                                    }
                                                }
                                            }
                                            if (!clubid.equals("") && isclubid) {
                                                getClubNamePepNumFroNet(aty, clubid);
                                            } else {
                                                getClubNamePepNumFroNet(aty, mBeanMine.getCard().getClubid());
                                            }
                                            getMemBespeakInfoFroNet(mBeanMine);
                                        } else {
                                            homeImpP.setView(mBeanMine, null, null);
                                        }
                                        break;
                                    //会所
                                    case 2:
                                        // Club admin again sets the view immediately and leaves
                                        // the club details to arrive later.
                                        getClubNamePepNumFroNet(aty, mBeanMine.getMember().getClubid());
                                        homeImpP.setView(mBeanMine, null, null);
                                        break;
                                    //顾问
                                    case 3:
                                        // Advisor path, matching the member path.
                                        if (mBeanMine.getCard() != null) {
                                            String clubid = SPUtils.getString("clubID", "");
                                            boolean isclubid = false;
                                            if (mBeanMine.getCardlist() != null && mBeanMine.getCardlist().size() > 0) {
                                                for (int index = 0; index < mBeanMine.getCardlist().size(); index++) {
                                                    if (mBeanMine.getCardlist().get(index).getClubid().equals(clubid)) {
                                                        isclubid = true;
                                                    }
                                                }
                                            }
                                            if (!clubid.equals("") && isclubid) {
                                                getClubNamePepNumFroNet(aty, clubid);
                                            } else {
                                                getClubNamePepNumFroNet(aty, mBeanMine.getCard().getClubid());
                                            }
                                            getMemBespeakInfoFroNet(mBeanMine);
                                        } else {
                                            homeImpP.setView(mBeanMine, null, null);
                                        }
                                        break;

                                }
                            }

                        }
                    }));

            // connect() starts delivery from the bus to the subscriber above. Its Subscription
            // joins the bag, so unsubscribing mSubscriptions detaches both the subscriber and the
            // connection.
            mSubscriptions.add(tapEventEmitter.connect());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化测试显示
     */
    @Override
    public void initDisplayTest(final LinearLayout ticeLL_id,
                                final FrameLayout displayTestFL_id,
                                final ImageView indicatorIV_id,
                                int score) {
        // Returns without animating if any of the three views is missing.
        if (ticeLL_id == null || displayTestFL_id == null || indicatorIV_id == null) {
            return;
        }
        //取得测试Layout宽度
        int displayTestFLWidth = WidgetController.getWidth(displayTestFL_id);
        //取得测试Layout高度
        final int displayTestFLHeight = WidgetController.getHeight(displayTestFL_id);
        //计算Indicator的终点(在测试Layout上的长度)
        int resultS = calculatedFraction(displayTestFLWidth, score);
        // Animates the bar width from the full layout width down to the computed end point. For
        // example, a width of 600 and a score of 70 shrink it from 600 to 180 pixels over 2000 ms.
        mAnimator = ValueAnimator.ofFloat(displayTestFLWidth, resultS);
        mAnimator.setDuration(2000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame truncates the animated float to whole pixels, gives the bar that
                // width and the full layout height, and shifts the indicator by the bar's left
                // position minus half the indicator's own width.
                int i = ((Float) animation.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams lp = ticeLL_id.getLayoutParams();
                int x = ticeLL_id.getLeft();
                indicatorIV_id.setTranslationX(x - indicatorIV_id.getWidth() / 2);
                lp.width = i;
                lp.height = displayTestFLHeight;
                ticeLL_id.setLayoutParams(lp);

            }
        });
        // With a score of 0 the animator is built but never started, so the bar keeps whatever
        // size its layout gives it.
        if (score == 0) {

        } else {
            mAnimator.start();
        }
    }

    /**
     * 计算Indicator的终点(在测试Layout上的长度)
     *
     * @param displayTestFLWidth
     * @param score
     * @return
     */
    @Override
    public int calculatedFraction(int displayTestFLWidth, int score) {
        // A score of 0 returns the width unchanged. Otherwise the result is the share of the width
        // the score leaves over, rounded: width 600 and score 25 give 0.75 × 600 = 450. A score of
        // 100 gives 0, and larger scores give negative lengths.
        if (score != 0) {
            // The float divisor keeps the fraction; integer division would give 0 for every score
            // from 1 to 100.
            float fraction = (100 - score) / (float) 100;
            float product = displayTestFLWidth * fraction;
            displayTestFLWidth = Math.round(product);
        }
        return displayTestFLWidth;
    }

    /**
     * 取得俱乐部名称人数信息
     *
     * @param aty
     * @param clubid
     */
    @Override
    public void getClubNamePepNumFroNet(RxAppCompatActivity aty, String clubid) {
        // Goes through the app's Retrofit helper with a BaseSubscriber bound to the activity, and
        // only a non-null result reaches the presenter.
        App.getRetrofitUtil().getclubNnamePepNumFroNet(aty, clubid, new BaseSubscriber<BeanclubNamePepNum>(aty) {
            @Override
            public void onNext(BeanclubNamePepNum mBeanclub) {
                if (mBeanclub != null) {
                    homeImpP.setClubNamePepNumView(mBeanclub);
                }
            }
        });
    }


    /**
     * 取得会员课程信息
     *
     * @param mBeanMine
     */
    @Override
    public void getMemBespeakInfoFroNet(final BeanMe mBeanMine) {
        // Requests page 1 of the signed-in user's bookings. The member id is read from SPUtils
        // under memid, not from the profile passed in, which is only forwarded to the presenter.
        Observable<BeanMmyBespeak> observable = App.getRetrofitUtil().getRetrofit().getBeanMyBespeak(String.valueOf(1), SPUtils.getString("memid"));
        // The call runs on the io scheduler and delivers on the main thread so the presenter can
        // update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BeanMmyBespeak>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onCompleted() {

                               }

                               // Failures are dropped, so the home view just does not receive
                               // booking data.
                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(BeanMmyBespeak beanMyBespeak) {
                                   // Only a response whose msgFlag is "1" updates the view.
                                   // Putting the literal first avoids a NullPointerException when
                                   // the flag is missing.
                                   if ("1".equals(beanMyBespeak.getMsgFlag())) {
                                       homeImpP.setView(mBeanMine, beanMyBespeak,null);
                                   }

                               }


                           }
                );
    }

    /**
     * 取得教练上课信息
     * @param mBeanMine
     */
    @Override
    public void getCoBespeakInfoFroNet(final BeanMe mBeanMine) {
        // Coach bookings use the volleykit request instance instead of Retrofit: it POSTs memid
        // and pageIndex 1 to the mcoachBespeak.do path under Constant.SERVER_URL and parses the
        // reply into BeanMcoachBespeak.
        RequestParams params = new RequestParams();
        params.put("memid", SPUtils.getString("memid"));
        params.put("pageIndex", String.valueOf(1));
        App.getRequestInstance().post(aty, Constant.SERVER_URL + "efithealth2/mcoachBespeak.do", BeanMcoachBespeak.class,
                params, new RequestJsonListener<BeanMcoachBespeak>() {
                    @Override
                    public void requestSuccess(BeanMcoachBespeak beanMcoachBespeak) {
                        // Only a msgFlag of "1" passes the coach data to the presenter, in the
                        // third slot of setView, with the member-booking slot left null.
                        if (beanMcoachBespeak.getMsgFlag().equals("1")) {
                            homeImpP.setView(mBeanMine, null,beanMcoachBespeak);
                        }
                    }

                    // Request errors and lack of connectivity both leave the view as it was.
                    @Override
                    public void requestError(VolleyError volleyError, String s) {

                    }

                    @Override
                    public void noInternet(VolleyError volleyError, String s) {

                    }
                });
    }

    /**
     * 卡片自动翻转功能
     *
     * @param viewPager
     */
    @Override
    public void cardFlipFun
    (final ViewPager viewPager, int delayTimer) {

        // A 2-second ticker drives the flips. It is subscribed only after a single delayed item
        // fires delayTimer seconds later, so the first flip comes at delayTimer + 2 seconds.
        final Observable observable = Observable.interval(2, TimeUnit.SECONDS);
        Observable<String> dlayObservable = Observable.just("1");
        // RxJava's delay emits on the computation scheduler by default, which is why the inner
        // subscription moves to the main thread before touching the ViewPager.
        dlayObservable.delay(delayTimer, TimeUnit.SECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // bindToLifecycle ties the ticker to the activity's lifecycle. Until the
                        // activity ends, it keeps ticking after the flips are done, and each tick
                        // changes nothing.
                        observable.observeOn(AndroidSchedulers.mainThread()).compose(aty.bindToLifecycle()).subscribe(new Action1() {
                            @Override
                            public void call(Object o) {

                                // Steps through container using the shared Constant.HOME_COUNTER
                                // while auto-flip is on. Counters 0, 1 and 2 select pages 0, 1 and
                                // 0, so the pager shows page 1 and then returns to page 0.
                                if (Constant.CARDAUTOFLIP_STATE && Constant.HOME_COUNTER < 3) {
                                    viewPager.setCurrentItem(container[Constant.HOME_COUNTER]);
                                    Constant.HOME_COUNTER++;
                                }
                                // Once the counter reaches 3 the flag is cleared. While the
                                // counter stays at 3, later ticks and later calls of this method
                                // flip nothing.
                                if (Constant.HOME_COUNTER == 3) {
                                    Constant.CARDAUTOFLIP_STATE = false;
                                }

                            }
                        });
                    }
                });

    }


}
