/*
 * Works through course orders as members m1002 and m1001. courseOrders opens the order list and
 * returns the list in the first of its two fragments once it holds the expected rows. details
 * clicks a row and follows into OrderDetailsActivity until its status text loads. Depending on the
 * order's state, the detail's tv_bt_buy leads to payment, reserving a coach's hour, booking a
 * group lesson or buying again, and rl_bottom deletes the order. The reservation helper opens
 * ReservationActivity for an order and selects tomorrow's tab; booking a free hour there removes
 * it from the list on the next opening.
 */
package com.brilalix.healthclub.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.OrderDetailsActivity;
import com.brilalix.healthclub.ui.activity.OrderListActivity;
import com.brilalix.healthclub.ui.activity.PayActivity;
import com.brilalix.healthclub.ui.activity.ReservationActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The course orders and an order's detail (pay, follow, delete, book, reorder); booking a coach's hour. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public final Screens screens = new Screens();

    private RecyclerView courseOrders(String memid, int count) throws Exception {
        SPUtils.putString("memid", memid);
        OrderListActivity orders = screens.open(OrderListActivity.class, Screens.intent(OrderListActivity.class));
        // The list screen holds two fragments and index 0 is the one read. Waiting until both
        // exist keeps the test from reading before the fragments are attached.
        TestServer.await(() -> orders.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView list = (RecyclerView) orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        Screens.awaitRows(list, count);
        return list;
    }

    private OrderDetailsActivity details(RecyclerView orders, int pos, String status) throws Exception {
        Screens.row(orders, pos).performClick();
        // The list's context is the order list activity. It is cast so that follow can pick up the
        // activity it started.
        OrderDetailsActivity details = screens.follow((android.app.Activity) orders.getContext(), OrderDetailsActivity.class);
        // Each detail page is matched on its status text, which appears only after the server
        // answers.
        TestServer.await(() -> status.equals(Screens.text(details, R.id.tv_order_status)));
        return details;
    }

    @Test
    public void unpaidOrderIsPaidItsCoachFollowedAndItIsDeleted() throws Exception {
        RecyclerView orders = courseOrders("m1002", 1);
        View row = Screens.row(orders, 0);
        assertEquals("私教减脂", Screens.text(row, R.id.tv_order_course));
        assertEquals("待支付", Screens.text(row, R.id.tv_order_status));
        // The row shows the price with two decimals and a label. The pay intent below carries
        // "3000.0", the plain string form of the same amount.
        assertEquals("共计: 3000.00元", Screens.text(row, R.id.tv_order_price));

        OrderDetailsActivity details = details(orders, 0, "待支付");
        assertEquals("赵教练", Screens.text(details, R.id.tv_coach_name));
        assertEquals("关注", Screens.text(details, R.id.tv_attention));
        details.findViewById(R.id.tv_attention).performClick();
        // Following the coach changes tv_attention's text only after the server answers, so the
        // change is awaited.
        TestServer.await(() -> "已关注".equals(Screens.text(details, R.id.tv_attention)));

        details.findViewById(R.id.tv_bt_buy).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("O20261204", pay.getStringExtra("ordno"));
        assertEquals("3000.0", pay.getStringExtra("totlePrice"));
        // jump_key is expected to be 770 for this unpaid order and 769 for the unpaid group order
        // without a coach checked later. The default 0 would fail both checks.
        assertEquals(770, pay.getIntExtra("jump_key", 0));

        details.findViewById(R.id.rl_bottom).performClick();
        // Deleting asks for confirmation. Once it is confirmed, the page finishes and the list
        // beneath it drops to zero rows.
        Screens.confirm();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(details.isFinishing());
        Screens.awaitRows(orders, 0);
    }

    @Test
    public void paidOrdersAreBookedAndAFinishedOneReordered() throws Exception {
        // m1001 starts with three orders: two awaiting booking and one finished.
        RecyclerView orders = courseOrders("m1001", 3);
        assertEquals("已完成", Screens.text(Screens.row(orders, 2), R.id.tv_order_status));

        OrderDetailsActivity privateOrder = details(orders, 0, "待预约");
        privateOrder.findViewById(R.id.tv_bt_buy).performClick();
        Intent reserve = shadowOf(privateOrder).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("O20261202", reserve.getStringExtra("orderid"));
        // The remaining lesson count reaches ReservationActivity as the int extra "times", here 7.
        assertEquals(7, reserve.getIntExtra("times", 0));

        OrderDetailsActivity groupOrder = details(orders, 1, "待预约");
        groupOrder.findViewById(R.id.tv_bt_buy).performClick();
        Intent book = shadowOf(groupOrder).getNextStartedActivity();
        assertEquals(GcourseActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("O20261201", book.getStringExtra("ordno"));
        assertEquals("gc01", book.getStringExtra("courseid"));

        // The finished order's button starts a fresh purchase of its course, gc02, through
        // CourseBuyActivity as a group course.
        OrderDetailsActivity finished = details(orders, 2, "订单已完成");
        finished.findViewById(R.id.tv_bt_buy).performClick();
        Intent again = shadowOf(finished).getNextStartedActivity();
        assertEquals(CourseBuyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("gcourse", again.getStringExtra("mertype"));
        assertEquals("gc02", again.getStringExtra("courseid"));
    }

    @Test
    public void anUnpaidGroupOrderWithoutACoachGoesToPay() throws Exception {
        // The buy screen takes the member, order type and course as extras, under the same keys
        // the course page passes.
        CourseBuyActivity buy = screens.open(CourseBuyActivity.class, Screens.intent(CourseBuyActivity.class)
                .putExtra("memid", "m1001").putExtra("mertype", "gcourse").putExtra("courseid", "gc02"));
        TestServer.await(() -> "瑜伽".equals(Screens.text(buy, R.id.kcNameTV_id)));
        buy.findViewById(R.id.firmorderLL_id).performClick();
        // Peeking leaves the started intent in place. The test only needs to know the order was
        // placed before it reads the list.
        TestServer.await(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);

        // With the new unpaid order, m1001 now has four orders, and the new one is expected first.
        OrderDetailsActivity unpaid = details(courseOrders("m1001", 4), 0, "待支付");
        unpaid.findViewById(R.id.tv_bt_buy).performClick();
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(769, pay.getIntExtra("jump_key", 0));
    }

    private ReservationActivity reservation() throws Exception {
        ReservationActivity reservation = screens.open(ReservationActivity.class, Screens.intent(ReservationActivity.class)
                .putExtra("coachid", "m2001").putExtra("nickname", "赵教练").putExtra("clubname", "星河健身会所")
                .putExtra("coursename", "私教减脂").putExtra("enddate", "2027/12/31").putExtra("times", 7)
                .putExtra("orderid", "O20261202").putExtra("imgsfile", "").putExtra("ordcoursetimes", "10"));
        RecyclerView hours = (RecyclerView) reservation.findViewById(R.id.recycler_view);
        // The hours list may stay empty, so the wait also accepts rlNoData becoming visible.
        // Otherwise the wait would never end on a day with no free hour.
        TestServer.await(() -> hours.getAdapter().getItemCount() > 0 || reservation.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        // tomorrow's tab: the tabs are Sunday (tv_week_of_day7) to Saturday
        int tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
        int[] days = {R.id.tv_week_of_day7, R.id.tv_week_of_day1, R.id.tv_week_of_day2, R.id.tv_week_of_day3,
                R.id.tv_week_of_day4, R.id.tv_week_of_day5, R.id.tv_week_of_day6};
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so the remainder by 7 indexes tomorrow. On
        // Sunday, 1 % 7 = 1 picks tv_week_of_day1; on Saturday, 7 % 7 = 0 wraps to
        // tv_week_of_day7.
        Screens.tap(reservation.findViewById(days[tomorrow]));
        return reservation;
    }

    @Test
    public void aFreeHourOfTheCoachIsBookedWithTheOrder() throws Exception {
        SPUtils.putString("memid", "m1001");
        ReservationActivity reservation = reservation();
        // The header combines the remaining count from "times" with the end date from "enddate".
        assertEquals("剩余7次  截止至:2027/12/31", Screens.text(reservation, R.id.tv_course_data));
        RecyclerView hours = (RecyclerView) reservation.findViewById(R.id.recycler_view);
        int free = hours.getAdapter().getItemCount();
        View first = Screens.row(hours, 0);
        // The hour's text is kept so the hour can be looked up again after booking, when positions
        // will have shifted.
        String hour = Screens.text(first, R.id.tv_date);

        // Clicking the hour's tv_date raises a confirmation, and confirming it sends the booking.
        first.findViewById(R.id.tv_date).performClick();
        Screens.confirm();
        TestServer.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomeActivity.class.getName(), shadowOf(reservation).getNextStartedActivity().getComponent().getClassName());

        // reservation() opens the screen again for the same member. Tomorrow's free hours should
        // now number one fewer, without the booked hour.
        RecyclerView after = (RecyclerView) reservation().findViewById(R.id.recycler_view);
        assertEquals(free - 1, after.getAdapter().getItemCount());
        assertNull(Screens.rowWith(after, R.id.tv_date, hour));
    }
}
