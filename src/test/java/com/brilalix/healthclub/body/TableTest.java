/*
 * Drives TableActivity, the monthly table screen, and TablePartActivity under Robolectric against
 * TestServer, as member m1001. open builds the table for one kind, given by the name extra, and
 * waits until the current month's answer is shown, either as rows or as the empty view.
 * openNovember then changes the month through the title's date picker and waits for that month's
 * two rows. Cells are read by asking the left and right list adapters for fresh row views, so the
 * checks do not depend on which rows the ListViews have laid out.
 */
package com.brilalix.healthclub.body;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.beangson.BeanTrainitem;
import com.brilalix.healthclub.ui.activity.TableActivity;
import com.brilalix.healthclub.ui.activity.TablePartActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The monthly tables (treadmill, bike, strength) for a month chosen in the picker, and one item's sets. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

    /**
     * Holds the most recently opened table, the only one tearDown destroys; each test opens
     * exactly one table this way.
     */
    private ActivityController<TableActivity> controller;
    private TableActivity table;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1001");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the table of kind {@code name} (as RunDateActivity does) and lets this month's answer land. */
    private void open(String name) throws Exception {
        controller = Robolectric.buildActivity(TableActivity.class, new Intent().putExtra("name", name)).setup();
        table = controller.get();
        // Either end state stops the wait: the empty view for a month without data, or a first row
        // in the left list of days.
        TestServer.await(() -> table.findViewById(R.id.data_null).getVisibility() == View.VISIBLE || left().getCount() > 0);
    }

    /** Opens the table of kind {@code name}, then picks November 2026 in the month picker. */
    private void openNovember(String name) throws Exception {
        open(name);

        // Clicking the month title opens the picker; idling the looper lets the dialog show, so
        // ShadowDialog can return it.
        table.findViewById(R.id.tv_title_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 10 selects the eleventh month, which the title
        // then shows as 11月.
        picker.getDatePicker().updateDate(2026, 10, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11月", text(table.findViewById(R.id.tv_title_common)));
        // Every kind opened this way has two days in that month, and with rows present the empty
        // view must be hidden.
        TestServer.await(() -> left().getCount() == 2);
        assertEquals(View.GONE, table.findViewById(R.id.data_null).getVisibility());
    }

    private ListView left() {
        return (ListView) table.findViewById(R.id.left_container_listview);
    }

    /**
     * getView with no view to reuse inflates and binds a new row for that position, independent of
     * what the ListView has on screen.
     */
    private View rightRow(int position) {
        ListView right = (ListView) table.findViewById(R.id.right_container_listview);
        return right.getAdapter().getView(position, null, right);
    }

    private String leftCell(int position) {
        // The left list holds one day per row, written as a short year-month-day.
        return text(left().getAdapter().getView(position, null, left()).findViewById(R.id.tv_table_content_item_left));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void treadmillMonthShowsEachRun() throws Exception {
        openNovember("1");
        assertEquals("跑步数据", text(table.findViewById(R.id.running_name)));
        assertEquals("26-11-02", leftCell(0));
        View run = rightRow(1);
        // A treadmill row has six columns, read left to right; the last is a duration in hours,
        // minutes and seconds.
        assertEquals("6.0", text(run.findViewById(R.id.tv_table_content_right_item0)));
        assertEquals("148", text(run.findViewById(R.id.tv_table_content_right_item1)));
        assertEquals("410", text(run.findViewById(R.id.tv_table_content_right_item2)));
        assertEquals("10.0", text(run.findViewById(R.id.tv_table_content_right_item3)));
        assertEquals("7050", text(run.findViewById(R.id.tv_table_content_right_item4)));
        assertEquals("00:36:00", text(run.findViewById(R.id.tv_table_content_right_item5)));
    }

    @Test
    public void bikeMonthShowsTimeAndRankOfEachRide() throws Exception {
        openNovember("2");
        assertEquals("26-11-04", leftCell(0));
        View ride = rightRow(0);
        // A bike row has four columns, the second being a duration in the same clock format.
        assertEquals("320", text(ride.findViewById(R.id.tv_table_content_right_item0)));
        assertEquals("00:45:00", text(ride.findViewById(R.id.tv_table_content_right_item1)));
        assertEquals("12.5", text(ride.findViewById(R.id.tv_table_content_right_item2)));
        assertEquals("2", text(ride.findViewById(R.id.tv_table_content_right_item3)));
    }

    @Test
    public void aRefusedMonthShowsTheServersMessageAndNoTable() throws Exception {
        // Set before open, so the table asks as an unknown member; open's wait then ends only on
        // the empty view, since no rows arrive.
        SPUtils.putString("memid", "m9999");
        open("2");
        // The server's message reaches the user only as a toast, and the ll_under_heng view is
        // hidden.
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, table.findViewById(R.id.ll_under_heng).getVisibility());
    }

    @Test
    public void strengthMonthCountsEachItemAndOpensItsSets() throws Exception {
        openNovember("3");
        // For strength the header is built from the month's items, one child per item, so two
        // items give two header cells.
        ViewGroup header = (ViewGroup) table.findViewById(R.id.right_title_container);
        assertEquals(2, header.getChildCount());
        assertEquals("卧推", text(header.getChildAt(0)));
        assertEquals("深蹲", text(header.getChildAt(1)));
        assertEquals("26-11-05", leftCell(0));
        // Each day's row holds one child per header item, in the same order, showing the count for
        // that item on that day.
        ViewGroup day = (ViewGroup) rightRow(0).findViewById(R.id.root_item_ll);
        assertEquals("78次", text(day.getChildAt(0)));
        assertEquals("40次", text(day.getChildAt(1)));
        // A day without an item still gets its cell, showing a zero count rather than leaving the
        // cell out.
        assertEquals("0次", text(((ViewGroup) rightRow(1).findViewById(R.id.root_item_ll)).getChildAt(1)));

        // Clicking a count opens that item's sets for that day.
        day.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(table).getNextStartedActivity();
        assertEquals(TablePartActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2026-11-05", intent.getStringExtra("date"));
        // The bean sent along carries the same count the cell showed, so the part screen receives
        // the clicked item itself.
        assertEquals(78, ((BeanTrainitem) intent.getSerializableExtra("beanTrainitem")).getCounttimes());

        // Built from the recorded intent, so it gets the same day and item a real launch would.
        TablePartActivity part = Robolectric.buildActivity(TablePartActivity.class, intent).setup().get();
        // The title turns the full day extra into month and day, and running_name shows the item.
        assertEquals("11月5日", text(part.findViewById(R.id.tv_title_common)));
        assertEquals("卧推", text(part.findViewById(R.id.running_name)));
        ListView sets = (ListView) part.findViewById(R.id.right_container_listview);
        assertEquals(2, sets.getCount());
        // A set row has five columns, read left to right; the weight carries its unit.
        View set = sets.getAdapter().getView(1, null, sets);
        assertEquals("哑铃卧推", text(set.findViewById(R.id.tv_table_content_right_item0)));
        assertEquals("3", text(set.findViewById(R.id.tv_table_content_right_item1)));
        assertEquals("15kg", text(set.findViewById(R.id.tv_table_content_right_item2)));
        assertEquals("10", text(set.findViewById(R.id.tv_table_content_right_item3)));
        assertEquals("胸部", text(set.findViewById(R.id.tv_table_content_right_item4)));
    }
}
