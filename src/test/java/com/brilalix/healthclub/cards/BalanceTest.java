/*
 * Opens the coin history screen as one of two members against TestServer, with NoInternet switched
 * on before each test and off after it, and reads rows through the RecyclerView's view holders.
 * One member has three entries spread over two months, which checks the order, the signs and the
 * per-month header. The other member has none and must get the empty placeholder.
 */
package com.brilalix.healthclub.cards;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.BalanceDetailActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coin (羿币) history, newest first, one month header per month. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        NoInternet.on();
    }

    @After
    public void tearDown() {
        NoInternet.off();
    }

    @Test
    public void coinHistoryShowsInAndOutNewestFirst() throws Exception {
        SPUtils.putString("memid", "m1001");
        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // A holder for the third position means every row has been laid out; the helpers below
        // find nothing at a position without a holder.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(2) != null);

        assertEquals(3, list.getAdapter().getItemCount());
        assertRow(list, 0, "12/10", "签到奖励", "+20");
        // Spending shows with a minus sign and income with a plus, and decimals are kept.
        assertRow(list, 1, "11/28", "购买轻食", "-8.5");
        assertRow(list, 2, "11/5", "注册赠送", "+30");
        // The second row starts a new month and shows its header, while the third falls in that
        // same month and hides it.
        assertEquals("11月", text(list, 1, R.id.tv_month));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_month).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_nothing).getVisibility());
    }

    @Test
    public void memberWithoutCoinsSeesTheEmptyPlaceholder() throws Exception {
        SPUtils.putString("memid", "m1003");
        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();

        // For this member the wait ends when the placeholder is shown.
        TestServer.await(() -> activity.findViewById(R.id.rl_nothing).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    private static void assertRow(RecyclerView list, int position, String date, String desc, String amount) {
        assertEquals(date, text(list, position, R.id.tv_date));
        assertEquals(desc, text(list, position, R.id.tv_desc));
        assertEquals(amount, text(list, position, R.id.tv_amt));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which fails
     * here with an exception, so callers wait for the last position first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
