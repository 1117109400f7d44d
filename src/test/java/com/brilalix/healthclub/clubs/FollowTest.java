/*
 * Works on personal pages and follow lists as member m1002. personalPage builds PersionalActivity
 * for a target id and role and waits for the nickname. list builds a list screen with one id extra
 * and waits for its first rows. The first test follows someone and checks the change shows at
 * once, again on a new page, and in that person's fans list. The others read both sides of
 * existing follows and a load past the last page.
 */
package com.brilalix.healthclub.clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.MyAttentionActivity;
import com.brilalix.healthclub.ui.activity.MyFansActivity;
import com.brilalix.healthclub.ui.activity.PersionalActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A person's page and following, the attention and fans lists. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1002");
    }

    private static PersionalActivity personalPage(String tarid, String memrole) throws Exception {
        // The page is given both the target id and that target's role.
        Intent intent = new Intent().putExtra("tarid", tarid).putExtra("memrole", memrole);
        PersionalActivity page = Robolectric.buildActivity(PersionalActivity.class, intent).setup().get();
        // A non-empty nickname means the page's data has arrived.
        TestServer.await(() -> !Lists.text(page, R.id.tv_nickname).isEmpty());
        return page;
    }

    /**
     * Each list screen used here keeps its rows in swipe_target, and extra is the key that screen
     * reads the id from.
     */
    private static RecyclerView list(Class<? extends Activity> type, String extra, String id) throws Exception {
        Activity screen = Robolectric.buildActivity(type, new Intent().putExtra(extra, id)).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void followingSomeoneIsStoredAndCounted() throws Exception {
        PersionalActivity page = personalPage("m2001", "coach");
        assertEquals("赵教练", Lists.text(page, R.id.tv_nickname));
        assertEquals("关注：1", Lists.text(page, R.id.tv_follow_num));
        assertEquals("粉丝：2", Lists.text(page, R.id.tv_fans_num));
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.rv_dynamic);
        assertEquals(Arrays.asList("深蹲前先把髋关节活动开", "今晚的力量课大家都很努力"), Lists.texts(posts, R.id.tv_content));

        Button follow = (Button) page.findViewById(R.id.bt_follow);
        assertEquals("关注", follow.getText().toString());
        // The follow raises the fan count from 2 to 3, changes the button's text and disables it.
        follow.performClick();
        TestServer.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("粉丝：3", Lists.text(page, R.id.tv_fans_num));
        assertEquals("已关注", follow.getText().toString());
        assertFalse(follow.isEnabled());

        // A new page loads from the server again, so it shows the follow was stored and not only
        // changed on screen.
        PersionalActivity again = personalPage("m2001", "coach");
        assertEquals("粉丝：3", Lists.text(again, R.id.tv_fans_num));
        assertEquals("已关注", ((Button) again.findViewById(R.id.bt_follow)).getText().toString());
        // After the follow, m2001's fans list has three rows.
        assertEquals(Arrays.asList("张小明", "星河健身会所", "李销售"), Lists.texts(list(MyFansActivity.class, "fans", "m2001"), R.id.item_name));
    }

    @Test
    public void attentionAndFansListsShowBothSidesOfTheFollows() throws Exception {
        RecyclerView attention = list(MyAttentionActivity.class, "attent", "m1001");
        assertEquals(Arrays.asList("赵教练", "星河健身会所"), Lists.texts(attention, R.id.item_name));
        // m3001 is the club account, and its fans list has the same three rows the club page
        // counts.
        RecyclerView fans = list(MyFansActivity.class, "fans", "m3001");
        assertEquals(Arrays.asList("张小明", "李销售", "赵教练"), Lists.texts(fans, R.id.item_name));

        // a club's account opens the club page, a person the person's page
        Lists.rows(attention).get(1).findViewById(R.id.ll_layout).performClick();
        // The list's context is the activity holding it, so the intent it started can be read
        // through that activity.
        Intent next = shadowOf((Activity) attention.getContext()).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the club account, so the started page gets its account id m3001 as tarid.
        assertEquals("m3001", next.getStringExtra("tarid"));
    }

    @Test
    public void loadingPastTheLastPageKeepsTheRowsAndSaysSo() throws Exception {
        RecyclerView fans = list(MyFansActivity.class, "fans", "m3001");

        ((MyFansActivity) fans.getContext()).onLoadMore();

        // onLoadMore asks for another page; with none left, a toast says so and the three rows
        // stay as they were.
        TestServer.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("张小明", "李销售", "赵教练"), Lists.texts(fans, R.id.item_name));
    }
}
