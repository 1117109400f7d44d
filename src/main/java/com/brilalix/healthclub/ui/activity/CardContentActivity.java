/*
 * Shows member-card courses (会员卡课程) as three pages, all, group and personal, in a ViewPager with a
 * MagicIndicator tab strip. It also listens on the app-wide RxBus to switch pages. onCreate binds
 * views, and initView builds the pager adapter over the fragments list, the tab strip and the bus
 * subscription. initData then adds the three fragments to that list in tab order. Page switches
 * can come from a swipe, a tab click or a ChangeResultEvent on the bus. All of these go through
 * viewpager.setCurrentItem.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.SearchResultPagerAdapter;
import com.brilalix.healthclub.ui.fragment.CardAllFragment;
import com.brilalix.healthclub.ui.fragment.CardCourseGroupFragment;
import com.brilalix.healthclub.ui.fragment.CardCoursePersionFragment;
import com.brilalix.healthclub.utils.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * <br>
 *
 * @desc 会员卡课程
 */
public class CardContentActivity extends BaseAty {
    @Bind(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @Bind(R.id.tv_title_common)
    TextView tvTitleCommon;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.activity_card_content)
    LinearLayout activityCardContent;
    SearchResultPagerAdapter adapter;

    /**
     * Index i of this array labels page i. Its order must match the order in which initData adds
     * fragments, and its length sets the tab count.
     */
    private static final String[] TITLE = new String[]{
            "全部",
            "团操",
            "私教"
    };

    /**
     * The adapter receives this list in initView, before initData adds the three fragments to it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * This holds both the bus subscriber and the publish connection, so the single unsubscribe in
     * onDestroy releases both.
     */
    private CompositeSubscription mSubscriptions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_content;
    }

    @Override
    public void initView() {
        setCommonBackToolBar(toolbarCommon, tvTitleCommon,"会员卡课程");

        adapter = new SearchResultPagerAdapter(getSupportFragmentManager(),fragments,TITLE);
        viewpager.setAdapter(adapter);
        // With three pages and a limit of one, the middle page keeps both neighbours alive while
        // the end pages keep one.
        viewpager.setOffscreenPageLimit(1);
        initMagicIndicator();
        RxBus rxBus = App.getRxBusSingleton();

        mSubscriptions = new CompositeSubscription();
        // publish() turns the bus stream into a ConnectableObservable, and nothing flows to
        // subscribers until connect() is called below.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();

        // Events are moved to the main thread because onNext changes the ViewPager.
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the bus stream are only printed.
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object event) {
                        // Any failure while switching pages is caught and printed here, so it does
                        // not propagate out of onNext.
                        try {
                            if (event instanceof ChangeResultEvent) {
                                // pos is used directly as a page index. With TITLE as defined, 0
                                // is all, 1 is group, and 2 is personal.
                                viewpager.setCurrentItem(((ChangeResultEvent) event).getPos());
                            }
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }));

        // Connecting only after subscribing ensures this subscriber is attached before events
        // start flowing. Adding the returned subscription lets onDestroy disconnect it.
        mSubscriptions.add(tapEventEmitter.connect());
    }

    /**
     * This is the bus message that asks this screen to show page pos.
     */
    public static class ChangeResultEvent {
        int pos;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    @Override
    public void initData() {
        // The creation order here sets the page order, which must stay in step with TITLE.
        CardAllFragment cardAllFragment = CardAllFragment.newInstance();
        CardCourseGroupFragment cardCourseGroupFragment = CardCourseGroupFragment.newInstance();
        CardCoursePersionFragment cardCoursePersionFragment = CardCoursePersionFragment.newInstance();

        fragments.add(cardAllFragment);
        fragments.add(cardCourseGroupFragment);
        fragments.add(cardCoursePersionFragment);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from TITLE, so there are three tabs.
                return TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The ColorTransition title blends between its normal and selected colours as the
                // pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(TITLE[index]);
                simplePagerTitleView.setPadding(mActivity.getResources().getDimensionPixelSize(R.dimen.sz_22), mActivity.getResources().getDimensionPixelSize(R.dimen.sz_4), mActivity.getResources().getDimensionPixelSize(R.dimen.sz_22), mActivity.getResources().getDimensionPixelSize(R.dimen.sz_4));
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking tab index moves the pager to the page with the same index.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(mActivity.getResources().getColor(R.color.orange));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection to the indicator, so the tab
        // highlight follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One call removes the bus subscriber and the publish connection added in initView.
        mSubscriptions.unsubscribe();
    }
}
