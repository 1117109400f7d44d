/*
 * Drives the private-course purchase through its screens under Robolectric, with TestServer
 * answering each request. The first test loads course pc01 and shows that buying is refused until
 * a coach is picked. It then follows the start of SelectCoachActivity, checks the tier prices and
 * the total as the count changes, and ends on the Intent that starts CourseBuyActivity. The second
 * test opens CourseBuyActivity with those same extras, edits the contact in RevampAddress,
 * confirms the order and opens PayActivity from the Intent started for result.
 */
package com.brilalix.healthclub.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.brilalix.healthclub.ui.activity.PCourseActivity;
import com.brilalix.healthclub.ui.activity.PayActivity;
import com.brilalix.healthclub.ui.activity.RevampAddress;
import com.brilalix.healthclub.ui.activity.SelectCoachActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A private course is chosen (coach, count, tier price), the order confirmed and paid; the pay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Screens starts TestServer before each test and, after it, destroys every screen opened
     * through open or follow, newest first.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // The member id is read from SPUtils storage, so it must be in place before any screen is
        // created.
        SPUtils.putString("memid", "m1001");
    }

    /**
     * Builds the tier row straight from the adapter with no recycled view, so the text can be read
     * without the ListView ever being laid out.
     */
    private static String freeLine(ListView tiers, int pos) {
        return Screens.text(tiers.getAdapter().getView(pos, null, tiers), R.id.tv_free);
    }

    @Test
    public void privateCourseTakesACoachACountAndItsTierPrice() throws Exception {
        // The course id travels as the "pcourseid" extra; the screen fetches its details from the
        // server when it is set up.
        PCourseActivity course = screens.open(PCourseActivity.class, Screens.intent(PCourseActivity.class).putExtra("pcourseid", "pc01"));
        // The course name is the last thing the loading shows, so the checks below wait on it
        // rather than reading half-filled views.
        TestServer.await(() -> "私教减脂".equals(Screens.text(course, R.id.tv_course_name)));
        assertEquals("300元/课时", Screens.text(course, R.id.tv_course_price));
        // The total starts at the minimum of 10 sessions at the base price: 10 × 300 = ￥3000.00.
        assertEquals("￥3000.00", Screens.text(course, R.id.tv_price));
        ListView tiers = (ListView) course.findViewById(R.id.rv_free);
        // With no coach chosen, the tier list holds only a prompt row instead of prices.
        assertEquals("选择教练获取更多优惠", freeLine(tiers, 0));
        // Buying with no coach picked stops at a toast and starts no screen.
        course.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择教练", ShadowToast.getTextOfLatestToast());

        course.findViewById(R.id.ll_select_coach).performClick();
        // follow asserts that the tap started SelectCoachActivity and opens it with that very
        // Intent.
        SelectCoachActivity coaches = screens.follow(course, SelectCoachActivity.class);
        RecyclerView list = (RecyclerView) coaches.findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        // Screens.tap idles the main looper, so whatever the row click posted has run before the
        // checks below.
        Screens.tap(Screens.row(list, 0));
        assertTrue(coaches.isFinishing());
        assertEquals("赵教练", Screens.text(course, R.id.tv_select_coach));
        // The coach's tiers replace the prompt: 12 sessions at 280 and 20 sessions at 260.
        assertEquals("满12次 ￥280.00元/课时", freeLine(tiers, 0));
        assertEquals("满20次 ￥260.00元/课时", freeLine(tiers, 1));
        // The saving is worked out against the base price: 12 × (300 − 280) = 240, shown for the
        // next tier even while the count is still 10.
        assertEquals("满12次 将省￥240.00元", Screens.text(course, R.id.tv_free_now));

        course.findViewById(R.id.iv_reduce).performClick();
        // The count cannot drop below 10: the tap is refused with a toast and the count stays at
        // 10.
        assertEquals("购买次数不能小于10次", ShadowToast.getTextOfLatestToast());
        assertEquals("10", Screens.text(course, R.id.tv_food_num));
        course.findViewById(R.id.iv_add).performClick();
        course.findViewById(R.id.iv_add).performClick();
        // Two taps raise the count from 10 to 12, which reaches the 280 tier: 12 × 280 = 3360.
        assertEquals("￥3360.00", Screens.text(course, R.id.tv_price));
        assertEquals("满12次 已省￥240.00元", Screens.text(course, R.id.tv_free_now));
        // The next tier starts at 20 sessions, so 20 − 12 = 8 more are needed to get 260.
        assertEquals("再买8课时可享受单课时价格￥260.00元优惠", Screens.text(course, R.id.tv_tips));

        // The buy button ignores taps that follow too soon after the last one; moving the fake
        // clock on lets the next tap through.
        Screens.later();
        course.findViewById(R.id.tv_buy).performClick();
        Intent buy = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("pcourse", buy.getStringExtra("mertype"));
        assertEquals("12", buy.getStringExtra("ordcoursetimes"));
        assertEquals("m2001", buy.getStringExtra("coachid"));
        // The amount is passed as the text of a double, hence "3360.0" rather than "￥3360.00".
        assertEquals("3360.0", buy.getStringExtra("ordamt"));
    }

    @Test
    public void confirmedOrderIsPaidWithAlipayAndStaysUnpaid() throws Exception {
        // These extras copy what the first test's buy Intent carried, plus the member id.
        CourseBuyActivity buy = screens.open(CourseBuyActivity.class, Screens.intent(CourseBuyActivity.class)
                .putExtra("memid", "m1001").putExtra("mertype", "pcourse").putExtra("courseid", "pc01")
                .putExtra("ordcoursetimes", "12").putExtra("coachid", "m2001").putExtra("ordamt", "3360.0"));
        // Member and coach names arrive from separate requests, so the wait covers both of them.
        TestServer.await(() -> "张小明".equals(Screens.text(buy, R.id.nickNameTV_id)) && "赵教练".equals(Screens.text(buy, R.id.jlNameTV_id)));
        assertEquals("13800000001", Screens.text(buy, R.id.telephoneTV_id));
        assertEquals("私教减脂", Screens.text(buy, R.id.kcNameTV_id));
        assertEquals("12次/90天", Screens.text(buy, R.id.tcTV_id));
        assertEquals("课程费用:3360.0元", Screens.text(buy, R.id.kcfyTV_id));

        buy.findViewById(R.id.modifyLL_id).performClick();
        // The contact editor is started for a result; its Intent is reused below both to open it
        // and to deliver the answer.
        ShadowActivity.IntentForResult contact = shadowOf(buy).getNextStartedActivityForResult();
        RevampAddress revamp = screens.open(RevampAddress.class, contact.intent);
        ((EditText) revamp.findViewById(R.id.et_recname)).setText("张大明");
        ((EditText) revamp.findViewById(R.id.et_recphone)).setText("13900000009");
        revamp.findViewById(R.id.tv_save).performClick();
        // Saving sets result code 257 on the editor and finishes it.
        assertEquals(257, shadowOf(revamp).getResultCode());
        assertTrue(revamp.isFinishing());
        // Moves the buy screen through the background and back to the foreground, as it would go
        // while the editor covered it, before the result arrives.
        screens.controller(buy).pause().stop().restart().resume();
        // Robolectric does not route the editor's result by itself, so it is handed to the buy
        // screen here with the same code.
        shadowOf(buy).receiveResult(contact.intent, 257, null);
        assertEquals("张大明", Screens.text(buy, R.id.nickNameTV_id));
        assertEquals("13900000009", Screens.text(buy, R.id.telephoneTV_id));

        buy.findViewById(R.id.firmorderLL_id).performClick();
        // Confirming posts the order first; the payment screen is started only once the server
        // answers.
        TestServer.await(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payment = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(514, payment.requestCode);
        // PayActivity is opened with the Intent the buy screen started it with, so price and
        // course name come from that Intent.
        PayActivity pay = screens.open(PayActivity.class, payment.intent);
        assertEquals("¥3360.0", Screens.text(pay, R.id.tv_pay_price));
        assertEquals("私教减脂", Screens.text(pay, R.id.tv_pay_coursename));
        // The pay button stays disabled until the payment setup has loaded.
        TestServer.await(() -> pay.findViewById(R.id.btn_pay).isEnabled());
        pay.findViewById(R.id.btn_pay).performClick();
        // The payment comes back as cancelled, so the pay screen shows "支付取消" and keeps
        // RESULT_CANCELED.
        TestServer.await(() -> "支付取消".equals(Screens.text(pay, R.id.tv_pay_status)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

        pay.finish();
        // Once the pay screen is closed, the order button on the buy screen must read "继续支付",
        // since the order is still unpaid.
        TestServer.await(() -> "继续支付".equals(Screens.text(buy, R.id.orderBtnTV_id)));
    }
}
