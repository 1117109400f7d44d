/*
 * Covers a member's booked lessons and a coach's teaching appointments on the test server, using
 * the Screens rule to open activities and read rows. As member m1002, a lesson awaiting
 * confirmation is confirmed. A lesson awaiting a rating then opens EvaluateActivity, which refuses
 * to submit without a rating and finishes once one is sent. Cycling the booking screen afterwards
 * shows that lesson as completed with its action hidden. As coach m2001, the appointment list
 * shows who booked each lesson.
 */
package com.brilalix.healthclub.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.EvaluateActivity;
import com.brilalix.healthclub.ui.activity.MineTeachingAppointmentActivity;
import com.brilalix.healthclub.ui.activity.MyBespeakActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A member's booked lessons (confirm one that took place, rate a confirmed one) and a coach's. */
@RunWith(RobolectricTestRunner.class)
public class BespeakTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * Finds the row by its time text rather than its position, so the status check holds whatever
     * order the rows come in.
     */
    private static String status(RecyclerView list, String time) {
        return Screens.text(Screens.rowWith(list, R.id.tv_bespeak_time, time), R.id.tv_bespeak_status);
    }

    @Test
    public void pastLessonsAreConfirmedAndRated() throws Exception {
        SPUtils.putString("memid", "m1002");
        MyBespeakActivity bespeak = screens.open(MyBespeakActivity.class, Screens.intent(MyBespeakActivity.class));
        RecyclerView list = (RecyclerView) bespeak.findViewById(R.id.swipe_target);
        Screens.awaitRows(list, 3);
        View rated = Screens.row(list, 0);
        assertEquals("普拉提", Screens.text(rated, R.id.tv_bespeak_course));
        assertEquals("星河健身会所", Screens.text(rated, R.id.tv_bespeak_name));
        assertEquals("待确认", status(list, "2026-12-10 19:00"));

        // Confirming is awaited on both the toast and the row's new status, since the status
        // changes only after the server's answer.
        Screens.rowWith(list, R.id.tv_bespeak_time, "2026-12-10 19:00").findViewById(R.id.tv_bespeak_action).performClick();
        TestServer.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()) && "待评价".equals(status(list, "2026-12-10 19:00")));

        assertEquals("待评价", status(list, "2026-12-08 19:00"));
        // Row 0 holds the lesson just read as awaiting a rating, as the time shown in
        // EvaluateActivity confirms.
        Screens.row(list, 0).findViewById(R.id.tv_bespeak_action).performClick();
        EvaluateActivity evaluate = screens.follow(bespeak, EvaluateActivity.class);
        assertEquals("普拉提", Screens.text(evaluate, R.id.kcNameTv_id));
        assertEquals("2026-12-08 19:00", Screens.text(evaluate, R.id.timeTV_id));
        // This first submit, before any star is set, must be refused with a toast. The second,
        // after xingRB2_id is set to 4, must succeed and finish the page.
        evaluate.findViewById(R.id.subitLL_id).performClick();
        assertEquals("请提交评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.xingRB2_id)).setRating(4);
        evaluate.findViewById(R.id.subitLL_id).performClick();
        TestServer.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(evaluate.isFinishing());

        // Driving the booking screen through pause, stop, restart and resume mimics returning to
        // it from the rating page. The completed status is expected only after this cycle.
        screens.controller(bespeak).pause().stop().restart().resume();
        TestServer.await(() -> "已完成".equals(status(list, "2026-12-08 19:00")));
        assertEquals(View.GONE, Screens.row(list, 0).findViewById(R.id.tv_bespeak_action).getVisibility());
    }

    @Test
    public void aCoachSeesWhoBookedHisLessons() throws Exception {
        SPUtils.putString("memid", "m2001");
        MineTeachingAppointmentActivity lessons = screens.open(MineTeachingAppointmentActivity.class,
                Screens.intent(MineTeachingAppointmentActivity.class));
        // The title tells the coach's teaching list apart from the member's booking list, which
        // use the same tv_bespeak_* row ids.
        assertEquals("教学预约", lessons.getToolbarTitle().getText().toString());
        RecyclerView list = (RecyclerView) lessons.findViewById(R.id.swipe_target);
        Screens.awaitRows(list, 3);
        View second = Screens.row(list, 1);
        assertEquals("李销售", Screens.text(second, R.id.tv_bespeak_name));
        assertEquals("私教课", Screens.text(second, R.id.tv_bespeak_course));
        assertEquals("2026-12-21 15:00", Screens.text(second, R.id.tv_bespeak_time));
        assertEquals("张小明", Screens.text(Screens.row(list, 0), R.id.tv_bespeak_name));
    }
}
