/*
 * Feeds a body-test code into CaptureActivity through handleDecode, fills the TZBGDialogFragment
 * dialog the code opens, and follows the result through the report history and the report screen,
 * as member m1001 against TestServer. scan builds the capture screen and decodes the code, and
 * fill finds the dialog and types into its fields. Each test then presses the dialog's positive
 * button and waits for a toast or for the capture screen to finish.
 */
package com.brilalix.healthclub.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.ui.activity.CaptureActivity;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.ui.activity.PaaListActivity;
import com.brilalix.healthclub.ui.weiget.dialog.TZBGDialogFragment;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A body-test code asks birth date, height and sex (TZBGDialogFragment) and binds the report to the member. */
@RunWith(RobolectricTestRunner.class)
public class BodyBindTest {

    /**
     * The query names report b101 and holds $ placeholders rather than values for member, birth
     * year, height and gender.
     */
    private static final String CODE = "efithealth2/mbindbca.do?bcaid=b101&memid=$memid&birthYear=$birthYear&height=$height&gender=$gender";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.putString("memid", "m1001");
    }

    @Test
    public void aScannedReportIsBoundAndShowsInTheReportHistory() throws Exception {
        CaptureActivity capture = scan();
        AlertDialog dialog = fill(capture, "1990-5-12", "168");
        ((RadioGroup) dialog.findViewById(R.id.rg_sex)).check(R.id.rb_women);
        // The sex is chosen before confirming; the positive button sends the bind.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestServer.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful bind closes the capture screen.
        assertTrue(capture.isFinishing());
        PaaListActivity history = Robolectric.buildActivity(PaaListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.swipe_target);
        // The bound report adds a fourth row, and it sorts to the top as the newest.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 0);
        assertEquals("2026-12-15 08:45:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_test_date)).getText().toString());

        // the bound report opens with both tabs filled, 分析 among them
        rows.getChildAt(0).performClick();
        // The report is built from the intent the history row sent; the body water value appearing
        // shows that the report's data came back.
        PaaActivity report = Robolectric.buildActivity(PaaActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        TestServer.await(() -> "56".equals(((TextView) report.findViewById(R.id.tv_body_water)).getText().toString()));
        assertEquals("69.4", ((TextView) report.findViewById(R.id.tv_weight)).getText().toString());
    }

    @Test
    public void aMissingBirthDateOrABoundReportIsRefusedAndScanningGoesOn() throws Exception {
        CaptureActivity capture = scan();
        // With no birth date the bind is refused with a toast; idling the looper runs the click's
        // work so the toast is recorded.
        fill(capture, "", "168").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        // The same code is decoded again before the second attempt, as a new scan would do.
        capture.handleDecode(Constant.SERVER_URL + CODE);
        fill(capture, "1990-5-12", "168").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This time the bind goes through, so the report is already bound when the next scan
        // arrives.
        TestServer.await(() -> capture.isFinishing());

        // A fresh capture screen scans the report that is now bound.
        CaptureActivity again = scan();
        fill(again, "1990-5-12", "168").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "该报告已绑定".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the capture screen stays open, so scanning can go on.
        assertFalse(again.isFinishing());
    }

    private static CaptureActivity scan() {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The server address is prefixed, so the decoded text is the full request address.
        capture.handleDecode(Constant.SERVER_URL + CODE);
        return capture;
    }

    /** Types birth date and height into the dialog the code opened. */
    private static AlertDialog fill(CaptureActivity capture, String birth, String height) {
        // Idling first lets the fragment that handleDecode started be added, so the tag lookup
        // finds it; without this the lookup returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        TZBGDialogFragment fragment = (TZBGDialogFragment) capture.getFragmentManager().findFragmentByTag("TZBGDialogFragment");
        // The fragment's dialog is an AlertDialog, so its fields and buttons are reached through
        // it directly.
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ((EditText) dialog.findViewById(R.id.tv_birth)).setText(birth);
        ((EditText) dialog.findViewById(R.id.tv_heigh)).setText(height);
        return dialog;
    }
}
