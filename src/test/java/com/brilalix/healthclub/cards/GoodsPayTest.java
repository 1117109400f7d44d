/*
 * Takes one cart from a scan to payment. open() decodes a shop or food code in CaptureActivity,
 * opens the item page and buys, then builds GoodsPayActivity from the intent that page starts.
 * Each test then picks a pay type in the cart list and taps pay. It reads the outcome from
 * tv_load, from the static cart list App.listDbBeanGoodsInfo, and from the balance a fresh
 * MyCardActivity loads from the server. The fields controller, pay and cart are set only by
 * open(), so every test calls it first.
 */
package com.brilalix.healthclub.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.ui.activity.BalanceDetailActivity;
import com.brilalix.healthclub.ui.activity.CaptureActivity;
import com.brilalix.healthclub.ui.activity.FoodGoodsInfoActivity;
import com.brilalix.healthclub.ui.activity.GoodsInfoActivity;
import com.brilalix.healthclub.ui.activity.GoodsPayActivity;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.MyCardActivity;
import com.brilalix.healthclub.ui.activity.ScanCardActivity;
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

/** The cart and its payment: card points and coins settle on the server, Alipay and WeChat stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPayTest {

    /**
     * Set by open(); it stays null if a test fails before then, which tearDown checks.
     */
    private ActivityController<GoodsPayActivity> controller;
    private GoodsPayActivity pay;
    private RecyclerView cart;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The cart list is static on App and would otherwise carry items from one test into the
        // next.
        App.listDbBeanGoodsInfo.clear();
        SPUtils.putString("memid", "m1001");
        SPUtils.putString("userId", "13800000001");
        // Routes https through the closed local port that NoInternet sets, so requests to other
        // hosts fail at once.
        NoInternet.on();
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so they are cleared before the next test class
        // runs.
        NoInternet.off();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void cardPointsPayTheCartAndTheCardKeepsLess() throws Exception {
        open(Constant.SERVER_URL + "efithealth2/mgoods.do?goodsid=g01");
        // Card points are the pay type before any choice; with one item in the cart the pay-type
        // row is position 2.
        assertEquals("会员卡积分", text(2, R.id.tv_pay_type));

        pay.findViewById(R.id.btn_pay).performClick();

        TestServer.await(() -> "支付成功".equals(loadText()));
        assertEquals(0, App.listDbBeanGoodsInfo.size());
        // 749.5 before and 724.5 after: the single item's price of 25 is taken off the card.
        assertEquals("724.5", pointsLeftOnTheClubsCard());
    }

    @Test
    public void coinsPayAFoodCartAndShowInTheCoinHistory() throws Exception {
        // The $memid marker in the code makes infoClass pick FoodGoodsInfoActivity.
        open(Constant.SERVER_URL + "efithealth2/mfoodmer.do?merid=f01&memid=$memid");
        // Position 3 of the food cart holds the coin row with the balance the server returned for
        // m1001.
        assertEquals("可用羿币 41.5", text(3, R.id.tv_ycoin_total));

        cart.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cb_ycoin).performClick();
        // Idling the main looper runs the work the checkbox posted before the pay-type row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("羿币支付", text(2, R.id.tv_pay_type));
        pay.findViewById(R.id.btn_pay).performClick();

        TestServer.await(() -> "支付成功".equals(loadText()));
        pay.findViewById(R.id.bt_go).performClick();
        // bt_go on the result view starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        RecyclerView history = (RecyclerView) Robolectric.buildActivity(BalanceDetailActivity.class).setup().get().findViewById(R.id.swipe_target);
        TestServer.await(() -> history.findViewHolderForAdapterPosition(0) != null);
        // The coin history has four rows after this payment, the first showing a deduction of 28.
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("-28", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amt)).getText().toString());
    }

    @Test
    public void aliPayAndWeChatLeaveTheCartUnpaid() throws Exception {
        open(Constant.SERVER_URL + "efithealth2/mgoods.do?goodsid=g01");

        // The test does not finish these two payments; it checks only the texts tv_load shows and
        // that nothing was charged.
        choosePayType(R.id.ali_layout);
        assertEquals("支付宝", text(2, R.id.tv_pay_type));
        pay.findViewById(R.id.btn_pay).performClick();
        TestServer.await(() -> "支付取消".equals(loadText()));

        // bt_go leaves the result view, and the pay type is then chosen again on the same cart.
        pay.findViewById(R.id.bt_go).performClick();
        choosePayType(R.id.wechat_layout);
        pay.findViewById(R.id.btn_pay).performClick();
        TestServer.await(() -> "支付失败".equals(loadText()));
        // Neither unpaid attempt empties the cart or takes points: one item is still there and the
        // card keeps 749.5.
        assertEquals(1, App.listDbBeanGoodsInfo.size());
        assertEquals("749.5", pointsLeftOnTheClubsCard());
    }

    @Test
    public void aCardChosenOnTheCardScreenBringsBackCardPoints() throws Exception {
        open(Constant.SERVER_URL + "efithealth2/mgoods.do?goodsid=g01");
        // Choosing the Ali row first moves off card points, so the later return to card points can
        // only come from the card choice.
        choosePayType(R.id.ali_layout);
        // id 0 opens the dialog without tapping a row, which keeps it open for b_coupon.
        Dialog dialog = choosePayType(0);

        dialog.findViewById(R.id.b_coupon).performClick();
        Intent choice = shadowOf(pay).getNextStartedActivity();
        assertEquals(ScanCardActivity.class.getName(), choice.getComponent().getClassName());
        // needPrice is the cart total: one item at 25.
        assertEquals(25, choice.getDoubleExtra("needPrice", 0), 0.001);
        ScanCardActivity cards = Robolectric.buildActivity(ScanCardActivity.class, choice).setup().get();
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("749.5", ((TextView) card.findViewById(R.id.tv_balance)).getText().toString());
        // Selects the card at position 1 and confirms with btn_scan_pay; afterwards the pay
        // screen's dialog button carries that card's name.
        card.findViewById(R.id.ly_root).performClick();
        cards.findViewById(R.id.btn_scan_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("年卡", ((TextView) dialog.findViewById(R.id.b_coupon)).getText().toString());
        // Choosing a card closes the dialog and sets the pay type back to card points.
        assertFalse(dialog.isShowing());
        assertEquals("会员卡积分", text(2, R.id.tv_pay_type));
    }

    @Test
    public void pointsThatDoNotCoverTheCartAreRefused() throws Exception {
        open(Constant.SERVER_URL + "efithealth2/mgoods.do?goodsid=g01");
        // The cart starts at 1, so 29 taps on add make 30, and 30 × 25 = 750 is more than the
        // 749.5 on the card.
        for (int i = 0; i < 29; i++) {
            cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_add).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", text(0, R.id.tv_goods_count));

        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("会员卡积分不足!", ShadowToast.getTextOfLatestToast());
        // The refusal shows only a toast, and rl_root2 stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_root2).getVisibility());
    }

    /**
     * code is the text a scan would decode. btn_ok turning visible marks the item page as loaded,
     * and waiting for the last cart row means every row the tests read is bound.
     */
    private void open(String code) throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.handleDecode(code);
        // infoClass only picks the class to build; the intent that CaptureActivity actually
        // started is what gets passed on.
        Activity info = Robolectric.buildActivity(infoClass(code), awaitNext(capture)).setup().get();
        TestServer.await(() -> info.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.btn_ok).performClick();
        controller = Robolectric.buildActivity(GoodsPayActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        pay = controller.get();
        cart = (RecyclerView) pay.findViewById(R.id.recycler_view);
        TestServer.await(() -> cart.findViewHolderForAdapterPosition(cart.getAdapter().getItemCount() - 1) != null);
    }

    private static Class<? extends Activity> infoClass(String code) {
        // Food codes carry the $memid placeholder and shop codes do not; this choice rests on
        // nothing else.
        return code.contains("$memid") ? FoodGoodsInfoActivity.class : GoodsInfoActivity.class;
    }

    private static Intent awaitNext(Activity activity) throws Exception {
        // A one-element array, because the lambda can capture only effectively final locals.
        // getNextStartedActivity removes the intent it returns, so the intent must be kept the
        // moment it appears.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the pay-type dialog from its row (the cart holds one item) and taps the row {@code id} (0: none). */
    private Dialog choosePayType(int id) {
        // Position 2 is the pay-type row only while the cart holds one item; more items would
        // shift it.
        cart.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (id != 0) {
            dialog.findViewById(id).performClick();
            // Runs the dialog's posted updates before the caller reads the cart.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }

    /** What MyCardActivity shows left on m1001's card of club c01. */
    private static String pointsLeftOnTheClubsCard() throws Exception {
        // A new MyCardActivity loads the balance from the server again, so it shows what the
        // payment changed there rather than local state.
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_balance)).getText().toString();
    }

    private String loadText() {
        return ((TextView) pay.findViewById(R.id.tv_load)).getText().toString();
    }

    /**
     * position must already be laid out; otherwise the holder is null and this throws.
     */
    private String text(int position, int id) {
        return ((TextView) cart.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
