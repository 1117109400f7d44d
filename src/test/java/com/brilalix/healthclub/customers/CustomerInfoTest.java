/*
 * Opens the first customer from the list into CustomerInfoActivity, checks the head, visit and
 * follow-up rows, and shows the follow-up's full text in a dialog. It then follows "编辑" into
 * AddCustomerActivity in modify mode, deletes the customer there and hands the form's result back
 * to the details screen, which then closes.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerActivity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerInfoActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A customer's details from the list, with the way on to editing (and deleting) the customer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest extends AdvisorTest {

    @Test
    public void showsTheCustomerAndClosesWhenItIsDeleted() throws Exception {
        // By name the first row is 陈静, customer cu001.
        ActivityController<CustomerActivity> list = openCustomers();
        RecyclerView customers = (RecyclerView) list.get().findViewById(R.id.swipe_target);
        Screens.row(customers, 0).findViewById(R.id.customerll_id).performClick();
        // The list starts the details screen with an Intent that carries the customer; the list
        // itself is destroyed before the details screen opens.
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop().destroy();

        ActivityController<CustomerInfoActivity> controller = Robolectric.buildActivity(CustomerInfoActivity.class, open).setup();
        CustomerInfoActivity info = controller.get();
        RecyclerView rows = (RecyclerView) info.findViewById(R.id.recycler_view);
        // Three rows: head, visit and follow-up.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        View head = Screens.row(rows, 0);
        assertEquals("陈静", Screens.text(head, R.id.et_name));
        assertEquals("女", Screens.text(head, R.id.tv_sex));
        assertEquals("chenjing88", Screens.text(head, R.id.et_wx));
        assertEquals("场内资源", Screens.text(head, R.id.tv_type));
        assertEquals("想减脂,周末有空", Screens.text(head, R.id.tv_remark));
        assertEquals("2026-12-23 15:00", Screens.text(Screens.row(rows, 1), R.id.tv_date));
        assertEquals("未到店", Screens.text(Screens.row(rows, 1), R.id.tv_visit_status));
        View followUp = Screens.row(rows, 2);
        assertEquals("(跟进)", Screens.text(followUp, R.id.tv_process_type));
        // The row shows only the type; the detail icon opens a dialog with the whole note.
        followUp.findViewById(R.id.iv_detail).performClick();
        Screens.settle();
        assertEquals("咨询私教课程,约下周到店", Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        // "编辑" opens the form on this customer; deleting it there closes the details too
        info.findViewById(R.id.tv_right_com).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        // "编辑" opens the form in modify mode on the same customer.
        assertEquals(AddCustomerActivity.FUN_MODIFY, edit.getStringExtra(AddCustomerActivity.PARA_FUN_TYPE));
        ActivityController<AddCustomerActivity> form = Robolectric.buildActivity(AddCustomerActivity.class, edit).setup();
        RecyclerView formRows = (RecyclerView) form.get().findViewById(R.id.recycler_view);
        TestServer.await(() -> formRows.getAdapter().getItemCount() == 5);
        // In modify mode the last row, index 4, holds the delete button.
        Screens.row(formRows, 4).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_id).performClick();
        // Deleting asks for a confirmation, calls the server, and finishes the form once it
        // answers.
        TestServer.await(() -> form.get().isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between screens, so the form's result code and Intent
        // are handed to the details screen by hand.
        shadowOf(info).receiveResult(edit, shadowOf(form.get()).getResultCode(), shadowOf(form.get()).getResultIntent());
        assertTrue(info.isFinishing());
        // The server now answers "客户不存在" for cu001.
        assertTrue(Screens.get("efithealth2/mcustomerInfo.do?custid=cu001").contains("客户不存在"));
        form.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
