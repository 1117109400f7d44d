/*
 * Builds the sport hub and the sport data list directly from intents, clicks their entries and
 * checks, through the opened helper, which screen each click starts and with what extras. No
 * server is involved: the hub gets its report as a serialized extra and the list gets its entries
 * as a JSON string.
 */
package com.brilalix.healthclub.body;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.ui.activity.RunDateActivity;
import com.brilalix.healthclub.ui.activity.SportDataActivity;
import com.brilalix.healthclub.ui.activity.TableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sport hub and the sport data list open their screens. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {

    @Test
    public void hubOpensEachTableAndTheReport() {
        // Only bcaid is set, which is enough to check that the hub forwards this report's id to
        // the report screen.
        BeanBBcadata report = new Gson().fromJson("{\"bcaid\":\"b001\"}", BeanBBcadata.class);
        RunDateActivity hub = Robolectric.buildActivity(RunDateActivity.class,
                new Intent().putExtra("bcadata", report)).setup().get();

        // The three table entries differ only in the name extra, which tells TableActivity which
        // kind of table to show.
        assertEquals("1", opened(hub, R.id.ly_run_go, TableActivity.class).getStringExtra("name"));
        assertEquals("2", opened(hub, R.id.ly_run_bike, TableActivity.class).getStringExtra("name"));
        assertEquals("3", opened(hub, R.id.ly_run_physical, TableActivity.class).getStringExtra("name"));
        Intent paa = opened(hub, R.id.ly_paa, PaaActivity.class);
        assertEquals("b001", ((BeanBBcadata) paa.getSerializableExtra("bcadata")).getBcaid());
    }

    @Test
    public void sportDataListsEveryEntryAndOpensTheRunTable() {
        SportDataActivity list = Robolectric.buildActivity(SportDataActivity.class,
                new Intent().putExtra("data", "{\"距离\":\"5.2公里\",\"时长\":\"32分钟\"}")).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_target);
        // Lets the list's posted work finish before its rows are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // Two entries give three items; the loop below skips row 0 and checks rows 1 and 2 against
        // the map.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(3, rows.getChildCount());
        for (int i = 1; i < 3; i++) {
            View row = rows.getChildAt(i);
            String key = ((TextView) row.findViewById(R.id.tv_left)).getText().toString();
            // The expected value is chosen by each row's key, so the check holds whichever order
            // the two entries are shown in.
            assertEquals("距离".equals(key) ? "5.2公里" : "32分钟", ((TextView) row.findViewById(R.id.tv_right)).getText().toString());
        }
        assertEquals("1", opened(list, R.id.tv_go_data, TableActivity.class).getStringExtra("name"));
    }

    private static Intent opened(Activity screen, int id, Class<?> next) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands over and removes the most recent recorded start, so repeated calls on
        // one hub each see only the latest click; if the click starts nothing, the result is null
        // and the next line throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
