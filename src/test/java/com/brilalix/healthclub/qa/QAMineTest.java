/*
 * Covers the Q&A "mine" tab and the screens it leads to. The first test loads the home for m1001
 * through TestServer, switches to tab 2 and checks that each entry starts its activity, then opens
 * the settlement screen to read its title. The list test opens my questions, my answers and
 * listened directly, and follows a row from each. The recording tests drive
 * QuestionAnsweringActivity's record button, playback of the fixed recording path under
 * ShadowMediaPlayer, the retake, and the automatic stop at 60 s. Every activity goes through open,
 * whose controllers tearDown destroys.
 */
package com.brilalix.healthclub.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubView.QAView.Activity.BindPhoneActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ListenActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.MyAnswerActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.MyQuestionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.QuestionAnsweringActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.SettleSettingsActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Q&A "mine" tab and its screens: my questions, my answers, listened, recording an answer, settlement settings. */
@RunWith(RobolectricTestRunner.class)
public class QAMineTest {

    /**
     * One controller per activity, since tests open several screens and each must be torn down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void theMineTabOpensEachOfItsScreens() throws Exception {
        // Only this test needs the server and the home, so it starts them itself instead of in a
        // Before method.
        TestServer.start();
        SPUtils.putString("memid", "m1001");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        HomeActivity home = controller.get();
        TestServer.await(() -> home.getBeanMe() != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        home.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mine tab is fragment 2 of getfragment(), read after the switch has been idled.
        View mine = home.getfragment().get(2).getView();

        assertOpens(home, mine.findViewById(R.id.ll_my_question), MyQuestionActivity.class);
        assertOpens(home, mine.findViewById(R.id.ll_my_answer), MyAnswerActivity.class);
        assertOpens(home, mine.findViewById(R.id.ll_my_listen), ListenActivity.class);
        assertOpens(home, mine.findViewById(R.id.ll_bind_phone), BindPhoneActivity.class);
        // The header image leads to the answerer's page.
        assertOpens(home, mine.findViewById(R.id.iv_header), InterlocutionActivity.class);
        Intent settle = assertOpens(home, mine.findViewById(R.id.ll_settle_setting), SettleSettingsActivity.class);
        // The settlement intent is opened for real to read its title bar text.
        assertEquals("结算设置", open(settle).<TextView>findViewById(R.id.tv_title_com).getText().toString());
    }

    @Test
    public void myQuestionsAnswersAndListenedListTheirRowsAndLeadOn() {
        MyQuestionActivity questions = open(new Intent(RuntimeEnvironment.getApplication(), MyQuestionActivity.class));
        RecyclerView list = (RecyclerView) questions.findViewById(R.id.swipe_target);
        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("分成收入 ￥8.5", text(row, R.id.tv_income));
        questions.findViewById(R.id.ll_pop).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        assertEquals("最新", ((TextView) questions.findViewById(R.id.tv_filter)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        row.findViewById(R.id.ll_item).performClick();
        assertStarted(questions, ProblemDetailsActivity.class);

        MyAnswerActivity answers = open(new Intent(RuntimeEnvironment.getApplication(), MyAnswerActivity.class));
        list = (RecyclerView) answers.findViewById(R.id.swipe_target);
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        assertStarted(answers, QuestionAnsweringActivity.class);

        ListenActivity listened = open(new Intent(RuntimeEnvironment.getApplication(), ListenActivity.class));
        list = (RecyclerView) listened.findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        // In listened rows, the click target is listenLL_id rather than ll_item.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listenLL_id).performClick();
        assertStarted(listened, QuestionAnsweringActivity.class);
    }

    @Test
    public void anAnswerIsRecordedPlayedBackAndRetaken() {
        // Where an answer is recorded and played back from (fixed in the code).
        String recording = Environment.getExternalStorageDirectory() + "/Android/data/com.brilalix.healthclub/cache/video-cache/healthclub.aac";
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Registers 5000 ms of media for the recording path so playback ends after 5 s. The path
        // must match the activity's string exactly, because the data sources are compared by that
        // string.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(5000, 0));
        QuestionAnsweringActivity answering = open(new Intent(RuntimeEnvironment.getApplication(), QuestionAnsweringActivity.class));

        answering.findViewById(R.id.mProgressbar_id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Start, 5 s of idling, stop: the label reads 5 seconds recorded, and the player panel
        // replaces the recording panel fl_id.
        answering.findViewById(R.id.mProgressbar_id).performClick();
        assertEquals("已录制5\"", text(answering, R.id.recordTime));
        assertEquals(View.VISIBLE, answering.findViewById(R.id.playerRL_id).getVisibility());
        assertEquals(View.GONE, answering.findViewById(R.id.fl_id).getVisibility());

        answering.findViewById(R.id.playorstopIV_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While playing, the button shows the stop icon.
        assertEquals(R.mipmap.bt_stopvoice_img, icon(answering, R.id.playorstopIV_id));
        // The most recently created player is the one this playback made.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(recording), player.getDataSource());
        // Another 5 s reaches the end of the 5000 ms media, so completion restores the play icon
        // and the player ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.mipmap.bt_playvoice_img, icon(answering, R.id.playorstopIV_id));
        assertEquals(State.END, player.getState());

        answering.findViewById(R.id.retakeRL_id).performClick();
        // Retake resets the label to the recording hint, which names the 60 s limit, and swaps the
        // panels back.
        assertEquals("点击开始录音,最多录制60秒", text(answering, R.id.recordTime));
        assertEquals(View.VISIBLE, answering.findViewById(R.id.fl_id).getVisibility());
        assertEquals(View.GONE, answering.findViewById(R.id.playerRL_id).getVisibility());
    }

    /** The recording's ticks run on RxJava's clock: instrumenting rx puts it on the test's clock. */
    @Test
    @Config(instrumentedPackages = "rx.")
    public void aRecordingStopsByItselfAtSixtySeconds() {
        // Nothing is played back here, so no media info or player listener is set up.
        QuestionAnsweringActivity answering = open(new Intent(RuntimeEnvironment.getApplication(), QuestionAnsweringActivity.class));
        answering.findViewById(R.id.mProgressbar_id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // At 59 s the recording is still running, so the player panel stays hidden.
        assertEquals(View.GONE, answering.findViewById(R.id.playerRL_id).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds pass the 60 s limit, so the recording has stopped on its own and shows
        // 60 seconds recorded.
        assertEquals("已录制60\"", text(answering, R.id.recordTime));
        assertEquals(View.VISIBLE, answering.findViewById(R.id.playerRL_id).getVisibility());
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

    private static Intent assertOpens(Activity from, View view, Class<?> screen) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static int icon(Activity activity, int id) {
        // Robolectric records the resource a drawable was created from, so the icon is compared by
        // its mipmap id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
