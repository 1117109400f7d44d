/*
 * Drives AddCustOrderActivity, which saves a new customer together with a first visit time, then
 * reads the server's lists to see what was stored. fillIn is the shared path: name and phone, the
 * date-and-time dialog, then the title bar's save. The save is answered asynchronously, so the
 * tests wait for the toast or dialog. The second test covers a name that already exists: a confirm
 * dialog appears and nothing is stored until its positive button is pressed.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.AddCustOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick add of a customer with a first visit (AddCustOrderActivity, the visits list's "添加"). */
@RunWith(RobolectricTestRunner.class)
public class QuickAddTest extends AdvisorTest {

    private ActivityController<AddCustOrderActivity> controller;
    private AddCustOrderActivity screen;

    @Before
    public void open() {
        // Built with no intent extras, so the screen opens empty for a new customer.
        controller = Robolectric.buildActivity(AddCustOrderActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void fillIn(String name, String phone) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // The first-date field opens the dialog that pickTime fills; pickTime takes a 1-based
        // month and subtracts one for DatePicker.
        screen.findViewById(R.id.tv_first_date).performClick();
        Screens.pickTime(2026, 12, 30, 14, 0);
        // tv_right_com is the title bar button that saves.
        screen.findViewById(R.id.tv_right_com).performClick();
    }

    @Test
    public void savesTheCustomerAndTheFirstVisit() throws Exception {
        screen.findViewById(R.id.tv_type).performClick();
        // Picks the customer type by its label in the list dialog just opened.
        Screens.choose("自然到店");
        fillIn("孙悦", "13900000021");
        // The field shows the picked time as date plus hours and minutes.
        assertEquals("2026-12-30 14:00", Screens.text(screen.getWindow().getDecorView(), R.id.tv_first_date));

        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // The new customer's visit log is looked up by name, URL-encoded in the query.
        String visits = Screens.get("efithealth2/mvisitorloglist.do?memid=m1002&custname=%E5%AD%99%E6%82%A6&pageIndex=1");
        // Only the start of orderdate is matched, leaving seconds and any zone suffix open.
        assertTrue(visits, visits.contains("\"custtypename\":\"自然到店\"") && visits.contains("\"orderdate\":\"2026-12-30T14:00:"));
    }

    @Test
    public void aCustomerAlreadyThereIsSavedOnlyWhenConfirmed() throws Exception {
        // 王磊 is already a customer; the phone is left empty.
        fillIn("王磊", "");
        TestServer.await(() -> "客户信息已存在，是否继续保存？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // While the confirm dialog is up, the server still holds one 王磊, so the save waits for the
        // answer.
        assertEquals(1, count("王磊"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count("王磊"));
    }

    /** How many of the advisor's customers the server has under this name. */
    private static int count(String name) throws Exception {
        // Counts occurrences by splitting: "a王磊b王磊" splits into 3 parts, so the count is 2. The
        // limit of -1 keeps trailing empty parts, so a match at the very end still counts.
        return Screens.get("efithealth2/mcustomerList.do?memid=m1002&sortcolumn=custname&pageIndex=1").split(name, -1).length - 1;
    }
}
