/*
 * Shows one membership card on the home screen: course name, remaining uses, remaining points and
 * end date. A tap opens the club detail screen or the club list. Card data arrives through
 * setmBeanMine before the view is built, or as a BeanMe event on the app-wide RxBus that onCreate
 * subscribes to on the main thread. Each event replaces the stored data and redraws through
 * initView. The card shown is the one whose order number matches the id saved under CARDIDKEY, or
 * else the first card, and onDestroy clears the bus subscriptions.
 */
package com.brilalix.healthclub.HealthclubView.HomePageView.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.ClubListActivity;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public class HomeSeedFragment1 extends Fragment {


    @Bind(R.id.tv_card_name)
    TextView tv_card_name;
    @Bind(R.id.tv_number)
    TextView tv_number;//次数
    @Bind(R.id.integrationTV_id)
    TextView integrationTV_id;//积分
    @Bind(R.id.tv_time)
    TextView tv_time;//有效期
    @Bind(R.id.ly_root)
    RelativeLayout lyRoot;
    public CompositeSubscription mSubscriptions;
    /**
     * Card currently displayed. It stays null until initView meets a non-empty card list, and the
     * click handler uses that null to choose between the detail and list screens.
     */
    private BeanMe.CardlistBean cardlistBean;
    private BeanMe mBeanMine = null;
    private Typeface fontType;


    /**
     * Only stores the data; it is drawn the next time initView runs, so it must be called before
     * onCreateView or be followed by a redraw.
     */
    public void  setmBeanMine(BeanMe beanMine)
    {
        this.mBeanMine=beanMine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here means bus events can arrive before onCreateView binds the views;
        // initView would then reach null view fields, and onNext catches and logs the resulting
        // exception.
        renovate();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.item_card_home, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;

    }
    private void renovate() {
        final RxBus rxBus = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // publish makes the bus stream connectable, so nothing reaches the subscriber until
        // connect below; both subscriptions go into mSubscriptions so that onDestroy can release
        // them.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("HomeSeedFragment1", "bus error", e);
                    }

                    @Override
                    public void onNext(Object event) {
                        // Other event types sent on the shared bus are ignored here.
                        if (event instanceof BeanMe) {
                            BeanMe beanMe = (BeanMe) event;
                            mBeanMine = beanMe;
                            try {
                                initView();
                            } catch (Exception e) {
                                Log.e("HomeSeedFragment1", "initView failed", e);
                            }

                        }

                    }
                }));
        mSubscriptions.add(tapEventEmitter.connect());
    }
    public  void  initView(){
        // The font asset is loaded on every redraw, and getContext needs the fragment to be
        // attached.
        fontType=Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "localfonts/AGENCYB.TTF");
        // The empty default means no saved choice, which falls through to the first card.
        String cardid= SPUtils.getString("CARDIDKEY","");
        if (mBeanMine != null) {
            if (mBeanMine.getCardlist() != null && !mBeanMine.getCardlist().isEmpty()) {
                // The first pass only checks that the saved id is present. For example, with cards
                // ordered A, B, a saved "B" selects the second card, while a saved "X" or ""
                // selects the first.
                boolean iscard = false;
                for (int i = 0; i < mBeanMine.getCardlist().size(); i++) {
                    if (mBeanMine.getCardlist().get(i).getOrdno().equals(cardid)) {
                        iscard = true;
                    }
                }
                if (!cardid.equals("") && iscard) {
                    for (int i = 0; i < mBeanMine.getCardlist().size(); i++) {
                        // If several cards share the order number, the last match wins.
                        if (mBeanMine.getCardlist().get(i).getOrdno().equals(cardid)) {
                            cardlistBean = mBeanMine.getCardlist().get(i);
                        }
                    }
                } else {
                    cardlistBean = mBeanMine.getCardlist().get(0);
                }
                tv_card_name.setText(cardlistBean.getCoursename());
                // A course-times value of "0" means unlimited uses. Otherwise remaining = total
                // minus used: times "10" and num "3" show "7次". Both values must be integer
                // strings, or valueOf throws.
                if (cardlistBean.getCoursetimes().equals("0")) {
                    tv_number.setText("不限次数");
                } else {
                    int num = Integer.valueOf(cardlistBean.getCoursetimes()) - Integer.valueOf(cardlistBean.getCoursenum());
                    tv_number.setText(num + "次");
                }
                        //积分
                        double remainScore = ArithmeticUtils.sub(Double.parseDouble(cardlistBean.getOrdquotascope()), Double
                                .parseDouble(cardlistBean.getOrdquotanum()));
                        // Remaining points = scope minus used, so scope "100" and num "40" give
                        // 60.0. The value is shown in the custom font when scope is above zero
                        // (compareTo returns 1) or the remainder is positive; otherwise the fixed
                        // text "0.00" is shown.
                        if (Double.valueOf(cardlistBean.getOrdquotascope()).compareTo(new Double(0))==1 || remainScore>0) {
                            integrationTV_id.setTypeface(fontType);
                            integrationTV_id.setText(remainScore +"");

                        }else {
                            integrationTV_id.setText("0.00");
                        }


                // The end date is taken as epoch milliseconds and formatted as year/month/day.
                String time = TimesUtil.timestampToStringS(String.valueOf(cardlistBean.getOrdenddate().getTime()), "yyyy/MM/dd");
                tv_time.setText(time);
            }
        }



        // The listener is set again on every redraw. With a selected card, it passes the card's
        // club member value as "tarid" to ClubDetailActivity; without one, it opens
        // ClubListActivity.
        lyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBeanMine!=null&&cardlistBean!=null){


                Intent intent=new Intent();
                intent.putExtra("tarid",cardlistBean.getClubmem());
                intent.setClass(getActivity(), ClubDetailActivity.class);
                startActivity(intent);}
                else {
                    startActivity(new Intent(getActivity(), ClubListActivity.class));
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("HomeSeedFragment1","onDestroy");
        // Unsubscribes both the bus subscriber and the publish connection so events stop reaching
        // this fragment.
        mSubscriptions.clear();
    }
}
