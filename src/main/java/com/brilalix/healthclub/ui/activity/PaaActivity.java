/*
 * Shows a score in a circular progress view and hands the underlying BeanBBcadata to two tab
 * fragments through the app-wide RxBus. The data comes from, in this order of preference, a JSON
 * string extra, a serializable extra, or a server request by date and id. initView builds the
 * pager, the tab strip and the history buttons, and initData picks the data source. onNewIntent
 * re-runs initData, so a new intent refreshes the same screen instead of opening a second one.
 * Each source ends the same way: set the score, then post a PaaEvent to the bus.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.SearchResultPagerAdapter;
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.common.beangson.BeanTZBG;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.fragment.PaaTab1Fragment;
import com.brilalix.healthclub.ui.fragment.PaaTab3Fragment;
import com.brilalix.healthclub.ui.weiget.CircleProgress;
import com.brilalix.healthclub.utils.LogUtils;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PaaActivity extends BaseAty {
    @Bind(R.id.circle_progress)
    CircleProgress circleProgress;
    @Bind(R.id.tv_title_common)
    TextView tvTitleCommon;
    @Bind(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ctl_name)
    CollapsingToolbarLayout ctlName;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.container)
    CoordinatorLayout container;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.im_history)
    ImageView imHistory;
    @Bind(R.id.tv_ck)
    TextView tvCk;
    @Bind(R.id.tv_ck_c)
    TextView tvCkC;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    SearchResultPagerAdapter adapter;
    /**
     * Supplies both the pager adapter's titles and the tab strip's count, so its length has to
     * match the number of fragments added in initView, which is two.
     */
    private static final String[] TITLE = {"数据", "分析"};
    /**
     * Filled in initView; its order must follow TITLE, since tab index i switches to fragment i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    Random random;
    /**
     * Assigned in onCreate before initData runs, because the posted runnables read it when they
     * send the event.
     */
    private RxBus mRxBus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any field is used; setCommonBackToolBar and initView both reach the
        // bound views.
        ButterKnife.bind(this);
        setCommonBackToolBar(toolbarCommon, tvTitleCommon, "分析报告");
        mRxBus = App.getRxBusSingleton();
        initView();
        // Runs after initView so the pager already has its fragments when the event is posted to
        // its queue.
        initData(getIntent());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paa;
    }

    @Override
    public void initView() {
        // Loads the bundled font once and applies it only to tvCk and tvCkC.
        Typeface type = Typeface.createFromAsset(mActivity.getAssets(),
                "localfonts/AGENCYB.TTF");
        tvCk.setTypeface(type);
        tvCkC.setTypeface(type);
        PaaTab1Fragment paaTab1Fragment = PaaTab1Fragment.newInstance();
        fragments.add(paaTab1Fragment);
        PaaTab3Fragment paaTab3Fragment = PaaTab3Fragment.newInstance();
        fragments.add(paaTab3Fragment);

        // Both fragments exist before the adapter is set, so the adapter sees both pages from the
        // start.
        adapter = new SearchResultPagerAdapter(getSupportFragmentManager(), fragments, TITLE);
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of one keeps both fragments alive whichever tab is shown,
        // so both stay subscribed.
        viewpager.setOffscreenPageLimit(1);
        initMagicIndicator();
        // The icon and the text label both open PaaListActivity with no extras.
        imHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaaActivity.this, PaaListActivity.class);
                startActivity(intent);
            }
        });
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaaActivity.this, PaaListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the analysis passed in the intent, or loads it from the server
     * (today's report when no date and id are given).
     */
    public void initData(Intent intent) {
        // Only "date" and "bcaid" are used on the network path; "analyzer" is a JSON form of
        // BeanBBcadata.
        String analyzer = intent.getStringExtra("analyzer");
        String data = intent.getStringExtra("date");
        String bcaid = intent.getStringExtra("bcaid");

        // A non-empty JSON extra wins even when "bcadata" or a date is also present.
        if (!TextUtils.isEmpty(analyzer)) {
            BeanBBcadata analyzerObject;
            Gson gson = new Gson();
            analyzerObject = gson.fromJson(analyzer, BeanBBcadata.class);
            circleProgress.setValue(analyzerObject.getScore());
            final BeanBBcadata finalAnalyzerObject = analyzerObject;
            viewpager.post(new Runnable() {
                @Override
                public void run() {
                    PaaEvent paaEvent = new PaaEvent();
                    paaEvent.setAnalyzerObject(finalAnalyzerObject);
                    // If no fragment has subscribed yet, the event is dropped and nothing resends
                    // it.
                    if (mRxBus.hasObservers()) {
                        mRxBus.send(paaEvent);
                    }
                }
            });
        } else {
            // Reads getIntent() rather than the parameter; this matches only because onNewIntent
            // calls setIntent before initData.
            if (getIntent().getSerializableExtra("bcadata") != null) {
                BeanBBcadata analyzerObject = (BeanBBcadata) getIntent().getSerializableExtra("bcadata");
                circleProgress.setValue(analyzerObject.getScore());
                final BeanBBcadata finalAnalyzerObject = analyzerObject;
                viewpager.post(new Runnable() {
                    @Override
                    public void run() {
                        PaaEvent paaEvent = new PaaEvent();
                        paaEvent.setAnalyzerObject(finalAnalyzerObject);
                        if (mRxBus.hasObservers()) {
                            mRxBus.send(paaEvent);
                        }
                    }
                });
            } else {
                // Both values are needed. For example, a date with an empty bcaid is ignored: the
                // request uses today's date and an empty id.
                if (TextUtils.isEmpty(data) || TextUtils.isEmpty(bcaid)) {
                    // The current time in milliseconds is turned into a string and formatted as
                    // yyyy-MM-dd to give today's date.
                    String dateUp = TimesUtil.timestampToStringS("" + System.currentTimeMillis(), "yyyy-MM-dd");
                    getAnalyzer(dateUp, "");
                } else {
                    getAnalyzer(data, bcaid);
                }
            }
        }
    }

    /**
     * The only payload this activity sends on the bus; it carries one BeanBBcadata for the tabs to
     * render.
     */
    public static class PaaEvent {
        BeanBBcadata analyzerObject;

        public BeanBBcadata getAnalyzerObject() {
            return analyzerObject;
        }

        public void setAnalyzerObject(BeanBBcadata analyzerObject) {
            this.analyzerObject = analyzerObject;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first, so both initData and the "bcadata" lookup in it see
        // the new extras.
        setIntent(intent);
        initData(intent);

    }

    /**
     * The member id comes from SPUtils under "memid". An empty bcaid is what initData passes when
     * it falls back to today's date.
     */
    private void getAnalyzer(String date, String bcaid) {
        LogUtils.e(date);
        App.getRetrofitUtil().getAnalysis(mActivity, SPUtils.getString("memid"), date, bcaid
                , new BaseSubscriber<BeanTZBG>(mActivity
                ) {
                    @Override
                    public void onNext(BeanTZBG beanTZBG) {
                        // Same flow as the intent branches: the score is shown here, and the
                        // send waits on the viewpager's queue so the tabs can subscribe first.
                        circleProgress.setValue(beanTZBG.getBBcadata().getScore());
                        // The event is built at once, but sending it waits for the posted runnable
                        // below.
                        PaaEvent paaEvent = new PaaEvent();
                        paaEvent.setAnalyzerObject(beanTZBG.getBBcadata());
                        viewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mRxBus.hasObservers()) {
                                    mRxBus.send(paaEvent);
                                }
                            }
                        });
                    }
                }
        );
    }


    /**
     * Builds the two-title tab strip over the pager and binds the two together.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.paa_bg));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly across the strip's width rather than letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(TITLE[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setPadding(mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8), mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8),
                        mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8), mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8));
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.colorTextPrimary));
                // Normal and selected colours are the same, so only the line indicator shows which
                // tab is active.
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.colorTextPrimary));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the listener captures the tab this title was created
                        // for.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(mActivity.getResources().getColor(R.color.colorOrange));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes and page changes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
}
