/*
 * Opens the club list and club pages as member m1003. clubPage builds ClubDetailActivity for a
 * tarid, keeps its controller in pages and waits until the club name shows. The tests check the
 * list rows and the tarid a row sends, plus a page's follow and fan counts and course lists. They
 * also check the extras each tap passes on, and that later pages leave an earlier page's contents
 * as they were.
 */
package com.brilalix.healthclub.clubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.ClubListActivity;
import com.brilalix.healthclub.ui.activity.MyAttentionActivity;
import com.brilalix.healthclub.ui.activity.MyFansActivity;
import com.brilalix.healthclub.ui.activity.WeekCourseActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The club list and a club's page. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    /**
     * Every club page built by clubPage, in order, so tearDown can destroy all of them even when a
     * test opens several.
     */
    private final List<ActivityController<ClubDetailActivity>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1003");
    }

    @After
    public void tearDown() {
        // the club page's fragment listens on the RxBus
        for (ActivityController<ClubDetailActivity> page : pages) {
            // Each page goes through pause, stop and destroy so none is left running into the next
            // test.
            page.pause().stop().destroy();
        }
    }

    private ClubDetailActivity clubPage(String tarid, String clubname) throws Exception {
        pages.add(Robolectric.buildActivity(ClubDetailActivity.class, new Intent().putExtra("tarid", tarid)).setup());
        // The controller just added is the last one in pages.
        ClubDetailActivity page = pages.get(pages.size() - 1).get();
        // The wait ends only when this page itself shows clubname, so opening the same club twice
        // still waits for each page's own load.
        TestServer.await(() -> clubname.equals(Lists.text(page, R.id.tv_club_name)));
        return page;
    }

    @Test
    public void clubListOpensAClubsPage() throws Exception {
        ClubListActivity screen = Robolectric.buildActivity(ClubListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList("星河健身会所", "云栖运动馆"), Lists.texts(list, R.id.item_name));
        assertEquals(Arrays.asList("滨江路88号", "云栖大道18号"), Lists.texts(list, R.id.item_single));
        Lists.rows(list).get(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the second club, and its account id m3002 is the tarid the page is opened with.
        assertEquals("m3002", next.getStringExtra("tarid"));
    }

    @Test
    public void clubPageShowsTheClubItsFollowsAndCourses() throws Exception {
        ClubDetailActivity page = clubPage("m3001", "星河健身会所");

        assertEquals("滨江路88号", Lists.text(page, R.id.tv_club_address));
        assertEquals("关注：1", Lists.text(page, R.id.tv_follow));
        assertEquals("粉丝：3", Lists.text(page, R.id.tv_fans));
        RecyclerView pcourses = (RecyclerView) page.findViewById(R.id.rv_personal);
        RecyclerView gcourses = (RecyclerView) page.findViewById(R.id.rv_group);
        assertEquals(Arrays.asList("私教减脂", "力量进阶"), Lists.texts(pcourses, R.id.tv_course_name));
        assertEquals(Arrays.asList("动感单车", "普拉提"), Lists.texts(gcourses, R.id.tv_course_name));
        // Tapping a course row's ly_root starts its detail with the course id: pcourseid for
        // personal courses, courseid for group courses.
        Lists.rows(pcourses).get(1).findViewById(R.id.ly_root).performClick();
        assertEquals("pc02", shadowOf(page).getNextStartedActivity().getStringExtra("pcourseid"));
        Lists.rows(gcourses).get(0).findViewById(R.id.ly_root).performClick();
        assertEquals("gc01", shadowOf(page).getNextStartedActivity().getStringExtra("courseid"));
        // Fans and follows open lists keyed by the club's account id m3001, while the header
        // ll_top opens week courses keyed by the club id c01.
        assertOpens(page, R.id.tv_fans, MyFansActivity.class, "fans", "m3001");
        assertOpens(page, R.id.tv_follow, MyAttentionActivity.class, "attent", "m3001");
        assertOpens(page, R.id.ll_top, WeekCourseActivity.class, "clubid", "c01");
    }

    @Test
    public void anotherClubPageLeavesTheOneBehindItAsItWas() throws Exception {
        ClubDetailActivity first = clubPage("m3001", "星河健身会所");
        // Opening another club and then the first club again must not change what the first page
        // holds.
        clubPage("m3002", "云栖运动馆");
        clubPage("m3001", "星河健身会所");

        assertEquals("星河健身会所", Lists.text(first, R.id.tv_club_name));
        RecyclerView pcourses = (RecyclerView) first.findViewById(R.id.rv_personal);
        assertEquals(Arrays.asList("私教减脂", "力量进阶"), Lists.texts(pcourses, R.id.tv_course_name));
    }

    /**
     * Taps id, then checks the started screen's class and the value of one extra.
     */
    private static void assertOpens(ClubDetailActivity page, int id, Class<?> screen, String extra, String value) {
        page.findViewById(id).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
    }
}
