/*
 * Opens a group course page as a given member and checks which action its buy button offers. A
 * member without an order buys through CourseBuyActivity, or is told to buy a membership at the
 * club when the course cannot be bought in the app. A member with an order books a lesson instead.
 * The booking is then followed through the course page, coach m2001's teaching list and the
 * member's booking list, where cancelling it removes the row. The course helper sets the member
 * id, opens the page and waits for its name.
 */
package com.brilalix.healthclub.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.MineTeachingAppointmentActivity;
import com.brilalix.healthclub.ui.activity.MyBespeakActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Without an order a group course is bought, with one a lesson is booked: then the member's and his coach's. */
@RunWith(RobolectricTestRunner.class)
public class GcourseTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * Writing "memid" here lets one test switch between members and the coach. course returns only
     * once the course name text is non-empty, which is taken as the sign that the details have
     * loaded.
     */
    private GcourseActivity course(String memid, String courseid) throws Exception {
        SPUtils.putString("memid", memid);
        GcourseActivity gcourse = screens.open(GcourseActivity.class, Screens.intent(GcourseActivity.class).putExtra("courseid", courseid));
        TestServer.await(() -> !Screens.text(gcourse, R.id.tv_course_name).isEmpty());
        return gcourse;
    }

    @Test
    public void withoutAnOrderTheCourseIsBought() throws Exception {
        GcourseActivity gcourse = course("m1002", "gc01");
        assertEquals("动感单车", Screens.text(gcourse, R.id.tv_course_name));
        assertEquals("￥199.00元", Screens.text(gcourse, R.id.tv_price));
        assertEquals("立即购买", Screens.text(gcourse, R.id.tv_buy));

        gcourse.findViewById(R.id.tv_buy).performClick();
        // The buy screen is expected to be started for a result, and its intent carries the order
        // type, course and member.
        Intent buy = shadowOf(gcourse).getNextStartedActivityForResult().intent;
        assertEquals(CourseBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("gcourse", buy.getStringExtra("mertype"));
        assertEquals("gc01", buy.getStringExtra("courseid"));
        assertEquals("m1002", buy.getStringExtra("memid"));

        // Reusing member m1002 on gc03 shows that the refusal below depends on the course, not the
        // member.
        GcourseActivity atTheClubOnly = course("m1002", "gc03");
        atTheClubOnly.findViewById(R.id.tv_buy).performClick();
        assertEquals("您还没有会籍订单,请去线下门店购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(atTheClubOnly).getNextStartedActivityForResult());
    }

    @Test
    public void withAnOrderALessonIsBookedAndShowsAsTheMembers() throws Exception {
        GcourseActivity gcourse = course("m1001", "gc01");
        assertEquals("确认预约", Screens.text(gcourse, R.id.tv_buy));
        // The chosen time text ties the same booking together across the course page, the coach's
        // list and the member's list. Rows are looked up by it rather than by position.
        String time = Screens.text(gcourse, R.id.tv_choose_time);

        gcourse.findViewById(R.id.tv_buy).performClick();
        TestServer.await(() -> "生成预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful booking the course page sends the user on to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(gcourse).getNextStartedActivity().getComponent().getClassName());

        GcourseActivity again = course("m1001", "gc01");
        // Reopening the course should show the booked slot, found by its time, as booked.
        View lesson = Screens.rowWith((RecyclerView) again.findViewById(R.id.recycler_view), R.id.tv_date, time);
        assertEquals("已预约", Screens.text(lesson, R.id.tv_status));

        SPUtils.putString("memid", "m2001");
        MineTeachingAppointmentActivity coach = screens.open(MineTeachingAppointmentActivity.class, Screens.intent(MineTeachingAppointmentActivity.class));
        RecyclerView taught = (RecyclerView) coach.findViewById(R.id.swipe_target);
        // The adapter null check short-circuits, so rowWith is only called once the list has an
        // adapter.
        TestServer.await(() -> taught.getAdapter() != null && Screens.rowWith(taught, R.id.tv_bespeak_time, time) != null);
        assertEquals("张小明", Screens.text(Screens.rowWith(taught, R.id.tv_bespeak_time, time), R.id.tv_bespeak_name));

        SPUtils.putString("memid", "m1001");
        MyBespeakActivity bespeak = screens.open(MyBespeakActivity.class, Screens.intent(MyBespeakActivity.class));
        RecyclerView list = (RecyclerView) bespeak.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter() != null && Screens.rowWith(list, R.id.tv_bespeak_time, time) != null);
        View booked = Screens.rowWith(list, R.id.tv_bespeak_time, time);
        assertEquals("动感单车", Screens.text(booked, R.id.tv_bespeak_course));
        assertEquals("赵教练", Screens.text(booked, R.id.tv_bespeak_name));
        assertEquals("待上课", Screens.text(booked, R.id.tv_bespeak_status));

        booked.findViewById(R.id.tv_bespeak_action).performClick();
        // Answers the confirmation that the cancel click is expected to raise.
        Screens.confirm();
        // The wait needs both the toast and the row's disappearance, because the list changes only
        // after the server confirms. The other course's row is still expected afterwards.
        TestServer.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && Screens.rowWith(list, R.id.tv_bespeak_time, time) == null);
        assertNotNull(Screens.rowWith(list, R.id.tv_bespeak_course, "瑜伽"));
    }
}
