/*
 * Opens ScheduleManagementActivity as coach m2001, switches to Sunday and reads which hours are
 * checked. The checked hours are found from each row's icon resource. The test adds 9:00, saves,
 * and then opens a fresh screen to show that the server kept the change.
 */
package com.brilalix.healthclub.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.ScheduleManagementActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A coach's hours a weekday are shown, changed and saved. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Starts TestServer with fresh data for each test, and after it destroys the screens opened
     * through open.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // The schedule screen loads the hours of the coach stored under "memid".
        SPUtils.putString("memid", "m2001");
    }

    /** Which of the day's hours (7:00 to 22:00) are checked, e.g. "10:00 15:00". */
    private static String checked(RecyclerView hours) {
        StringBuilder checked = new StringBuilder();
        for (int i = 0; i < hours.getAdapter().getItemCount(); i++) {
            View row = Screens.row(hours, i);
            ImageView icon = (ImageView) row.findViewById(R.id.iv_check);
            // A row counts as checked only if its icon was made from the button_down image.
            if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.button_down) {
                checked.append(checked.length() == 0 ? "" : " ").append(Screens.text(row, R.id.tv_date));
            }
        }
        return checked.toString();
    }

    /**
     * The wait for any checked hour marks the end of the first load, so the tap that follows
     * switches days on loaded data.
     */
    private RecyclerView sunday() throws Exception {
        ScheduleManagementActivity schedule = screens.open(ScheduleManagementActivity.class, Screens.intent(ScheduleManagementActivity.class));
        RecyclerView hours = (RecyclerView) schedule.findViewById(R.id.recycler_view);
        TestServer.await(() -> !checked(hours).isEmpty());
        // tv_week7 is the Sunday tab; tap runs the posted click before the list is read.
        Screens.tap(schedule.findViewById(R.id.tv_week7));
        return hours;
    }

    @Test
    public void sundayGetsAnotherHourAndKeepsIt() throws Exception {
        RecyclerView hours = sunday();
        // The hours from 7:00 to 22:00 inclusive make 22 − 7 + 1 = 16 rows.
        assertEquals(16, hours.getAdapter().getItemCount());
        assertEquals("10:00 15:00", checked(hours));

        Screens.rowWith(hours, R.id.tv_date, "9:00").findViewById(R.id.ll_check).performClick();
        // A RecyclerView's context is the activity that inflated it, which gives back the screen
        // that sunday() opened.
        ScheduleManagementActivity schedule = (ScheduleManagementActivity) hours.getContext();
        schedule.findViewById(R.id.bt_save).performClick();
        TestServer.await(() -> "档期保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving sets result code 258 and finishes the screen.
        assertEquals(258, shadowOf(schedule).getResultCode());
        assertTrue(schedule.isFinishing());

        // A second screen is opened and loads from the server, so "9:00" here proves the save was
        // stored and not just kept on screen.
        assertEquals("9:00 10:00 15:00", checked(sunday()));
    }
}
