/*
 * Tests the problem list, the masters tab and the problem detail, mainly voice playback through
 * Robolectric's ShadowMediaPlayer. setUp registers a listener that collects every player's shadow
 * as it is created. It also writes each fixed clip URL's cache file and registers 60 s of media
 * for it, so the data sources the screens use exist and have a known length. playing() then finds
 * the one started player. The tests check a row's hint text during playback, that another row
 * takes over, that the same row stops, and that switching to the masters tab stops it. Each test
 * opens one activity, held in controller for tearDown.
 */
package com.brilalix.healthclub.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The problem categories (problems with voice answers, masters) and a problem's detail with its voice answer. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {

    /** The clips the screens play (fixed in their code), as if an earlier play had cached them. */
    private static final String LIST_CLIP = "http://resource.example/image/bmember/M000007_1510113177053.aac";
    private static final String DETAIL_CLIP = "http://media.example/image/bmember/sample.aac";

    /**
     * Filled in creation order by the listener set in setUp; JUnit makes a new test instance, and
     * so a fresh list, for each test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        // Registered before any activity exists, so no player created by a screen is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        cache(LIST_CLIP);
        cache(DETAIL_CLIP);
    }

    @After
    public void tearDown() {
        // controller is set by open, and each test here opens exactly one activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void categoriesListProblemsAndMastersThatOpenTheirPages() {
        ProblemActivity problems = open(ProblemActivity.class);
        RecyclerView problemList = problemList(problems);
        assertEquals(6, problemList.getAdapter().getItemCount());
        // The whole item view opens the detail screen.
        problemList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertStarted(problems, ProblemDetailsActivity.class);

        problems.findViewById(R.id.tv_tab_master).performClick();
        // After idling, switching to masters hides the problem list frame and shows the masters
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, problems.findViewById(R.id.fl_problem_list).getVisibility());
        RecyclerView masters = (RecyclerView) problems.findViewById(R.id.rv_master_list);
        assertEquals(View.VISIBLE, masters.getVisibility());
        assertEquals(6, masters.getAdapter().getItemCount());
        // On the masters list the click target is RL1_id inside row 1, which opens that master's
        // InterlocutionActivity.
        masters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RL1_id).performClick();
        assertStarted(problems, InterlocutionActivity.class);
    }

    @Test
    public void theDetailPlaysItsVoiceAnswerToTheEnd() {
        ProblemDetailsActivity details = open(ProblemDetailsActivity.class);
        details.findViewById(R.id.talkRL_id).performClick();
        // Idling lets the playback started by the click run before the hint is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("正在播放", text(details, R.id.hintTV_id));
        assertEquals(View.VISIBLE, details.findViewById(R.id.secondTv_id).getVisibility());
        ShadowMediaPlayer player = playing();
        // The player's data source is the cached file for DETAIL_CLIP, not the URL itself.
        assertEquals(source(DETAIL_CLIP), player.getDataSource());

        // Sixty seconds of idling covers the whole 60000 ms clip registered in setUp, so
        // completion fires, the hint resets and the player reaches END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("点击播放", text(details, R.id.hintTV_id));
        assertEquals(State.END, player.getState());

        details.findViewById(R.id.headFL2_id).performClick();
        assertStarted(details, InterlocutionActivity.class);
    }

    @Test
    public void anotherRowTakesOverThePlayTheSameRowStopsItAndLeavingTheTabStopsIt() {
        ProblemActivity problems = open(ProblemActivity.class);
        RecyclerView list = problemList(problems);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;

        tapVoice(first);
        assertEquals("正在播放", text(first, R.id.hintTV_id));
        ShadowMediaPlayer firstPlayer = playing();

        // A second row ends the first player outright (END, not paused) and starts a new one.
        tapVoice(second);
        assertEquals("点击播放", text(first, R.id.hintTV_id));
        assertEquals("正在播放", text(second, R.id.hintTV_id));
        assertEquals(State.END, firstPlayer.getState());
        ShadowMediaPlayer secondPlayer = playing();
        // The list row plays the cached file for LIST_CLIP.
        assertEquals(source(LIST_CLIP), secondPlayer.getDataSource());

        // tapVoice's one second of idling keeps this from being a double tap, so the same row
        // stops its own playback.
        tapVoice(second);
        assertEquals("点击播放", text(second, R.id.hintTV_id));
        assertEquals(State.END, secondPlayer.getState());

        tapVoice(first);
        assertEquals("正在播放", text(first, R.id.hintTV_id));
        ShadowMediaPlayer again = playing();
        // Leaving for the masters tab ends playback without any idling.
        problems.findViewById(R.id.tv_tab_master).performClick();
        assertEquals("点击播放", text(first, R.id.hintTV_id));
        assertEquals(State.END, again.getState());
    }

    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        controller = c;
        return c.get();
    }

    private static RecyclerView problemList(ProblemActivity problems) {
        // The problem list is the swipe_target inside fl_problem_list; the masters list lives
        // outside that frame.
        return (RecyclerView) problems.findViewById(R.id.fl_problem_list).findViewById(R.id.swipe_target);
    }

    /** Taps a row's voice a second after the last tap (a quicker one counts as a double tap). */
    private static void tapVoice(View row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.talkRL_id).performClick();
        // Idling after the click lets the start or stop run before the caller checks the hint.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one player that is playing. */
    private ShadowMediaPlayer playing() {
        ShadowMediaPlayer found = null;
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == State.STARTED) {
                // A second started player means the previous one kept playing, which fails here.
                assertEquals("one player at a time", null, found);
                found = player;
            }
        }
        if (found == null) {
            throw new AssertionError("nothing plays");
        }
        return found;
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Puts a clip in the voice cache (the external cache's video-cache, named by the url's MD5) and gives it 60 s of media. */
    private static void cache(String url) throws Exception {
        File file = cacheFile(url);
        file.getParentFile().mkdirs();
        // The content does not matter to the shadow player, which takes the clip's length from the
        // media info registered next.
        Files.write(file.toPath(), new byte[]{0x0b});
        // MediaInfo(60000, 0) means 60000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static DataSource source(String url) {
        try {
            // The screens play the cache file by its file URI, so the media info key and the
            // compared source are built the same way.
            return DataSource.toDataSource(Uri.fromFile(cacheFile(url)).toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static File cacheFile(String url) throws Exception {
        // Hex of the MD5 digest, zero-padded to 32 digits because BigInteger drops leading zeros.
        // For example, a digest starting with byte 0x0a gives "0a…" rather than "a…".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))));
        return new File(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "video-cache"), md5 + ".aac");
    }
}
