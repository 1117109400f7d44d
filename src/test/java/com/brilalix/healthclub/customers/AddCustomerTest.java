/*
 * Exercises AddCustomerActivity in its add and modify modes as the advisor that AdvisorTest signs
 * in. Each test calls open to build the screen and keep its controller, screen and form list in
 * fields, and tearDown destroys that controller. Rows are read through Screens.row, which lays the
 * list out first. Changes are confirmed by the toast, by the screen finishing, and by the customer
 * record that Screens.get returns from TestServer.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a customer with a visit and a follow-up; viewing, editing and saving one (AddCustomerActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest extends AdvisorTest {

    /**
     * Set by open; tearDown relies on every test calling open first.
     */
    private ActivityController<AddCustomerActivity> controller;
    private AddCustomerActivity screen;
    private RecyclerView form;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * The fun type picks add or modify mode; custid is null when adding.
     */
    private void open(String funType, String custid) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AddCustomerActivity.class)
                .putExtra(AddCustomerActivity.PARA_FUN_TYPE, funType)
                .putExtra(AddCustomerActivity.PARA_CUSTID, custid);
        controller = Robolectric.buildActivity(AddCustomerActivity.class, intent).setup();
        screen = controller.get();
        form = (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    /**
     * Gives a visit or follow-up row as "date (type)", for example "2026-12-28 09:30 (预约)".
     */
    private String dateRow(int position) {
        View row = Screens.row(form, position);
        return Screens.text(row, R.id.tv_date) + " " + Screens.text(row, R.id.tv_process_type);
    }

    /** Opens the "添加动态" dialog from the row under the visits. */
    private Dialog addDynamic() {
        // The add row is the last one, except in modify mode, where one more row follows it. For
        // example, in modify mode with 5 rows the add row is 5 − 2 = 3.
        int foot = form.getAdapter().getItemCount() - (screen.getIntent().getStringExtra(AddCustomerActivity.PARA_FUN_TYPE)
                .equals(AddCustomerActivity.FUN_MODIFY) ? 2 : 1);
        Screens.row(form, foot).findViewById(R.id.tv_add).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addsACustomerWithAVisitAndAFollowUp() throws Exception {
        // Saving a new customer also writes to the phone book, which needs these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        open(AddCustomerActivity.FUN_ADD, null);
        View head = Screens.row(form, 0);
        ((EditText) head.findViewById(R.id.et_name)).setText("赵敏");
        ((EditText) head.findViewById(R.id.et_phone)).setText("13900000099");
        head.findViewById(R.id.tv_sex).performClick();
        // Selecting "女" is stored as gender "0", as the saved record checked below shows.
        Screens.choose("女");

        Screens.bookVisit(addDynamic(), 2026, 12, 28, 9, 30);

        Dialog followUp = addDynamic();
        ((EditText) followUp.findViewById(R.id.addInfoET_id)).setText("第一次到店参观");
        followUp.findViewById(R.id.sure_tv_id).performClick();
        // The visit is the first row under the head, with its hour zero-padded to "09:30".
        assertEquals("2026-12-28 09:30 (预约)", dateRow(1));
        // Only the type is checked, because the follow-up date comes from the clock.
        assertTrue(dateRow(2).endsWith("(跟进)"));

        screen.findViewById(R.id.tv_right_com).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // The new customer is read back under id cu005.
        String saved = Screens.get("efithealth2/mcustomerInfo.do?custid=cu005");
        // orderdate is matched only up to the minute, so seconds and zone are free.
        assertTrue(saved, saved.contains("\"custname\":\"赵敏\"") && saved.contains("\"gender\":\"0\"")
                && saved.contains("\"orderdate\":\"2026-12-28T09:30:") && saved.contains("第一次到店参观"));

        // and into the phone book
        boolean phoneSaved = false;
        // The shadow resolver records every insert; the scan looks for a phone-type data row that
        // carries the entered number.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(screen.getContentResolver()).getInsertStatements()) {
            ContentValues values = insert.getContentValues();
            // |= keeps the flag true once any insert has matched.
            phoneSaved |= ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))
                    && "13900000099".equals(values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        assertTrue(phoneSaved);
    }

    @Test
    public void showsEditsAndSavesACustomer() throws Exception {
        // Modify mode loads the existing customer cu001 from the server.
        open(AddCustomerActivity.FUN_MODIFY, "cu001");
        // Five rows: head, visit, follow-up, the add row and the row that follows it in modify
        // mode.
        TestServer.await(() -> form.getAdapter().getItemCount() == 5);
        View head = Screens.row(form, 0);
        assertEquals("陈静", ((EditText) head.findViewById(R.id.et_name)).getText().toString());
        assertEquals("场内资源", Screens.text(head, R.id.tv_type));
        assertEquals("2026-12-23 15:00 (预约)", dateRow(1));
        assertEquals("未到店", Screens.text(Screens.row(form, 1), R.id.tv_visit_status));
        assertEquals("2026-12-03 11:30 (跟进)", dateRow(2));

        // move the visit, drop the follow-up, note a new one: each goes to the server at once
        Screens.row(form, 1).performClick();
        // In modify mode each change is sent to the server as soon as it is made, so the test
        // waits for the reloaded row.
        Screens.pickTime(2026, 12, 24, 16, 0);
        TestServer.await(() -> dateRow(1).equals("2026-12-24 16:00 (预约)"));
        // A long click on the follow-up asks for a confirmation before deleting it; the count then
        // drops to 4.
        Screens.row(form, 2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_id).performClick();
        TestServer.await(() -> form.getAdapter().getItemCount() == 4);
        Dialog note = addDynamic();
        ((EditText) note.findViewById(R.id.addInfoET_id)).setText("电话回访,周六来");
        note.findViewById(R.id.sure_tv_id).performClick();
        TestServer.await(() -> form.getAdapter().getItemCount() == 5);
        assertTrue(dateRow(2).endsWith("(跟进)"));

        // The head row is fetched again, because the list was rebound and its earlier view may no
        // longer be the one shown.
        head = Screens.row(form, 0);
        ((EditText) head.findViewById(R.id.et_name)).setText("陈静怡");
        head.findViewById(R.id.tv_type).performClick();
        // "自然到店" is saved as custtype "natural".
        Screens.choose("自然到店");
        screen.findViewById(R.id.tv_right_com).performClick();
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        String saved = Screens.get("efithealth2/mcustomerInfo.do?custid=cu001");
        // The moved visit is saved with a +08:00 offset, and the deleted follow-up's text must be
        // gone.
        assertTrue(saved, saved.contains("\"custname\":\"陈静怡\"") && saved.contains("\"custtype\":\"natural\"")
                && saved.contains("2026-12-24T16:00:00+08:00") && !saved.contains("咨询私教课程") && saved.contains("电话回访,周六来"));
    }
}
