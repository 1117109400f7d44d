/*
 * Loads CateringListActivity for member m1001 and checks the food names and club of both rows. It
 * then taps the second row and follows the intent that tap starts into FoodGoodsInfoActivity,
 * which must show that same item. Row texts are read through the Lists helper in this package.
 */
package com.brilalix.healthclub.clubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.CateringListActivity;
import com.brilalix.healthclub.ui.activity.FoodGoodsInfoActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The food of the member's clubs; a row opens the food item. */
@RunWith(RobolectricTestRunner.class)
public class CateringTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1001");
    }

    @Test
    public void cateringListOpensTheFoodItem() throws Exception {
        CateringListActivity screen = Robolectric.buildActivity(CateringListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // Rows are read only once the server's items are in the adapter.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("鸡胸肉沙拉", "香蕉奶昔"), Lists.texts(list, R.id.tv_food_name));
        assertEquals(Arrays.asList("星河健身会所", "星河健身会所"), Lists.texts(list, R.id.tv_club_name));

        Lists.rows(list).get(1).performClick();
        Intent[] next = new Intent[1];
        // The intent appears asynchronously, so it is captured into the array inside the await.
        TestServer.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(FoodGoodsInfoActivity.class.getName(), next[0].getComponent().getClassName());
        FoodGoodsInfoActivity food = Robolectric.buildActivity(FoodGoodsInfoActivity.class, next[0]).setup().get();
        // Waiting on the name shows the food page loaded the item the tapped row sent, not some
        // other item.
        TestServer.await(() -> "香蕉奶昔".equals(Lists.text(food, R.id.tv_goods_name)));
        assertEquals("运动后补充", Lists.text(food, R.id.tv_goods_remark));
    }
}
