/*
 * Builds a tabbed two-page ViewPager. Page 0 is a CorderListFragment of course orders whose rows
 * this activity lays out and binds through its Rows methods; page 1 is a CardOrderFragment.
 * initData subscribes to the app RxBus and reloads the course list on a matching order event, and
 * onDestroy drops that subscription. onCreate runs initView before initData, so courseOrders
 * exists before any event can reach it.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.ViewPagerAdapter;
import com.brilalix.healthclub.common.beangson.BeanCorderList;
import com.brilalix.healthclub.common.eventbusbean.EventOrderList;
import com.brilalix.healthclub.ui.fragment.CardOrderFragment;
import com.brilalix.healthclub.ui.fragment.CorderListFragment;
import com.brilalix.healthclub.utils.TimesUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的订单, two tabs: the member's course orders (CorderListFragment of list "corderlist"; a row opens
 * OrderDetailsActivity; reloads when an EventOrderList arrives on the RxBus: new or deleted order) and his card
 * orders (CardOrderFragment, which loads once its page is shown and needs a BaseAty host).
 */
public class OrderListActivity extends BaseAty implements CorderListFragment.Rows {

    /**
     * Always the instance the pager shows, so bus events reload the visible list.
     */
    private CorderListFragment courseOrders;
    private CompositeSubscription subscriptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setToolBarTitle("我的订单");
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // A new list is built each time; after re-creation the loop below swaps in the restored
        // one, so the pager and the reload calls use the same instance (the last match wins).
        courseOrders = CorderListFragment.newInstance("corderlist", "暂无订单");
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment fragment : restored) {
                if (fragment instanceof CorderListFragment) {
                    courseOrders = (CorderListFragment) fragment;
                }
            }
        }
        // Page order fixes the tabs: index 0 course orders, index 1 card orders.
        adapter.addFragment(courseOrders, "课程订单");
        adapter.addFragment(CardOrderFragment.newInstance(), "会员卡订单");
        viewpager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {
        // Created here, so onDestroy depends on initData having run first, which onCreate ensures.
        subscriptions = new CompositeSubscription();
        // An error only prints its trace, and under RxJava it also ends this subscription.
        subscriptions.add(App.getRxBusSingleton().asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events of other types, and an EventOrderList with neither flag set, are
                    // ignored; matching ones are handled on the main thread because of observeOn.
                    if (event instanceof EventOrderList
                            && (((EventOrderList) event).isNeedRefresh() || ((EventOrderList) event).isDelete())) {
                        courseOrders.reload();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling into this activity after it is gone.
        subscriptions.unsubscribe();
    }

    @Override
    public int getRowLayout() {
        return R.layout.item_order_list;
    }

    /**
     * The order time is formatted from its millisecond value as yyyy/MM/dd and left blank when
     * null; an ordamt of 35.5 shows as "共计: 35.50元".
     */
    @Override
    public void bindRow(View row, final BeanCorderList.CorderListBean item) {
        ((TextView) row.findViewById(R.id.tv_order_course)).setText(item.getCoursename());
        ((TextView) row.findViewById(R.id.tv_order_status)).setText(statusText(item));
        ((TextView) row.findViewById(R.id.tv_order_club)).setText(item.getClubname());
        ((TextView) row.findViewById(R.id.tv_order_coach)).setText(item.getCoachname());
        ((TextView) row.findViewById(R.id.tv_order_time)).setText(item.getOrdtime() == null ? ""
                : TimesUtil.timestampToStringS(String.valueOf(item.getOrdtime().getTime()), "yyyy/MM/dd"));
        ((TextView) row.findViewById(R.id.tv_order_price)).setText(String.format("共计: %1$.2f", item.getOrdamt()) + "元");
        row.setOnClickListener(v -> {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            // The order number is the only extra OrderDetailsActivity receives.
            intent.putExtra("ordno", item.getOrdno());
            startActivity(intent);
        });
    }

    /**
     * The state shown for an order, in the order OrderDetailsActivity tests it.
     */
    private static String statusText(BeanCorderList.CorderListBean item) {
        // Checks run in order: unpaid wins, so paystatus "0" with ordstatus "1" still shows 待支付;
        // then finished; then reservable "1" or "0"; anything else gives "".
        if ("0".equals(item.getPaystatus())) {
            return "待支付";
        } else if ("1".equals(item.getOrdstatus())) {
            return "已完成";
        } else if ("1".equals(item.getReservable())) {
            return "待预约";
        } else if ("0".equals(item.getReservable())) {
            return "已预约";
        }
        return "";
    }
}
