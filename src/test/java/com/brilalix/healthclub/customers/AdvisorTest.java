package com.brilalix.healthclub.customers;

import android.support.v7.widget.RecyclerView;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The sales advisor m1002 signed in, with the club's clock and fresh data; the customer list sorts by name. */
abstract class AdvisorTest {

    @Rule
    public final TestRule clock = Screens.clubClock();

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1002");
        CustomerActivity.STATEVIEW = "custname";
    }

    /** The customer list once its four customers (陈静, 刘洋, 李娜, 王磊: by initial, then in the server's order) are in. */
    static ActivityController<CustomerActivity> openCustomers() throws Exception {
        ActivityController<CustomerActivity> controller = Robolectric.buildActivity(CustomerActivity.class).setup();
        RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.swipe_target);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 4);
        return controller;
    }
}
