/*
 * Lists a club's group and private courses and its week timetable against the test server as
 * member m1001. The filter helper works on the popup opened by clicking ll_more_com: it picks an
 * option and confirms, after which the list is expected to hold fewer rows. A filter that matches
 * nothing leaves an empty list and a no-more-data toast. Clicking a course row starts
 * GcourseActivity or PCourseActivity with the course id, and the week screen swaps its list for
 * each day tab.
 */
package com.brilalix.healthclub.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.ClubGcourseListActivity;
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.ui.activity.PCourseActivity;
import com.brilalix.healthclub.ui.activity.PcourseListActivity;
import com.brilalix.healthclub.ui.activity.WeekCourseActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A club's group and private courses with the coach filter, and its week timetable; a row opens the course. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        SPUtils.putString("memid", "m1001");
    }

    /** Chooses a filter in the toolbar's popup and confirms it. */
    private static void filter(int option) {
        // getLatestPopupWindow gives the most recently shown popup, so filter must follow the
        // click on ll_more_com that opens it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(option).performClick();
        // Picking the option alone is not expected to change the list; the test applies the choice
        // through sure_tv_id.
        popup.findViewById(R.id.sure_tv_id).performClick();
    }

    @Test
    public void groupCoursesOfTheClubFilteredByCoach() throws Exception {
        ClubGcourseListActivity courses = screens.open(ClubGcourseListActivity.class,
                Screens.intent(ClubGcourseListActivity.class).putExtra("clubid", "c01"));
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.swipe_target);
        // c01 has two group courses before filtering. Row 1 is read so that the filter below
        // visibly drops it.
        Screens.awaitRows(list, 2);
        assertEquals("普拉提", Screens.text(Screens.row(list, 1), R.id.tv_course_name));

        courses.findViewById(R.id.ll_more_com).performClick();
        // sex_man_img_id narrows the two group courses to one: the course whose count-per-days
        // label is read below.
        filter(R.id.sex_man_img_id);
        Screens.awaitRows(list, 1);
        View row = Screens.row(list, 0);
        assertEquals("动感单车", Screens.text(row, R.id.tv_course_name));
        assertEquals("星河健身会所", Screens.text(row, R.id.tv_club_name));
        assertEquals("10次/30天", Screens.text(row, R.id.tv_num));

        // ly_root is the clickable root of the row. The started intent's "courseid" must match the
        // filtered row, gc01.
        row.findViewById(R.id.ly_root).performClick();
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(GcourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gc01", next.getStringExtra("courseid"));
    }

    @Test
    public void privateCoursesOfTheClubFilteredByCoachSex() throws Exception {
        PcourseListActivity courses = screens.open(PcourseListActivity.class,
                Screens.intent(PcourseListActivity.class).putExtra("clubid", "c01"));
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.swipe_target);
        Screens.awaitRows(list, 2);
        View row = Screens.row(list, 1);
        assertEquals("力量进阶", Screens.text(row, R.id.tv_course_name));
        row.findViewById(R.id.ly_root).performClick();
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(PCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pc02", next.getStringExtra("pcourseid"));

        courses.findViewById(R.id.ll_more_com).performClick();
        // sex_wm_img_id leaves zero rows. An empty result is reported with the same toast as
        // running past the last page.
        filter(R.id.sex_wm_img_id);
        Screens.awaitRows(list, 0);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weekTimetableShowsEachDayAndOpensACourse() throws Exception {
        WeekCourseActivity week = screens.open(WeekCourseActivity.class,
                Screens.intent(WeekCourseActivity.class).putExtra("clubid", "c01"));
        RecyclerView list = (RecyclerView) week.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);

        // No server wait follows the tap, so the test expects the second day's items to be on hand
        // already. The list swaps to that day's two rows.
        Screens.tap(week.findViewById(R.id.tv_week2));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("10:00-11:00", Screens.text(Screens.row(list, 0), R.id.tv_time));
        View pilates = Screens.row(list, 1);
        assertEquals("普拉提", Screens.text(pilates, R.id.tv_course_name));
        // tv_coach_type holds the club name on this row but the coach name on the tv_week7 row
        // below, so the same view is checked against different kinds of text.
        assertEquals("星河健身会所", Screens.text(pilates, R.id.tv_coach_type));

        Screens.tap(week.findViewById(R.id.tv_week7));
        assertEquals(1, list.getAdapter().getItemCount());
        View sunday = Screens.row(list, 0);
        assertEquals("动感单车", Screens.text(sunday, R.id.tv_course_name));
        assertEquals("赵教练", Screens.text(sunday, R.id.tv_coach_type));

        // ll_check opens the course; the intent carries gc01 as "courseid".
        sunday.findViewById(R.id.ll_check).performClick();
        Intent next = shadowOf(week).getNextStartedActivity();
        assertEquals(GcourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gc01", next.getStringExtra("courseid"));
    }
}
