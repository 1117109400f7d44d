/*
 * Drives the advisor's customer screen under Robolectric. It reads rows back through the Screens
 * helpers and checks what the server holds with plain GETs to it. Each test gets a
 * CustomerActivity from openCustomers() in open(), and tearDown() ends its lifecycle, so no screen
 * state carries over between tests. names() and awaitNames() read the list in adapter order.
 * Search, sort, delete and save answers arrive after the click returns, so the tests poll with
 * TestServer.await instead of asserting at once.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;
import com.brilalix.healthclub.ui.activity.ImagePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The advisor's customer list: load, search, sort, A-Z bar; modify or delete a customer from it; record a
 * follow-up (and look at its picture) or book a visit from it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest extends AdvisorTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; the follow-up test
     * writes the picture it hands back to the screen here.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so tearDown can take the same activity through pause, stop and destroy.
     */
    private ActivityController<CustomerActivity> controller;
    private CustomerActivity screen;
    /**
     * The customer RecyclerView, found by the swipe_target id; every row lookup in this class goes
     * through it.
     */
    private RecyclerView list;

    /**
     * Runs before every test, so each test starts from a newly opened customer screen.
     */
    @Before
    public void open() throws Exception {
        controller = openCustomers();
        screen = controller.get();
        list = (RecyclerView) screen.findViewById(R.id.swipe_target);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Screens.row scrolls each position into view before reading it, so rows beyond the visible
     * area are read too. A row that still has no view holder raises AssertionError.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(Screens.text(Screens.row(list, i), R.id.customer_nameTV_id));
        }
        return names;
    }

    private void awaitNames(String... expected) throws Exception {
        List<String> want = java.util.Arrays.asList(expected);
        // The count and the whole ordered list must both match. For example, after searching "李"
        // it keeps polling until the adapter holds exactly one row and that row reads 李娜.
        TestServer.await(() -> list.getAdapter().getItemCount() == expected.length && want.equals(names()));
    }

    @Test
    public void listsSearchesSortsAndJumpsByLetter() throws Exception {
        // Default order by name: 刘洋 at position 1 is the first row under L, which the letter-bar
        // jump below relies on.
        assertEquals("[陈静, 刘洋, 李娜, 王磊]", names().toString());
        View first = Screens.row(list, 0);
        assertEquals("场内资源", Screens.text(first, R.id.customer_stateTV_id));
        assertEquals("13900000011", Screens.text(first, R.id.customer_phTV_id));
        assertEquals(View.VISIBLE, first.findViewById(R.id.gjRL_id).getVisibility());
        assertEquals("2026-12-03", Screens.text(first, R.id.gjdataTV1_id));
        // Row 3 carries a booked visit: its date, time and arrival state show in dataTV1, timeTV1
        // and stateTV1.
        View wang = Screens.row(list, 3);
        assertEquals("2026-12-26", Screens.text(wang, R.id.dataTV1_id));
        assertEquals("10:00", Screens.text(wang, R.id.timeTV1_id));
        assertEquals("未到店", Screens.text(wang, R.id.stateTV1_id));

        // the A-Z bar (A..Z, #): touching "L" brings the first L, 刘洋, to the top
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Precondition for the jump: reading row 3 above scrolled the list, so a first visible row
        // of 1 afterwards proves the bar moved it.
        assertTrue(rows.findFirstVisibleItemPosition() > 1);
        View bar = screen.findViewById(R.id.slideBar);
        // The bar has 27 equal slots (A..Z, then #), and L is at index 11, so the touch aims at
        // the middle of that slot. With a 540 px bar, y = 540 × 11.5 / 27 = 230, well inside L and
        // away from K and M.
        float y = bar.getHeight() * (11 + 0.5f) / 27;
        // A single ACTION_DOWN at mid-width selects the letter; no move or up event is sent.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // The scroll is applied on a later frame, so the main looper is idled before reading the
        // first visible row.
        Screens.settle();
        assertEquals(1, rows.findFirstVisibleItemPosition());

        // search by name, then cancel back to everyone
        screen.findViewById(R.id.noselectLL_id).performClick();
        EditText search = (EditText) screen.findViewById(R.id.et_search);
        search.setText("李");
        // The query is submitted through the keyboard's search action, as a user would submit it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitNames("李娜");
        screen.findViewById(R.id.cancelTV_id).performClick();
        // Cancel reloads everyone in the original name order.
        awaitNames("陈静", "刘洋", "李娜", "王磊");

        // newest first, without the letter bar
        screen.findViewById(R.id.custom_softll_id).performClick();
        // The sort choices come up as a popup window, taken as the latest one the application
        // showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // Position 1, the second choice, is the one asserted next: newest first.
        choices.performItemClick(null, 1, 1);
        awaitNames("刘洋", "李娜", "王磊", "陈静");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void longPressModifiesOrDeletesTheCustomer() throws Exception {
        // Long-pressing row 1 opens a dialog; its sure button leads to AddCustomerActivity in
        // modify mode for that row's customer.
        Screens.row(list, 1).findViewById(R.id.customerll_id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_id).performClick();
        Intent modify = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddCustomerActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("FUN_MODIFY", modify.getStringExtra("PARA_FUN_TYPE"));
        assertEquals("cu004", modify.getStringExtra("PARA_CUSTID"));

        // On row 0 the dialog's halfmoment button deletes instead. The list then reloads without
        // 陈静.
        Screens.row(list, 0).findViewById(R.id.customerll_id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.halfmomentTV_id).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitNames("刘洋", "李娜", "王磊");

        // The server answers cu001's info with "客户不存在", so the delete reached the server and not
        // only the list.
        assertTrue(Screens.get("efithealth2/mcustomerInfo.do?custid=cu001").contains("客户不存在"));
    }

    /** Opens the dynamic dialog of row {@code position} (陈静, 刘洋, 李娜, 王磊). */
    private Dialog openDialog(int position) {
        // addbespeakTimeTV_id opens the dynamic dialog. The follow-up test uses it as it opens,
        // while Screens.bookVisit switches it to a visit first.
        Screens.row(list, position).findViewById(R.id.addbespeakTimeTV_id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void recordsAFollowUpWithAPictureAndBooksAVisit() throws Exception {
        // Both permissions are granted before the photo cell is tapped, since the test cannot
        // answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Precondition: row 1 shows no trend info before the follow-up is added.
        assertEquals(View.GONE, Screens.row(list, 1).findViewById(R.id.trendsInfoLL_id).getVisibility());
        Dialog followUp = openDialog(1);
        ((EditText) followUp.findViewById(R.id.addInfoET_id)).setText("看了器械区,考虑年卡");
        // Cell 0 of the photo grid starts the picker activity, which is captured as the next
        // started intent.
        Screens.row((RecyclerView) followUp.findViewById(R.id.snpl_moment_add_photos), 0).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File picture = folder.newFile("card.png");
        // The bytes are kept so the file served back for the preview can be compared with them
        // byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        // Hands back a result the way the picker would, with the file's path in
        // EXTRA_SELECTED_IMAGES.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        followUp.findViewById(R.id.sure_tv_id).performClick();

        TestServer.await(() -> "添加跟进成功!".equals(ShadowToast.getTextOfLatestToast()));
        TextView remark = (TextView) Screens.row(list, 1).findViewById(R.id.genjinRemarkTV_id);
        assertEquals(View.VISIBLE, Screens.row(list, 1).findViewById(R.id.gjRL_id).getVisibility());
        // The remark's spans are read only after pending frames run.
        Screens.settle();
        Spanned text = (Spanned) remark.getText();
        // The follow-up text is followed by the picture link text, which a ClickableSpan covers.
        assertEquals("看了器械区,考虑年卡图片查看图片 ", text.toString());
        // Clicking the first span is what starts ImagePreviewActivity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(remark);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Downloading the preview's first image URL gives back exactly the written bytes, so the
        // picture went through the upload unchanged.
        assertArrayEquals(bytes, Screens.download(preview.getStringArrayListExtra("EXTRA_IMAGES").get(0)));
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals("1/1", Screens.text(shown.findViewById(R.id.tv_title_com), R.id.tv_title_com));

        // Books a visit for row 2 (李娜) through the same dialog, switched to a visit by bookVisit.
        Screens.bookVisit(openDialog(2), 2026, 12, 31, 18, 0);
        TestServer.await(() -> "添加预约时间成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, row 2 shows the new visit's date and time with the
        // not-yet-arrived state.
        View li = Screens.row(list, 2);
        assertEquals("2026-12-31", Screens.text(li, R.id.dataTV1_id));
        assertEquals("18:00", Screens.text(li, R.id.timeTV1_id));
        assertEquals("未到店", Screens.text(li, R.id.stateTV1_id));
    }
}
