/*
 * Covers two routes into RemarkActivity. From the customer list, saving writes the remark to the
 * server, and the list shows it once it reloads. From AddCustomerActivity in add mode, going back
 * returns the text as a result, which the form shows in its first row. In both tests
 * RemarkActivity is built from the intent the caller started, because Robolectric records started
 * activities rather than launching them.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;
import com.brilalix.healthclub.ui.activity.RemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Editing a customer's remark: saved on the server from the customer list, handed back to the customer form. */
@RunWith(RobolectricTestRunner.class)
public class RemarkTest extends AdvisorTest {

    @Test
    public void theListsRemarkIsSavedOnTheServer() throws Exception {
        ActivityController<CustomerActivity> list = openCustomers();
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.swipe_target);
        // Row 3 is 王磊, whose stored fields are checked after the save.
        Screens.row(rows, 3).findViewById(R.id.remarksLL_id).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();

        // Built from the captured intent, so it opens with whatever the list put into it.
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, open).setup().get();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("下周二来试课");
        // The counter under the field updates as the text is set.
        assertEquals("144", Screens.text(remark.getWindow().getDecorView(), R.id.tv_number));
        remark.findViewById(R.id.tv_right_com).performClick();
        // The activity finishes once the save is answered, so finishing marks the point where the
        // server holds the remark.
        TestServer.await(remark::isFinishing);
        String saved = Screens.get("efithealth2/mcustomerInfo.do?custid=cu002");
        // Name, phone, gender and type are checked alongside the remark, so saving the remark must
        // leave the customer's other fields as they were.
        assertTrue(saved, saved.contains("\"remark\":\"下周二来试课\"") && saved.contains("\"custname\":\"王磊\"")
                && saved.contains("\"mobphone\":\"13900000012\"") && saved.contains("\"gender\":\"1\"")
                && saved.contains("\"custtype\":\"outer\""));

        // back on the list, it reloads
        list.pause().stop().restart().start().resume();
        // The restart cycle makes the list reload, after which row 3's remark text shows the new
        // value.
        TestServer.await(() -> "下周二来试课".equals(Screens.text(Screens.row(rows, 3), R.id.customer_reTV_id)));
        list.pause().stop().destroy();
    }

    @Test
    public void theFormGetsTheRemarkBack() throws Exception {
        // FUN_ADD opens the form for a new customer.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)
                .putExtra(AddCustomerActivity.PARA_FUN_TYPE, AddCustomerActivity.FUN_ADD);
        ActivityController<AddCustomerActivity> form = Robolectric.buildActivity(AddCustomerActivity.class, add).setup();
        RecyclerView rows = (RecyclerView) form.get().findViewById(R.id.recycler_view);
        // The first row of the form's list holds the remark entry.
        Screens.row(rows, 0).findViewById(R.id.ll_remark).performClick();
        Intent open = shadowOf(form.get()).getNextStartedActivity();

        ActivityController<RemarkActivity> remark = Robolectric.buildActivity(RemarkActivity.class, open).setup();
        ((EditText) remark.get().findViewById(R.id.et_remark)).setText("怕累,先从有氧开始");
        // Back alone returns RESULT_OK with the text; no save button is pressed.
        remark.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(remark.get()).getResultCode());
        // Robolectric does not route results between activities, so the remark's result intent is
        // passed to the form by hand, against the intent it started.
        shadowOf(form.get()).receiveResult(open, Activity.RESULT_OK, shadowOf(remark.get()).getResultIntent());
        assertEquals("怕累,先从有氧开始", Screens.text(Screens.row(rows, 0), R.id.tv_remark));
        form.pause().stop().destroy();
    }
}
