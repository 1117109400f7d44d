package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubView.HomePageView.Fragment.NewHomeFragment;
import com.brilalix.healthclub.HealthclubView.QAView.Fragment.QAHomeFragment;
import com.brilalix.healthclub.HealthclubView.QAView.Fragment.QAMineFragment;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.common.beangson.BeanUpdata;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.retrofitUtils.ErrorTransformer;
import com.brilalix.healthclub.service.UpdataService;
import com.brilalix.healthclub.utils.rx.UrlRetrofitApi;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Main screen: the home tab (NewHomeFragment), the Q&A tab and the Q&A "mine" tab over a bottom
 * tab bar. It loads the signed-in member (mme.do) and hands it to the home tab on the app RxBus.
 * The "jump_key" extra (768/769/770/773: a booking or payment just finished) brings the home tab
 * forward and reloads it.
 */
public class HomeActivity extends RxAppCompatActivity implements View.OnClickListener {

    private List<Fragment> fragments;
    private int currentIndex = -1;
    private boolean[] added = new boolean[3];
    private TextView[] tabs;

    private BeanMe beanMe;
    private UrlRetrofitApi urlRetrofitApi;
    /**
     * An event whose member arrived before the home tab's view (which subscribes to the bus) existed.
     */
    private Object pendingEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are rebuilt, not restored: NewHomeFragment needs this activity in its constructor.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_qa),
                (TextView) findViewById(R.id.tv_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        switchFragment(0);
        handleJump(getIntent(), false);
        getData();
        checkUpdate();
    }

    /**
     * The version check (mupdata.do): a release newer than this app's versionCode is downloaded by
     * UpdataService, and DownloadCompleteReceiver installs it.
     */
    private void checkUpdate() {
        App.getRetrofitUtil().getBeanUpdata(this, new BaseSubscriber<BeanUpdata>(this) {
            @Override
            public void onNext(BeanUpdata updata) {
                try {
                    if (updata.getVersioncode() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                        startService(new Intent(HomeActivity.this, UpdataService.class)
                                .putExtra("url", updata.getUrl()).putExtra("version", updata.getVersionname()));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleJump(intent, true);
    }

    /**
     * 768 private lesson booked, 769 group lesson booked/paid, 770 private lesson paid or left,
     * 773 food paid: all come back to the home tab, whose bookings and card have changed.
     */
    private void handleJump(Intent intent, boolean reload) {
        int jumpKey = intent.getIntExtra("jump_key", -1);
        if (jumpKey == 768 || jumpKey == 769 || jumpKey == 770 || jumpKey == 773) {
            switchFragment(0);
            if (reload) {
                getData();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendPending();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                boolean fromOtherTab = currentIndex != 0;
                switchFragment(0);
                if (fromOtherTab && beanMe != null) {
                    TapEvent tapEvent = new TapEvent();
                    tapEvent.setBeanMine(beanMe);
                    send(tapEvent);
                }
                break;
            case R.id.tv_tab_qa:
                switchFragment(1);
                break;
            case R.id.tv_tab_mine:
                switchFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * The tab fragments: 0 home, 1 Q&A, 2 Q&A "mine".
     */
    public List<Fragment> getfragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(NewHomeFragment.newInstance(this));
            fragments.add(QAHomeFragment.newInstance());
            fragments.add(QAMineFragment.newInstance());
        }
        return fragments;
    }

    /**
     * Shows the tab at index (adding its fragment the first time) and hides the one shown before.
     */
    public void switchFragment(int index) {
        List<Fragment> list = getfragment();
        if (index < 0 || index >= list.size() || index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(list.get(currentIndex));
        }
        if (added[index]) {
            transaction.show(list.get(index));
        } else {
            transaction.add(R.id.fl_home_content, list.get(index));
            added[index] = true;
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.textOrange : R.color.textGray));
        }
    }

    /**
     * The member last loaded; null until the first answer of mme.do.
     */
    public BeanMe getBeanMe() {
        return beanMe;
    }

    /**
     * (Re)loads the signed-in member and sends it to the home tab as a ChangeEvent.
     */
    public void getData() {
        getUrlRetrofitApi().postUrlMe(SPUtils.getString("memid"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ErrorTransformer.<BeanMe>getInstance())
                .compose(this.<BeanMe>bindToLifecycle())
                .subscribe(new BaseSubscriber<BeanMe>(this) {
                    @Override
                    public void onNext(BeanMe me) {
                        beanMe = me;
                        ChangeEvent changeEvent = new ChangeEvent();
                        changeEvent.setBeanMine(me);
                        send(changeEvent);
                    }
                });
    }

    private UrlRetrofitApi getUrlRetrofitApi() {
        if (urlRetrofitApi == null) {
            urlRetrofitApi = new Retrofit.Builder()
                    .baseUrl(Constant.SERVER_URL + "efithealth2/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(UrlRetrofitApi.class);
        }
        return urlRetrofitApi;
    }

    /**
     * The home tab subscribes to the bus when its view is made; an event sent before that would
     * be lost, so it waits for onStart.
     */
    private void send(Object event) {
        if (getfragment().get(0).getView() != null) {
            App.getRxBusSingleton().send(event);
        } else {
            pendingEvent = event;
        }
    }

    private void sendPending() {
        if (pendingEvent != null && getfragment().get(0).getView() != null) {
            Object event = pendingEvent;
            pendingEvent = null;
            App.getRxBusSingleton().send(event);
        }
    }

    /**
     * Sent when the home tab is tapped again: the home re-reads clubs and bookings for the member.
     */
    public static class TapEvent {
        BeanMe beanMine;

        public BeanMe getBeanMine() {
            return beanMine;
        }

        public void setBeanMine(BeanMe beanMine) {
            this.beanMine = beanMine;
        }
    }

    /**
     * Sent when the member has been (re)loaded.
     */
    public static class ChangeEvent {
        BeanMe beanMine;

        public BeanMe getBeanMine() {
            return beanMine;
        }

        public void setBeanMine(BeanMe beanMine) {
            this.beanMine = beanMine;
        }
    }
}
