/*
 * Opens the home as member m1001 against TestServer and waits until the dashboard has loaded. It
 * then switches to the Q&A tab and keeps that tab's RecyclerView in feed for the tests. One test
 * checks a sample question row's fields, and that the row, its head, the category head and the
 * search icon each start their screen; it then opens the search result screen from the captured
 * intent. The other test checks that picking from the filter popup relabels the head and closes
 * the popup. shown walks a view tree for visible text.
 */
package com.brilalix.healthclub.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.QASearchResultActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Q&A tab of the home (its sample feed, filter and entries) and the search result screen. */
@RunWith(RobolectricTestRunner.class)
public class QAHomeTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * Looked up only after the tab switch has been idled, so fragment 1's view exists.
     */
    private RecyclerView feed;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1001");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // The Q&A tab is switched to only after the member bean is loaded and refreshing has
        // stopped.
        TestServer.await(() -> home.getBeanMe() != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        home.findViewById(R.id.tv_tab_qa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feed = (RecyclerView) home.getfragment().get(1).getView().findViewById(R.id.swipe_target);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void feedShowsTheSampleQuestionsAndOpensTheirScreens() throws Exception {
        // Row 0 is the head with the categories; the four sample questions fill the other rows.
        assertEquals(4, feed.getAdapter().getItemCount());
        // Row 1 holds the first sample question.
        View question = feed.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("答题人", text(question, R.id.tv_name));
        assertEquals("已回答", text(question, R.id.tv_status));
        assertEquals("听过124", text(question, R.id.tv_num));
        assertEquals("￥9.99", text(question, R.id.tv_price));

        assertOpens(question.findViewById(R.id.ll_item), ProblemDetailsActivity.class);
        assertOpens(question.findViewById(R.id.fl_head), InterlocutionActivity.class);
        // The category head's ll_health entry opens the problem list screen.
        assertOpens(feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_health), ProblemActivity.class);

        // The search icon sits in the tab fragment's own view, not in a feed row.
        Intent search = assertOpens(home.getfragment().get(1).getView().findViewById(R.id.ll_search_icon), QASearchResultActivity.class);
        QASearchResultActivity result = Robolectric.buildActivity(QASearchResultActivity.class, search).setup().get();
        // With no results, the screen shows the empty message somewhere in its window, so the
        // whole decor view is searched.
        assertTrue(shown(result.getWindow().getDecorView(), "暂无相关问题"));
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    @Test
    public void theFilterShowsTheChosenOrder() {
        View head = feed.findViewHolderForAdapterPosition(0).itemView;
        head.findViewById(R.id.ll_pop).performClick();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView options = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // Position 2 is the third option, which the head then shows as its label.
        options.performItemClick(null, 2, 2);

        assertEquals("热门", text(head, R.id.tv_filter));
        assertTrue(!popup.isShowing());
    }

    private Intent assertOpens(View view, Class<?> screen) {
        view.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first for a TextView with exactly this text and reports isShown, which also
     * needs every ancestor visible. A hidden match returns false for its branch, and the loop goes
     * on to the remaining children.
     */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
