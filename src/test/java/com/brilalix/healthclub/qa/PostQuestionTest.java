/*
 * Exercises the Q&A question flow under Robolectric. Choosing an answerer in ChooseAnswerActivity
 * starts PostQuestionActivity for a result, carrying the answerer's memid. Posting sets RESULT_OK
 * and finishes, and feeding that result back finishes the chooser. Other tests cover a blank
 * question being refused, the exit confirmation, the notice dialog, and InterlocutionActivity's
 * filter popup with its entry to posting without an answerer. Every activity is built through
 * open, which records its controller so tearDown destroys them all.
 */
package com.brilalix.healthclub.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ChooseAnswerActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.PostQuestionActivity;
import com.brilalix.healthclub.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An answerer's page, posting a question and choosing the answerer to ask. */
@RunWith(RobolectricTestRunner.class)
public class PostQuestionTest {

    /**
     * One controller per activity opened, in opening order, because a single test can open two
     * screens that both need tearing down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void aChosenAnswererIsAskedAndTheChoiceCloses() {
        ChooseAnswerActivity choose = open(new Intent(RuntimeEnvironment.getApplication(), ChooseAnswerActivity.class));
        ViewPager pager = (ViewPager) choose.findViewById(R.id.viewpager);
        // The fragment manager's list is indexed by the pager's current item to reach the fragment
        // of the page on screen.
        Fragment coaches = choose.getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
        RecyclerView answerers = (RecyclerView) coaches.getView().findViewById(R.id.swipe_target);
        assertEquals(4, answerers.getAdapter().getItemCount());
        View first = answerers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("答题人", text(first, R.id.tv_name));
        assertEquals("1569个回答,192716人关注", text(first, R.id.tv_follow));

        first.findViewById(R.id.ll_item).performClick();
        // getNextStartedActivityForResult confirms the chooser started the post screen expecting a
        // result back.
        Intent ask = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(PostQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("m0000008", ask.getStringExtra(PostQuestionActivity.PARA_ANSWER_MEMID));

        // The chooser's own intent is reused to open the post screen, so the screen sees the same
        // PARA_ANSWER_MEMID extra.
        PostQuestionActivity post = open(ask);
        ((EditText) post.findViewById(R.id.et_question)).setText("每周练几次合适？");
        // The counter shows the typed length over a limit of 80. The question has 8 characters,
        // giving 8/80.
        assertEquals("8/80", text(post, R.id.tv_remain));
        post.findViewById(R.id.tv_save).performClick();
        assertEquals("问题已经提交", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertTrue(post.isFinishing());

        // Robolectric does not route results between activities, so the result is delivered to the
        // chooser by hand; on RESULT_OK it finishes.
        shadowOf(choose).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void anEmptyQuestionIsNotSentAndBackAsksFirst() {
        PostQuestionActivity post = open(new Intent(RuntimeEnvironment.getApplication(), PostQuestionActivity.class));
        ((EditText) post.findViewById(R.id.et_question)).setText("   ");
        post.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写要提问的问题", ShadowToast.getTextOfLatestToast());
        // No result was set, so the code stays at its default of RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(post).getResultCode());

        // Cancel opens a MaterialDialog asking for confirmation; its negative button keeps the
        // editor open.
        post.findViewById(R.id.tv_cancel).performClick();
        assertEquals("确定退出本次编辑?", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        button(DialogAction.NEGATIVE).performClick();
        assertFalse(post.isFinishing());

        post.findViewById(R.id.ll_notice).performClick();
        // The notice dialog only appears after the looper runs, so idling comes before reading the
        // latest dialog; its button dismisses it after another idle.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("提问须知", ((TextView) notice.findViewById(R.id.tv_notice_title)).getText().toString());
        notice.findViewById(R.id.tv_notice_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
    }

    @Test
    public void theAnswerersPageFiltersAndLeadsToAQuestion() {
        InterlocutionActivity page = open(new Intent(RuntimeEnvironment.getApplication(), InterlocutionActivity.class));
        RecyclerView questions = (RecyclerView) page.findViewById(R.id.swipe_target);
        assertEquals(6, questions.getAdapter().getItemCount());
        View first = questions.findViewHolderForAdapterPosition(0).itemView;
        // Only the first row shows LL1_id, which holds the filter controls clicked below; row 1
        // hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.LL1_id).getVisibility());
        assertEquals(View.GONE, questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.LL1_id).getVisibility());

        // Picks option 1, then option 0, so the label changes and then returns to the default, and
        // the popup must close after each pick.
        for (int choice : new int[]{1, 0}) {
            first.findViewById(R.id.ll_pop).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ListView) popup.getContentView().findViewById(R.id.list_view)).performItemClick(null, choice, choice);
            assertEquals(choice == 1 ? "最新" : "默认", text(first, R.id.tv_filter));
            assertFalse(popup.isShowing());
        }

        page.findViewById(R.id.rl_post_question).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PostQuestionActivity.class.getName(), next.getComponent().getClassName());
        // Opened from this page, the post screen gets no answerer memid.
        assertNull(next.getStringExtra(PostQuestionActivity.PARA_ANSWER_MEMID));
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        Class<T> screen;
        try {
            screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Reads an action button of whichever dialog was shown most recently.
     */
    private static View button(DialogAction which) {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
