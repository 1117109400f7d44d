/*
 * Checks the coach list and a club's member list. Each is loaded from the test server into the
 * swipe_target RecyclerView, and clicking a row's ll_layout starts PersionalActivity with the
 * person's id in "tarid" and their role in "memrole". open builds the activity, stores it in
 * screen and returns the list once it has rows. A third case asks the member list for a further
 * page and expects the existing rows to stay while a no-more-data toast appears.
 */
package com.brilalix.healthclub.clubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.CoachListActivity;
import com.brilalix.healthclub.ui.activity.MemberListActivity;
import com.brilalix.healthclub.ui.activity.PersionalActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The coach and member lists; a row opens the person's page. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1001");
    }

    /**
     * open sets this and shadowOf(screen) reads it afterwards, so open must run before any check
     * on the started activity.
     */
    private Activity screen;

    private RecyclerView open(Class<? extends Activity> type, Intent intent) throws Exception {
        screen = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // Rows arrive only after the server answers. Returning once the adapter holds at least one
        // row keeps Lists.texts from reading an empty list.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void homeShortcutListsEveryCoachAndOpensTheirPage() throws Exception {
        RecyclerView list = open(CoachListActivity.class, new Intent());

        assertEquals(Arrays.asList("赵教练"), Lists.texts(list, R.id.item_name));
        // Lists.rows first lays the list out 4000 pixels tall so the row's view holder exists.
        // get(0) is the only row expected here.
        Lists.rows(list).get(0).findViewById(R.id.ll_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersionalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m2001", next.getStringExtra("tarid"));
        assertEquals("coach", next.getStringExtra("memrole"));
    }

    @Test
    public void memberListShowsTheClubsCardHoldersAndOpensTheirPage() throws Exception {
        // The club and member reach the screen as extras. The assertion below expects a single row
        // for c02.
        Intent intent = new Intent().putExtra("clubid", "c02").putExtra("memid", "m1002");
        RecyclerView list = open(MemberListActivity.class, intent);

        assertEquals(Arrays.asList("张小明"), Lists.texts(list, R.id.item_name));
        Lists.rows(list).get(0).findViewById(R.id.ll_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersionalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1001", next.getStringExtra("tarid"));
        assertEquals("mem", next.getStringExtra("memrole"));
    }

    @Test
    public void loadingPastTheLastPageKeepsTheRowsAndSaysSo() throws Exception {
        // Club c01 yields two rows on the first page. With no further page, the onLoadMore call
        // below has to leave both in place.
        RecyclerView list = open(MemberListActivity.class, new Intent().putExtra("clubid", "c01"));
        assertEquals(Arrays.asList("张小明", "李销售"), Lists.texts(list, R.id.item_name));

        ((MemberListActivity) screen).onLoadMore();

        TestServer.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("张小明", "李销售"), Lists.texts(list, R.id.item_name));
    }
}
