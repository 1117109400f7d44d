/*
 * Opens the tips screen, whose ViewPager gets an adapter only once the kinds arrive from the test
 * server. The test then checks one tab per kind and the essays on the first tab's page. Clicking
 * an essay row starts WebActivity, which is built from that intent to read which asset page, with
 * the essay id, it loaded. The second case recreates the activity, as the system does, and expects
 * the first page to list its essays again.
 */
package com.brilalix.healthclub.clubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.ActivityTip;
import com.brilalix.healthclub.ui.activity.WebActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The tips, a tab per kind with its essays; an essay opens the essay page. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1001");
    }

    @Test
    public void tipsListEachKindsEssaysAndOpenTheEssayPage() throws Exception {
        ActivityTip tips = Robolectric.buildActivity(ActivityTip.class).setup().get();
        ViewPager pager = (ViewPager) tips.findViewById(R.id.viewpager);
        // The adapter is set only after the kinds load, so the tabs cannot be counted before this
        // wait.
        TestServer.await(() -> pager.getAdapter() != null);
        TabLayout tabs = (TabLayout) tips.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("训练", tabs.getTabAt(0).getText().toString());
        assertEquals("营养", tabs.getTabAt(1).getText().toString());

        // A ViewPager adds its page views while it is measured. Lists.layout gives the whole
        // window 720x1280 so that getChildAt(0) finds the first page.
        Lists.layout(tips);
        RecyclerView essays = (RecyclerView) pager.getChildAt(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> essays.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("跑步前的热身", "新手如何开始力量训练"), Lists.texts(essays, R.id.titleTV_id));

        // Row 0 is clicked, yet the URL checked below carries e002. The essay id therefore comes
        // from the row's data, not from its position.
        Lists.rows(essays).get(0).findViewById(R.id.RL_id).performClick();
        Intent next = shadowOf(tips).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is fed into a real WebActivity so the test can read the URL its
        // WebView was given.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("file:///android_asset/essayReview.html?eid=e002",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aTipsTabRecreatedByTheSystemListsItsOwnEssays() throws Exception {
        ActivityController<ActivityTip> controller = Robolectric.buildActivity(ActivityTip.class).setup();
        TestServer.await(() -> ((ViewPager) controller.get().findViewById(R.id.viewpager)).getAdapter() != null);

        // recreate() tears down the activity and builds a new one from saved state. The waits
        // repeat because the new instance has to show its kinds and essays again.
        ActivityTip tips = controller.recreate().get();
        ViewPager pager = (ViewPager) tips.findViewById(R.id.viewpager);
        TestServer.await(() -> pager.getAdapter() != null);
        Lists.layout(tips);
        RecyclerView essays = (RecyclerView) pager.getChildAt(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> essays.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("跑步前的热身", "新手如何开始力量训练"), Lists.texts(essays, R.id.titleTV_id));
    }
}
