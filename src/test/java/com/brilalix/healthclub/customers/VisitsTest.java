/*
 * Covers three screens. CustomerShowAllActivity lists one customer's follow-ups and visits,
 * NewBespeakActivity is the advisor's visits list, and ModifyCustomerTimeActivity moves a visit.
 * Screens opened from another screen are built from the intent that screen started, and each list
 * is polled for its row count because rows load from the server after setup. openVisits is the
 * shared entry to the visits list and returns only once it holds three rows. Deletions are checked
 * again against the customer info on the server.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerActivity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerShowAllActivity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.NewBespeakActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.AddCustOrderActivity;
import com.brilalix.healthclub.ui.activity.ModifyCustomerTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A customer's visits and follow-ups; the advisor's visits list; moving a visit (ModifyCustomerTimeActivity). */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest extends AdvisorTest {

    @Test
    public void aCustomersVisitsAreListedAndDeleted() throws Exception {
        ActivityController<CustomerActivity> customers = openCustomers();
        RecyclerView customerRows = (RecyclerView) customers.get().findViewById(R.id.swipe_target);
        // showAllLL_id on row 0 starts the screen with all of that customer's records.
        Screens.row(customerRows, 0).findViewById(R.id.showAllLL_id).performClick();
        Intent open = shadowOf(customers.get()).getNextStartedActivity();
        // The customer list is closed first; only its captured intent is needed.
        customers.pause().stop().destroy();

        ActivityController<CustomerShowAllActivity> controller = Robolectric.buildActivity(CustomerShowAllActivity.class, open).setup();
        CustomerShowAllActivity all = controller.get();
        RecyclerView rows = (RecyclerView) all.findViewById(R.id.swipe_target);
        // Two entries: a follow-up first, then a visit.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("(跟进)", Screens.text(Screens.row(rows, 0), R.id.type_stateTV_id));
        assertEquals("2026-12-03 11:30", Screens.text(Screens.row(rows, 0), R.id.timeTV1_id));
        assertEquals("2026-12-23 15:00", Screens.text(Screens.row(rows, 1), R.id.timeTV1_id));
        assertEquals("未到店", Screens.text(Screens.row(rows, 1), R.id.stateTV1_id));
        // fuIV_id opens a dialog with the follow-up's text in tv_content.
        Screens.row(rows, 0).findViewById(R.id.fuIV_id).performClick();
        Screens.settle();
        assertEquals("咨询私教课程,约下周到店", Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        // Long-pressing the visit and confirming deletes it, so the count goes from 2 to 1.
        Screens.row(rows, 1).findViewById(R.id.timeRL1_id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_id).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        // Deleting the remaining follow-up empties the list, and the empty view shows.
        Screens.row(rows, 0).findViewById(R.id.timeRL1_id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_id).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, all.findViewById(R.id.rl_empty).getVisibility());
        // The server's info for cu001 then carries no visitid at all.
        assertFalse(Screens.get("efithealth2/mcustomerInfo.do?custid=cu001").contains("visitid"));
        controller.pause().stop().destroy();
    }

    /**
     * Reads each row's name in adapter order, scrolling every row into view.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(Screens.text(Screens.row(rows, i), R.id.newbespeak_nameTV_id));
        }
        return names;
    }

    private ActivityController<NewBespeakActivity> openVisits() throws Exception {
        ActivityController<NewBespeakActivity> controller = Robolectric.buildActivity(NewBespeakActivity.class).setup();
        RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.swipe_target);
        // Waits for three rows, so every caller starts from the fully loaded list.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        return controller;
    }

    @Test
    public void theVisitsListSearchesAndDeletes() throws Exception {
        ActivityController<NewBespeakActivity> controller = openVisits();
        NewBespeakActivity visits = controller.get();
        RecyclerView rows = (RecyclerView) visits.findViewById(R.id.swipe_target);
        // Rows are listed as 王磊, 陈静, 李娜, not in name order.
        assertEquals("[王磊, 陈静, 李娜]", names(rows).toString());
        View first = Screens.row(rows, 0);
        assertEquals("2026-12-26", Screens.text(first, R.id.dataTV_id));
        assertEquals("10:00", Screens.text(first, R.id.bespeaktimeTV_id));
        assertEquals("场外资源", Screens.text(first, R.id.newbespeak_stateTV_id));

        visits.findViewById(R.id.noselectLL_id).performClick();
        EditText search = (EditText) visits.findViewById(R.id.et_search);
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && names(rows).toString().equals("[李娜]"));
        // The search result also shows this visit's arrival state.
        assertEquals("已到店", Screens.text(Screens.row(rows, 0), R.id.bespeakStateTV_id));
        visits.findViewById(R.id.cancelTV_id).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);

        // Deleting row 1 (陈静) leaves 王磊 and 李娜 in the same order.
        Screens.row(rows, 1).findViewById(R.id.beapeakll_id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_id).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2 && names(rows).toString().equals("[王磊, 李娜]"));
        // On the server, cu001's info no longer holds a visitorlog.
        assertFalse(Screens.get("efithealth2/mcustomerInfo.do?custid=cu001").contains("visitorlog"));

        // The title bar button opens the quick add screen.
        visits.findViewById(R.id.tv_right_com).performClick();
        assertEquals(AddCustOrderActivity.class.getName(), shadowOf(visits).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aVisitIsMovedFromTheVisitsList() throws Exception {
        ActivityController<NewBespeakActivity> controller = openVisits();
        NewBespeakActivity visits = controller.get();
        RecyclerView rows = (RecyclerView) visits.findViewById(R.id.swipe_target);
        // updateTV_id starts ModifyCustomerTimeActivity with the row's visit, and the field then
        // shows its current time.
        Screens.row(rows, 0).findViewById(R.id.updateTV_id).performClick();
        Intent modify = shadowOf(visits).getNextStartedActivity();
        ActivityController<ModifyCustomerTimeActivity> time = Robolectric.buildActivity(ModifyCustomerTimeActivity.class, modify).setup();
        View date = time.get().findViewById(R.id.tv_date);
        assertEquals("2026-12-26 10:00", Screens.text(date, R.id.tv_date));
        date.performClick();
        // Picking a time saves it with no further button; the field changes only once the server
        // accepts it.
        Screens.pickTime(2026, 12, 27, 11, 30);
        TestServer.await(() -> "2026-12-27 11:30".equals(Screens.text(date, R.id.tv_date)));
        time.pause().stop().destroy();
        // Restarting the visits list makes it reload, and row 0 then shows the moved time.
        controller.pause().stop().restart().start().resume();
        TestServer.await(() -> "2026-12-27".equals(Screens.text(Screens.row(rows, 0), R.id.dataTV_id))
                && "11:30".equals(Screens.text(Screens.row(rows, 0), R.id.bespeaktimeTV_id)));
        controller.pause().stop().destroy();
    }

    @Test
    public void aVisitGoneMeanwhileKeepsItsTimeAndSaysSo() throws Exception {
        // v099 is a visit id the server does not hold. The time extra is a millisecond string,
        // which the field shows as asserted below.
        Intent modify = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ModifyCustomerTimeActivity.class)
                .putExtra(ModifyCustomerTimeActivity.PARA_FUN_VISITID, "v099")
                .putExtra(ModifyCustomerTimeActivity.PARA_FUN_TIME, "1798250400000");
        ActivityController<ModifyCustomerTimeActivity> time = Robolectric.buildActivity(ModifyCustomerTimeActivity.class, modify).setup();
        View date = time.get().findViewById(R.id.tv_date);
        assertEquals("2026-12-26 10:00", Screens.text(date, R.id.tv_date));
        date.performClick();
        Screens.pickTime(2026, 12, 27, 11, 30);
        // The server refuses the move, a toast says so, and the field keeps the time it was opened
        // with.
        TestServer.await(() -> "预约不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2026-12-26 10:00", Screens.text(date, R.id.tv_date));
        time.pause().stop().destroy();
    }
}
