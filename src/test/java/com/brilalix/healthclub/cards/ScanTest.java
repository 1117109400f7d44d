/*
 * Passes decoded code text to CaptureActivity.handleDecode and follows the screen it starts. Goods
 * and food codes open their item pages, which pass the loaded data on to GoodsPayActivity, and a
 * device code opens ScanSuccActivity. scan() checks what every accepted code shares:
 * CaptureActivity finishes, and the code goes on in the code extra. Refusals are read from the
 * latest toast, with TestServer.await wherever the answer comes from the server. The last test
 * builds GetFreeSuccessActivity directly from an intent.
 */
package com.brilalix.healthclub.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.ui.activity.CaptureActivity;
import com.brilalix.healthclub.ui.activity.FoodGoodsInfoActivity;
import com.brilalix.healthclub.ui.activity.GetFreeSuccessActivity;
import com.brilalix.healthclub.ui.activity.GoodsInfoActivity;
import com.brilalix.healthclub.ui.activity.GoodsPayActivity;
import com.brilalix.healthclub.ui.activity.ScanSuccActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scanned code leads to a shop item, a food item or a device check-in; the success pages. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Both ids are put in shared preferences before any screen is built.
        SPUtils.putString("memid", "m1001");
        SPUtils.putString("userId", "13800000001");
    }

    @Test
    public void goodsCodeShowsTheItemAndBuyingItOpensThePayScreen() throws Exception {
        Intent goods = scan(Constant.SERVER_URL + "efithealth2/mgoods.do?goodsid=g01");
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        // data is JSON that parses as BeanWallet, and it holds two cards for m1001.
        assertEquals(2, new Gson().fromJson(goods.getStringExtra("data"), BeanWallet.class).getCardList().size());

        GoodsInfoActivity info = Robolectric.buildActivity(GoodsInfoActivity.class, goods).setup().get();
        TestServer.await(() -> info.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
        assertEquals("运动毛巾", text(info, R.id.tv_goods_name));
        assertEquals("星河健身会所", text(info, R.id.tv_club_name));
        // endsWith leaves room for whatever tv_price shows before the amount.
        assertTrue(text(info, R.id.tv_price).endsWith("25.00"));

        info.findViewById(R.id.btn_ok).performClick();
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(GoodsPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the club, the goods type and the very data JSON the item page
        // received.
        assertEquals("c01", pay.getStringExtra("clubid"));
        assertEquals("goods_type_little", pay.getStringExtra("gtype"));
        assertEquals(goods.getStringExtra("data"), pay.getStringExtra("data"));
    }

    @Test
    public void foodCodeShowsTheItemForTheMemberWithTheirCoins() throws Exception {
        // The $memid marker routes this code to the food item page.
        Intent food = scan(Constant.SERVER_URL + "efithealth2/mfoodmer.do?merid=f01&memid=$memid");
        assertEquals(FoodGoodsInfoActivity.class.getName(), food.getComponent().getClassName());

        FoodGoodsInfoActivity info = Robolectric.buildActivity(FoodGoodsInfoActivity.class, food).setup().get();
        TestServer.await(() -> info.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
        assertEquals("鸡胸肉沙拉", text(info, R.id.tv_goods_name));

        info.findViewById(R.id.btn_ok).performClick();
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(GoodsPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("goods_type_food", pay.getStringExtra("gtype"));
        // ycointotal carries the member's coin balance, the same 41.5 the food cart in
        // GoodsPayTest shows.
        assertEquals(41.5, pay.getDoubleExtra("ycointotal", 0), 0.001);
    }

    @Test
    public void deviceCodeChecksInAndOpensTheSuccessPage() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A device code goes straight to the success page with no item page between.
        capture.handleDecode(Constant.SERVER_URL + "efithealth2/mdevice.do?deviceid=d01");
        Intent next = awaitNext(capture);
        assertEquals(ScanSuccActivity.class.getName(), next.getComponent().getClassName());

        ScanSuccActivity done = Robolectric.buildActivity(ScanSuccActivity.class, next).setup().get();
        done.findViewById(R.id.tv_go_data).performClick();
        // tv_go_data finishes the success page.
        assertTrue(done.isFinishing());
    }

    @Test
    public void unreadableOrUnknownCodesAreRefused() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The refusal is synchronous: its toast is read without TestServer.await.
        capture.handleDecode("WIFI:S:club;;");
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        // A code of the device form with an unknown id is refused only after the server answers,
        // and no screen is started.
        capture.handleDecode(Constant.SERVER_URL + "efithealth2/mdevice.do?deviceid=d09");
        TestServer.await(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(capture).getNextStartedActivity());

        // An unknown goods id still gets through CaptureActivity; the item page then toasts and
        // keeps btn_ok INVISIBLE, so nothing can be bought.
        Intent goods = scan(Constant.SERVER_URL + "efithealth2/mgoods.do?goodsid=g09");
        GoodsInfoActivity info = Robolectric.buildActivity(GoodsInfoActivity.class, goods).setup().get();
        TestServer.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, info.findViewById(R.id.btn_ok).getVisibility());
    }

    @Test
    public void getFreeSuccessShowsItsMessageAndCloses() {
        // tv_msg shows the msg extra as given.
        Intent intent = new Intent().putExtra("msg", "领取成功");
        GetFreeSuccessActivity page = Robolectric.buildActivity(GetFreeSuccessActivity.class, intent).setup().get();
        assertEquals("领取成功", text(page, R.id.tv_msg));
        page.findViewById(R.id.btn_complete).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Asserts both conditions every forwarded code must meet, then returns the intent for the
     * caller to build the next screen.
     */
    private static Intent scan(String code) throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.handleDecode(code);
        Intent next = awaitNext(capture);
        assertTrue(capture.isFinishing());
        assertEquals(code, next.getStringExtra("code"));
        return next;
    }

    private static Intent awaitNext(Activity activity) throws Exception {
        // The array holds the intent across the lambda, since getNextStartedActivity removes what
        // it returns.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Casts to TextView, so id must name one.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
