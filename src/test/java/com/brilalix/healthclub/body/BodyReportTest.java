/*
 * Drives the body-report screens in Robolectric against TestServer, as member m1001 set in setUp.
 * Screens are built through open, which records each controller so tearDown can run it through
 * pause, stop and destroy; openReport discards those first so the new report screen is the only
 * one alive. Asynchronous answers are waited for with TestServer.await on a visible condition. A
 * click that starts a screen is read back as the intent Robolectric recorded, and the next screen
 * is built from that intent.
 */
package com.brilalix.healthclub.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.ui.activity.PaaListActivity;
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

import java.util.ArrayList;
import java.util.List;

/** The body report, from the home's latest test or from the server; its history list: open and delete. */
@RunWith(RobolectricTestRunner.class)
public class BodyReportTest {

    /**
     * Every controller opened by open, in opening order; tearDown empties it, so a controller is
     * never destroyed twice.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Stored before any screen is built, so each screen opened in a test starts as this
        // member; a test may overwrite it before it opens the next screen.
        SPUtils.putString("memid", "m1001");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Each controller is taken through the rest of its lifecycle in order, since setup
            // left it resumed.
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    /** Opens the report as the history list does. */
    private PaaActivity openReport(Intent intent) {
        // Destroys and forgets every screen opened so far in the test, so the report built next is
        // the only screen alive; in the test that opens three reports in a row, each one closes
        // the one before it.
        tearDown();
        return open(PaaActivity.class, intent);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives create, start and resume, so the returned activity has already laid out its
        // views and sent whatever it sends on start.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private HomeActivity openHome() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent());
        // Waits both for the member data and for the pull-to-refresh spinner to stop, so values
        // read from the home afterwards come from the finished load rather than from a screen
        // still loading.
        TestServer.await(() -> home.getBeanMe() != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return home;
    }

    /**
     * Both overloads cast the found view to TextView, so an id that is missing or names another
     * kind of view fails the test with an exception rather than an assertion.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheReportOfItsLatestTest() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.ll_paa).performClick();
        // Runs the work the click posted to the main looper, so the start of the report screen is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The report is built from the exact intent the home sent, so it sees the same extras a
        // real launch would.
        PaaActivity paa = open(PaaActivity.class, shadowOf(home).getNextStartedActivity());
        // The name filling in marks that the report's data has arrived; the other fields are then
        // read without waiting.
        TestServer.await(() -> "张小明".equals(text(paa, R.id.tv_name)));
        assertEquals("2026-12-01", text(paa, R.id.tv_test_time));
        assertEquals("70.2", text(paa, R.id.tv_weight));
        assertEquals("175 CM", text(paa, R.id.tv_uint));

        paa.findViewById(R.id.tv_history).performClick();
        // The report screen's own shadow records this start, separate from the one taken from the
        // home above.
        assertEquals(PaaListActivity.class.getName(), shadowOf(paa).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportChosenByDayAndIdComesFromTheServer() throws Exception {
        // The day and the id together name the report, the same pair the history list puts in its
        // intent.
        PaaActivity paa = openReport(new Intent().putExtra("date", "2026-11-03").putExtra("bcaid", "b002"));
        TestServer.await(() -> "2026-11-03".equals(text(paa, R.id.tv_test_time)));
        assertEquals("71.8", text(paa, R.id.tv_weight));
        assertEquals("56", text(paa, R.id.tv_body_water));
        assertEquals("隐性肥胖", text(paa, R.id.tv_shape));
        // For this report the third of the ll_whr views is the one marked selected.
        assertTrue(paa.findViewById(R.id.ll_whr_3).isSelected());

        // without a report named, the latest up to today; another member's report is refused
        PaaActivity latest = openReport(new Intent());
        TestServer.await(() -> "2026-12-01".equals(text(latest, R.id.tv_test_time)));
        // Switched before the third screen is built, so that screen asks for the same report as a
        // different member.
        SPUtils.putString("memid", "m1002");
        openReport(new Intent().putExtra("date", "2026-11-03").putExtra("bcaid", "b002"));
        // The refusal is observed only through the latest toast, not through the screen's fields.
        TestServer.await(() -> "暂无体测报告".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyListsTheReportsNewestFirstAndOpensOne() throws Exception {
        PaaListActivity list = open(PaaListActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_target);
        // Both counts are awaited: the adapter can hold three items before the RecyclerView has
        // laid out three children, and getChildAt needs laid-out rows.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        assertEquals("2026-12-01 09:30:00", text(rows.getChildAt(0), R.id.tv_test_date));
        // Rows are newest first, so index 1 is the middle report; score and weight carry their
        // unit suffixes.
        assertEquals("79.4分", text(rows.getChildAt(1), R.id.tv_score));
        assertEquals("72.5kg", text(rows.getChildAt(2), R.id.tv_weight));

        rows.getChildAt(1).performClick();
        // The clicked row's day and id travel as extras, matching what openReport passes by hand
        // in the test above.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PaaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2026-11-03", next.getStringExtra("date"));
        assertEquals("b002", next.getStringExtra("bcaid"));
        // The list finishes itself once the report is launched.
        assertTrue(list.isFinishing());
    }

    @Test
    public void deletingAReportDropsItFromTheListAndFromTheHome() throws Exception {
        PaaListActivity list = open(PaaListActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_target);
        TestServer.await(() -> rows.getChildCount() == 3);

        // A long press asks for confirmation in a MaterialDialog; pressing its positive button
        // sends the delete.
        rows.getChildAt(0).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Once two rows remain, the report that was second is now at the top.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals("2026-11-03 18:20:00", text(rows.getChildAt(0), R.id.tv_test_date));

        // Opened after the delete, the home's latest-test score and day come from the report that
        // is now newest, showing the delete reached the data the home loads.
        HomeActivity home = openHome();
        assertEquals("79", text(home, R.id.testScoresTV_id));
        assertEquals("2026-11-03", text(home, R.id.ticeDataTV_id));
    }
}
