/*
 * Test helpers that read and tap the result tabs of a screen. Tabs sit as fragments in the
 * screen's view pager, and each tab's list is the RecyclerView with id swipe_target inside the
 * fragment's view. awaitRows waits until a list holds the expected number of rows and then binds
 * each row to read its first text. tapTitle and tap click a view and then idle the main looper, so
 * that the clicked screen's posted work runs before the caller asserts.
 */
package com.brilalix.healthclub.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;

import java.util.ArrayList;
import java.util.List;

/** A screen's result tabs (R.id.viewpager of list pages under R.id.magic_indicator): their rows, titles and taps. */
final class Tabs {

    private Tabs() {
    }

    static Fragment tab(Activity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Returns null while the screen has no pager, which keeps awaitRows' condition false
        // instead of throwing.
        return pager == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static void tapTitle(Activity screen, String title) {
        // The title must exist under the indicator; find returns the first TextView whose whole
        // text equals it.
        find(screen.findViewById(R.id.magic_indicator), title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the tab's list shows {@code count} rows and gives the first text of each. */
    static List<String> awaitRows(Activity screen, int index, int count) throws Exception {
        // The checks short-circuit in order, so a tab that still has no view or adapter makes the
        // condition false rather than throwing.
        TestServer.await(() -> tab(screen, index) != null && tab(screen, index).getView() != null
                && list(screen, index).getAdapter() != null && list(screen, index).getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(firstText(row(screen, index, i)));
        }
        return rows;
    }

    /** Taps the view {@code id} of the row at {@code position} of the tab's list. */
    static void tap(Activity screen, int index, int position, int id) {
        row(screen, index, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity screen, int index) {
        return (RecyclerView) tab(screen, index).getView().findViewById(R.id.swipe_target);
    }

    @SuppressWarnings("unchecked")
    private static View row(Activity screen, int index, int position) {
        RecyclerView list = list(screen, index);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a new view holder for the position rather than reading laid-out
        // children, so rows give their views whether or not they are on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Depth-first: returns the text of the first TextView found in child order, or null when the
     * tree has none.
     */
    static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
