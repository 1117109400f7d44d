/*
 * Drives the search screen under Robolectric against the test server. It covers typing a keyword,
 * reusing saved history and hot tags, and clearing the history. Each test opens the screen through
 * open(), which stores the controller and activity in fields. Tests that reopen the screen call
 * tearDown themselves in between, and the history kept in SPUtils under search_record carries over
 * to the next open. Result rows are read and tapped through Tabs, which waits for each list to
 * fill before reading it.
 */
package com.brilalix.healthclub.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.GcourseActivity;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.ui.weiget.flowlayout.FlowTagLayout;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search with history and hot tags, results in five tabs (all, group courses, private courses, people, articles). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Set by open() and read by tearDown; the helpers use the activity in the next field.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            // Cleared because some tests call tearDown part-way through and JUnit then calls it
            // again; the null check stops the same activity from being destroyed twice.
            controller = null;
        }
    }

    @Test
    public void typedKeywordShowsItsMatchesInTheTabs() throws Exception {
        open();
        enter("健身");

        // History is stored as a JSON array string, newest first.
        assertEquals("[\"健身\"]", SPUtils.getString("search_record"));
        assertEquals(Arrays.asList("团操", "动感单车", "普拉提", "私教", "私教减脂", "力量进阶",
                "用户", "星河健身会所", "健身达人", "爱健身的小周", "查看更多"), Tabs.awaitRows(search, 0, 11));

        // the "more" row of the people opens the people tab with every match
        Tabs.tap(search, 0, 10, R.id.ly_root);
        // Pager index 3 is the people tab, in the order all, group, private, people, articles.
        assertEquals(3, ((ViewPager) search.findViewById(R.id.viewpager)).getCurrentItem());
        // The all tab shows three people and a more row, while the people tab lists all four
        // matches.
        assertEquals(Arrays.asList("星河健身会所", "健身达人", "爱健身的小周", "健身新手"), Tabs.awaitRows(search, 3, 4));

        Tabs.tapTitle(search, "团操");
        assertEquals(Arrays.asList("动感单车", "普拉提"), Tabs.awaitRows(search, 1, 2));
        // The first group course row is 动感单车, and its intent carries courseid gc01.
        Tabs.tap(search, 1, 0, R.id.ly_root);
        Intent course = shadowOf(search).getNextStartedActivity();
        assertEquals(GcourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("gc01", course.getStringExtra("courseid"));

        Tabs.tapTitle(search, "私教");
        assertEquals(Arrays.asList("私教减脂", "力量进阶"), Tabs.awaitRows(search, 2, 2));
        Tabs.tapTitle(search, "文章");
        // No article matches, so the list never reaches a row count; the wait is on the no-data
        // view becoming visible, and then the adapter must be empty.
        TestServer.await(() -> Tabs.tab(search, 4).getView().findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, Tabs.list(search, 4).getAdapter().getItemCount());
    }

    @Test
    public void savedHistoryAndHotTagsStartASearch() throws Exception {
        // Seeded before open() so that the screen reads this history when it is set up.
        SPUtils.putString("search_record", "[\"瑜伽\",\"力量\"]");
        open();
        FlowTagLayout history = (FlowTagLayout) search.findViewById(R.id.flow_layout_history);
        assertEquals(Arrays.asList("瑜伽", "力量"), texts(history));
        assertEquals(Arrays.asList("瑜伽", "教练", "健身", "减脂"), texts(awaitHotTags()));

        // Clicking the second history tag, 力量, moves it to the front: ["瑜伽","力量"] becomes
        // ["力量","瑜伽"].
        history.getChildAt(1).performClick();
        assertEquals("[\"力量\",\"瑜伽\"]", SPUtils.getString("search_record"));
        assertEquals("力量", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(Arrays.asList("私教", "力量进阶", "文章", "新手如何开始力量训练"), Tabs.awaitRows(search, 0, 4));

        // a new keyword typed on the results replaces them
        enter("瑜伽");
        // Entering 瑜伽 again moves it back to the front without adding a duplicate.
        assertEquals("[\"瑜伽\",\"力量\"]", SPUtils.getString("search_record"));
        assertEquals(Arrays.asList("团操", "瑜伽"), Tabs.awaitRows(search, 0, 2));
        // Closes this screen so that the next open() starts a fresh activity over the same stored
        // history.
        tearDown();

        open();
        // Hot tag 1 is 教练; it is new, so it is put in front of the two saved entries.
        awaitHotTags().getChildAt(1).performClick();
        assertEquals("[\"教练\",\"瑜伽\",\"力量\"]", SPUtils.getString("search_record"));
        assertEquals(Arrays.asList("用户", "赵教练"), Tabs.awaitRows(search, 0, 2));
    }

    @Test
    public void clearingTheHistoryForgetsIt() throws Exception {
        SPUtils.putString("search_record", "[\"瑜伽\"]");
        open();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_history).getVisibility());

        search.findViewById(R.id.tv_clear_history).performClick();
        // After clearing, the tag list is hidden at once and the stored history becomes an empty
        // array.
        assertEquals(View.GONE, search.findViewById(R.id.flow_layout_history).getVisibility());
        assertEquals("[]", SPUtils.getString("search_record"));
        tearDown();

        open();
        // On reopening with an empty history, the whole history section starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
    }

    private void open() {
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search = controller.get();
    }

    private FlowTagLayout awaitHotTags() throws Exception {
        FlowTagLayout hot = (FlowTagLayout) search.findViewById(R.id.flow_layout_hot);
        // Hot tags arrive from the server after setup, so this waits until all four are laid out.
        TestServer.await(() -> hot.getChildCount() == 4);
        return hot;
    }

    /** Types the keyword into the focused search field and presses Enter. */
    private void enter(String keyword) {
        EditText field = (EditText) search.findViewById(R.id.et_search);
        field.requestFocus();
        // Focus is set on the view and is also recorded as the shadow activity's current focus, so
        // both report this field.
        shadowOf(search).setCurrentFocus(field);
        field.setText(keyword);
        // Both the down and the up event of Enter are sent, as a real key press would send them.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs the work queued on the main looper by the key handling before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the first text inside each tag view, in child order.
     */
    private static List<String> texts(ViewGroup tags) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            texts.add(Tabs.firstText(tags.getChildAt(i)));
        }
        return texts;
    }
}
