/*
 * Hosts the search result pages in a ViewPager under a tab bar. It moves between them on a tab tap
 * or on a ChangeResultEvent from the app-wide RxBus. initView builds the five child pages in TITLE
 * order, passes them to SearchResultPagerAdapter, binds the indicator and subscribes to the bus.
 * onDestroyView ends that subscription and drops the pager. TITLE, the page list and the event's
 * pos share one order, so adding or moving a page means changing all three together.
 */
package com.brilalix.healthclub.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.SearchResultPagerAdapter;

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
 * Results of a search, in tabs: all, group courses, personal courses, people, articles. Each tab
 * reads the keyword from the host SearchActivity. A ChangeResultEvent on the RxBus (the "more"
 * rows of the "all" tab) switches to the tab of its pos.
 */
public class SearchResultFragment extends BaseFrg {

    /**
     * Same order as the pages added in initView; pos of ChangeResultEvent indexes both.
     */
    private static final String[] TITLE = new String[]{
            "全部",
            "团操",
            "私教",
            "用户",
            "文章"
    };

    private MagicIndicator magicIndicator;
    private ViewPager viewpager;
    /**
     * Kept across view recreation, which is why initView clears it before adding the pages again.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds both the bus subscriber and the bus connection, so a single unsubscribe in
     * onDestroyView ends both.
     */
    private CompositeSubscription mSubscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        initView();
        initData();
        return view;
    }

    @Override
    public void initView() {
        // Without this clear, a second onCreateView would leave ten pages for five titles.
        fragments.clear();
        fragments.add(SearchAllFragment.newInstance());
        fragments.add(SearchCourseGroupFragment.newInstance());
        fragments.add(SearchCoursePersionFragment.newInstance());
        fragments.add(SearchPeopleFragment.newInstance());
        fragments.add(SearchArticleFragment.newInstance());
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        viewpager.setAdapter(new SearchResultPagerAdapter(getChildFragmentManager(), fragments, TITLE));
        // Keeps one page on each side of the visible one alive.
        viewpager.setOffscreenPageLimit(1);
        initMagicIndicator();

        mSubscriptions = new CompositeSubscription();
        // publish() gives a connectable stream, so the subscriber below is attached before connect
        // starts the flow of events.
        ConnectableObservable<Object> tapEventEmitter = App.getRxBusSingleton().asObservable().publish();
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error this subscriber receives no further events, so bus-driven
                        // tab switches stop until the view is rebuilt.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // The bus carries other event types too, and only ChangeResultEvent is
                        // acted on. The null check covers an event that arrives after
                        // onDestroyView has cleared the pager.
                        if (event instanceof ChangeResultEvent && viewpager != null) {
                            viewpager.setCurrentItem(((ChangeResultEvent) event).getPos());
                        }
                    }
                }));
        // The connection's subscription is stored, so unsubscribing also disconnects from the bus.
        mSubscriptions.add(tapEventEmitter.connect());
    }

    @Override
    public void initData() {
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows TITLE, so it has to match the number of pages added in
                // initView.
                return TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(TITLE[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFE0CC"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // Tapping a title moves the pager; ViewPagerHelper.bind below carries swipes back
                // to the bar.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line in step with pager scrolling.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bus delivery stops before the pager is dropped; viewpager is then nulled so a late event
        // finds nothing to move.
        mSubscriptions.unsubscribe();
        viewpager = null;
    }

    /**
     * Bus message that switches the visible tab; pos is a page index in the order of TITLE
     * (1 group courses, 2 personal courses, 3 people, 4 articles).
     */
    public static class ChangeResultEvent {
        /**
         * Package-private; a sender sets it through setPos.
         */
        int pos;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }
}
