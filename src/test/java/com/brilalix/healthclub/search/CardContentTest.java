/*
 * Drives the card content screen under Robolectric against the test server and checks the rows
 * that each of its three tabs lists. It also checks that tapping a private course row starts the
 * private course screen with that course's id. setUp starts the server before each test. The test
 * keeps its activity controller in a field so that tearDown can take the screen through pause,
 * stop and destroy afterwards.
 */
package com.brilalix.healthclub.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.CardContentActivity;
import com.brilalix.healthclub.ui.activity.PCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The card's courses in three tabs (all, group, private), listed with an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class CardContentTest {

    /**
     * Stays null until the test builds the screen, and tearDown skips the lifecycle calls while it
     * is null.
     */
    private ActivityController<CardContentActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void threeTabsListEveryCourse() throws Exception {
        controller = Robolectric.buildActivity(CardContentActivity.class, new Intent()).setup();
        CardContentActivity screen = controller.get();

        // The all tab holds 17 rows, read in order: each section header (团操, 私教, 用户, 文章) followed
        // by its items, with one 查看更多 row closing the user section.
        assertEquals(Arrays.asList("团操", "动感单车", "瑜伽", "普拉提", "私教", "私教减脂", "力量进阶", "体态矫正",
                "用户", "张小明", "李销售", "王新人", "查看更多", "文章", "跑步前的热身", "增肌期怎么吃", "新手如何开始力量训练"),
                Tabs.awaitRows(screen, 0, 17));

        // Tabs are switched by clicking their title text in the indicator, the same way a user
        // would.
        Tabs.tapTitle(screen, "团操");
        assertEquals(Arrays.asList("动感单车", "瑜伽", "普拉提"), Tabs.awaitRows(screen, 1, 3));
        Tabs.tapTitle(screen, "私教");
        assertEquals(Arrays.asList("私教减脂", "力量进阶", "体态矫正"), Tabs.awaitRows(screen, 2, 3));
        // Position 2 of the private tab is its third course, 体态矫正, so the started intent must
        // carry pcourseid pc03.
        Tabs.tap(screen, 2, 2, R.id.ly_root);
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(PCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("pc03", course.getStringExtra("pcourseid"));
    }
}
