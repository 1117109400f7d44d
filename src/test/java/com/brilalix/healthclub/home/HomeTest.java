/*
 * Drives the real HomeActivity under Robolectric against TestServer and checks what the home
 * dashboard renders for several member ids: a card holder, ids whose dashboards show the coach or
 * club block, and a member without a card. Each scenario stores a memid in SPUtils before open
 * builds the activity, because the loaded member follows that stored value, as the refresh test
 * shows. open then hands TestServer.await a condition that the member bean is loaded and the swipe
 * refresh has stopped, so later assertions read finished data. The shared controller field lets
 * tearDown shut down whichever activity is current. assertOpens clicks a view and checks the next
 * started intent, and assertShown checks which of the three tab fragments is visible.
 */
package com.brilalix.healthclub.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubView.HomePageView.Fragment.HomeSeedFragment1;
import com.brilalix.healthclub.HealthclubView.HomePageView.Fragment.HomeSeedFragment2;
import com.brilalix.healthclub.HealthclubView.HomePageView.Fragment.NewHomeFragment;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.ui.activity.ActivityTip;
import com.brilalix.healthclub.ui.activity.CaptureActivity;
import com.brilalix.healthclub.ui.activity.CateringListActivity;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.ClubListActivity;
import com.brilalix.healthclub.ui.activity.CoachListActivity;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.MineTeachingAppointmentActivity;
import com.brilalix.healthclub.ui.activity.MyBespeakActivity;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The home dashboard by role, pull to refresh, switching card, the shortcuts and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Stays null if a test ends before open has built an activity, which is why tearDown checks it
     * before use.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Every open below relies on TestServer.await, so the server is started before each test.
        TestServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order. A test that calls tearDown itself
            // and then opens another id leaves only the newest controller for the After call.
            controller.pause().stop().destroy();
        }
    }

    /**
     * The id must be stored before setup(), since the dashboard that setup builds is chosen from
     * it. Waiting for both the bean and the end of refreshing keeps every test from asserting on a
     * half-loaded screen.
     */
    private void open(String memid) throws Exception {
        SPUtils.putString("memid", memid);
        // setup() runs create, start, resume and visible, so the home is fully on screen when
        // controller.get() returns it.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        TestServer.await(() -> home.getBeanMe() != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Hands TestServer.await a condition that re-reads the view's current text, for fields that
     * may be filled after the member bean is present.
     */
    private void awaitText(int id, String expected) throws Exception {
        TestServer.await(() -> expected.equals(text(id)));
    }

    @Test
    public void memberHomeShowsCardClubBookingsAndBodyTest() throws Exception {
        // m1001 has a card, so the member block shows its club, card name and count, the first
        // booking's class, time and date, and the body test score and date.
        open("m1001");

        // Waits on the club name first, so the remaining fields are read only once that text has
        // been rendered.
        awaitText(R.id.clubNameTV_id, "星河健身会所");
        assertEquals("2", text(R.id.shopPeoNumTV_id));
        assertEquals("年卡", text(R.id.tv_card_name));
        assertEquals("不限次数", text(R.id.tv_number));
        assertEquals("749.5", text(R.id.integrationTV_id));
        assertEquals("动感单车", text(R.id.classTV1_id));
        assertEquals("10:00", text(R.id.timeTV1_id));
        assertEquals("12-20", text(R.id.dataTV1_id));
        assertEquals("83", text(R.id.testScoresTV_id));
        assertEquals("2026-12-01", text(R.id.ticeDataTV_id));
        // Rendering the card also writes its id to SPUtils under CARDIDKEY; the refresh and card
        // switch tests read the same key.
        assertEquals("C20261201", SPUtils.getString("CARDIDKEY"));
    }

    @Test
    public void eachRoleGetsItsOwnBlock() throws Exception {
        // This id gets the coach block, with its own club, booking time and date fields and a link
        // to more bookings.
        open("m2001");
        awaitText(R.id.memNameTV1_id, "张小明");
        assertEquals(View.VISIBLE, home.findViewById(R.id.coachesLL_id).getVisibility());
        awaitText(R.id.coach_clubNameTV_id, "星河健身会所");
        assertEquals("10:00", text(R.id.time1TV_id));
        assertEquals("12-20", text(R.id.data1TV_id));
        assertEquals("李销售", text(R.id.memNameTV2_id));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_morebespeakLL_id).getVisibility());
        assertOpens(R.id.home_morebespeakLL_id, MineTeachingAppointmentActivity.class);
        // Called by hand so the next open starts after this activity is destroyed; open then
        // replaces controller.
        tearDown();

        // m1003 has no card: the no-card panel replaces LL1_id, the score falls back to "--", and
        // the go-to-club link opens the club list.
        open("m1003");
        assertEquals(View.VISIBLE, home.findViewById(R.id.nocardRL_id).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.LL1_id).getVisibility());
        assertEquals("--", text(R.id.testScoresTV_id));
        assertOpens(R.id.gotoClubTv_id, ClubListActivity.class);
        tearDown();

        // m3001 gets the club block instead of the coach block, and looking at the club passes
        // m3001 itself as tarid.
        open("m3001");
        awaitText(R.id.clubPeoNumTV_id, "2");
        assertEquals(View.VISIBLE, home.findViewById(R.id.clubRL_id).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.coachesLL_id).getVisibility());
        assertEquals("m3001", assertOpens(R.id.lookClubIV_id, ClubDetailActivity.class).getStringExtra("tarid"));
    }

    @Test
    public void pullToRefreshReloadsTheMember() throws Exception {
        open("m1001");
        awaitText(R.id.tv_card_name, "年卡");

        // Changes the stored id under the open screen, so onRefresh alone, without a new activity,
        // must load m1002 and store its card id.
        SPUtils.putString("memid", "m1002");
        // Fragment 0 of getfragment() is the home tab's NewHomeFragment; onRefresh is called
        // directly rather than through a swipe gesture.
        NewHomeFragment fragment = (NewHomeFragment) home.getfragment().get(0);
        fragment.onRefresh();

        awaitText(R.id.tv_card_name, "季卡");
        assertEquals("m1002", home.getBeanMe().getMember().getMemid());
        assertEquals("C20261203", SPUtils.getString("CARDIDKEY"));
    }

    @Test
    public void choosingAnotherCardFromTheToolbarStoresAndShowsIt() throws Exception {
        open("m1001");
        awaitText(R.id.tv_card_name, "年卡");

        // The toolbar click opens the card chooser as a PopupWindow, which Robolectric exposes as
        // the application's latest popup.
        home.findViewById(R.id.toolbar).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.home_pop_recyclerView_id);
        // Measuring at exactly 720 wide and at most 1280 high, then laying out, makes the
        // RecyclerView bind its rows. Without this, findViewHolderForAdapterPosition would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("次卡-云栖运动馆", ((TextView) second.findViewById(R.id.home_coach_pop_itemTV_id)).getText().toString());
        // The row's inner LL carries the click handler that selects the card.
        second.findViewById(R.id.home_coach_pop_itemLL_id).performClick();

        // Both the card id and the club id are stored as soon as the row is clicked; the on-screen
        // fields are then awaited as the dashboard reloads.
        assertEquals("C20261202", SPUtils.getString("CARDIDKEY"));
        assertEquals("c02", SPUtils.getString("clubID"));
        awaitText(R.id.clubNameTV_id, "云栖运动馆");
        awaitText(R.id.tv_card_name, "次卡");
        assertEquals("15次", text(R.id.tv_number));
        assertEquals("1", text(R.id.shopPeoNumTV_id));
    }

    @Test
    public void shortcutsOpenTheirScreensAndTabsSwitch() throws Exception {
        open("m1001");

        assertOpens(R.id.iv_search, SearchActivity.class);
        assertOpens(R.id.iv_two_code, CaptureActivity.class);
        assertOpens(R.id.coachesListLL_id, CoachListActivity.class);
        assertOpens(R.id.cateringLL_id, CateringListActivity.class);
        // The PAA screen receives the bcadata extra as a Serializable BeanBBcadata; its score is
        // compared within 0.001.
        Intent paa = assertOpens(R.id.ll_paa, PaaActivity.class);
        assertEquals(82.6, ((BeanBBcadata) paa.getSerializableExtra("bcadata")).getScore(), 0.001);
        // the card's front opens its club, the back the member's bookings
        Intent club = assertOpens(face(HomeSeedFragment1.class), ClubDetailActivity.class);
        assertEquals("m3001", club.getStringExtra("tarid"));
        assertOpens(face(HomeSeedFragment2.class), MyBespeakActivity.class);

        // Tab switches take effect only after the main looper is idled, so each click is followed
        // by idle before assertShown.
        home.findViewById(R.id.tv_tab_qa).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertShown(1);
        home.findViewById(R.id.tv_tab_home).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertShown(0);

        // The essay shortcut both starts ActivityTip and, once the looper is idled, leaves tab 2
        // shown.
        assertOpens(R.id.essayLL_id, ActivityTip.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertShown(2);
    }

    private Intent assertOpens(int id, Class<?> screen) {
        return assertOpens(home.findViewById(id), screen);
    }

    /**
     * Returns the intent so callers can check its extras. getNextStartedActivity consumes the
     * intent, so each click is matched against its own start.
     */
    private Intent assertOpens(View view, Class<?> screen) {
        view.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The root of a card face (both faces' roots are called ly_root). */
    private View face(Class<? extends Fragment> type) {
        // Searches every fragment in the manager rather than the tab list, since the card faces
        // are separate fragments; the first instance of the type wins.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.ly_root);
            }
        }
        // Fails the test when no attached fragment has that type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void assertShown(int index) {
        // Exactly the tab at index must be added and not hidden; each of the other two must be
        // detached or hidden.
        for (int i = 0; i < 3; i++) {
            Fragment tab = home.getfragment().get(i);
            assertEquals("tab " + i, i == index, tab.isAdded() && !tab.isHidden());
        }
    }
}
