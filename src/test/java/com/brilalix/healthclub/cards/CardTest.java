/*
 * Drives the member's card screens in Robolectric against the local TestServer, as member m1001.
 * The first test reads the card rows that MyCardActivity binds. The second opens the card-order
 * page of OrderListActivity and taps change-card on an order row. It then runs MyCardActivity from
 * the intent that tap started, picks the second card, and checks that the order sections reload
 * for that card. Rows bind asynchronously, so each read comes after a TestServer.await on the row
 * or text it needs.
 */
package com.brilalix.healthclub.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.MyCardActivity;
import com.brilalix.healthclub.ui.activity.OrderListActivity;
import com.brilalix.healthclub.ui.fragment.CardOrderFragment;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The member's cards (MyCardActivity) and card orders (CardOrderFragment). */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The screens read the member id from shared preferences, so it is stored before any
        // activity is built.
        SPUtils.putString("memid", "m1001");
    }

    @Test
    public void myCardsListsTheMembersCardsWithWhatIsLeft() throws Exception {
        MyCardActivity activity = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for rows not laid out yet, so waiting on
        // position 2 makes sure both card rows below are bound.
        TestServer.await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);

        // Three items, of which positions 1 and 2 are the cards read here; position 0 is not read.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("星河健身会所", text(first, R.id.tv_club_name));
        assertEquals("年卡", text(first, R.id.tv_card_name));
        assertEquals("749.5", text(first, R.id.tv_balance));
        // tv_number differs by card kind: the first card shows a fixed text, the second a count
        // with a suffix.
        assertEquals("不限次数", text(first, R.id.tv_number));
        assertEquals("2027/06/30", text(first, R.id.tv_time));
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("次卡", text(second, R.id.tv_card_name));
        assertEquals("15次", text(second, R.id.tv_number));
        assertEquals("300.0", text(second, R.id.tv_balance));
    }

    @Test
    public void cardOrdersShowTheCardsCoursesAndAnotherCardCanBeChosen() throws Exception {
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity orders = controller.get();
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the pager holds the card orders; cardOrders returns null until that fragment's
        // view exists, so the wait covers its creation.
        TestServer.await(() -> cardOrders(orders) != null);
        // swipe_target is looked up in the fragment's own view rather than the activity's.
        RecyclerView list = (RecyclerView) cardOrders(orders).getView().findViewById(R.id.swipe_target);
        // Each order section has a nested course list, and its first course line shows which
        // card's orders are loaded.
        TestServer.await(() -> "动感单车".equals(firstCourse(list, 1)));
        // Section 2 may be off screen, so it is scrolled in before its holder can be found.
        list.scrollToPosition(2);
        TestServer.await(() -> "私教减脂".equals(firstCourse(list, 2)));

        list.scrollToPosition(0);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The change-card control on row 0 starts MyCardActivity with a from extra naming the
        // fragment.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change_card).performClick();
        Intent choose = shadowOf(orders).getNextStartedActivity();
        assertEquals("CardOrderFragment", choose.getStringExtra("from"));
        // Built from the captured intent so its extras match what the order page sent; tapping the
        // card at position 2 then finishes it.
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, choose).setup().get();
        RecyclerView cardList = (RecyclerView) cards.findViewById(R.id.recycler_view);
        TestServer.await(() -> cardList.findViewHolderForAdapterPosition(2) != null);
        cardList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ly_root).performClick();
        assertTrue(cards.isFinishing());

        // After the second card is chosen, section 1's first course changes and section 2 shows
        // its empty view.
        TestServer.await(() -> "瑜伽".equals(firstCourse(list, 1)));
        list.scrollToPosition(2);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_section_empty).getVisibility());
        // Destroying the activity also takes down its fragments, so none is left running after the
        // test.
        controller.pause().stop().destroy();
    }

    /**
     * Returns null both when the fragment is missing and when its view is not created yet; the
     * test waits until a non-null result.
     */
    private static CardOrderFragment cardOrders(OrderListActivity orders) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardOrderFragment && fragment.getView() != null) {
                return (CardOrderFragment) fragment;
            }
        }
        return null;
    }

    /** The first course line of section {@code position} of the card orders, or null while not shown. */
    private static String firstCourse(RecyclerView list, int position) {
        // A section not yet laid out yields null, which callers treat as not shown.
        RecyclerView.ViewHolder section = list.findViewHolderForAdapterPosition(position);
        if (section == null) {
            return null;
        }
        // Each section row holds its own RecyclerView rv_detail, and position 0 of that nested
        // list is the first course line.
        RecyclerView.ViewHolder line = ((RecyclerView) section.itemView.findViewById(R.id.rv_detail)).findViewHolderForAdapterPosition(0);
        return line == null ? null : text(line.itemView, R.id.tv_course_name);
    }

    /**
     * Casts without a check, so id must name a TextView inside row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
