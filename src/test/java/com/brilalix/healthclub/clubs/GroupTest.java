/*
 * Drives the team-invitation screen as member m1002 against the test server. Typing a team number
 * and pressing search joins the team; the screen then shows the team's name, member count and
 * member rows, and the quit button leaves the team again. A second case checks that an unknown
 * number gets a refusal toast and leaves the team panel hidden. Each case starts the server and
 * stores the member id before the activity is built.
 */
package com.brilalix.healthclub.clubs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.InviteGroupActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Joining a team by the number of the invitation, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    private InviteGroupActivity screen;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The stored "memid" has to be written before buildActivity, because setup() runs the
        // activity's creation inside that call.
        SPUtils.putString("memid", "m1002");
        screen = Robolectric.buildActivity(InviteGroupActivity.class).setup().get();
    }

    /**
     * Search doubles as the join action. The test only fills the id field and clicks the search
     * button.
     */
    private void join(String groupid) {
        ((EditText) screen.findViewById(R.id.et_group_id)).setText(groupid);
        screen.findViewById(R.id.bt_search).performClick();
    }

    @Test
    public void joiningATeamByItsNumberMakesTheMemberOneOfItsMembers() throws Exception {
        join("g001");
        RecyclerView members = (RecyclerView) screen.findViewById(R.id.rv_member);
        // The member rows are awaited before any assertion because the adapter fills only once the
        // server answers. The toast and header checks below rely on that same response.
        TestServer.await(() -> members.getAdapter().getItemCount() > 0);

        assertEquals("已加入团队", ShadowToast.getTextOfLatestToast());
        assertEquals("晨跑团", Lists.text(screen, R.id.tv_group_name));
        assertEquals("成员：3人", Lists.text(screen, R.id.tv_member_count));
        assertEquals(Arrays.asList("张小明", "赵教练", "李销售"), Lists.texts(members, R.id.item_name));

        screen.findViewById(R.id.bt_quit).performClick();
        TestServer.await(() -> "已退出团队".equals(ShadowToast.getTextOfLatestToast()));
        // ll_group going GONE after quitting is how the test sees that the member no longer
        // belongs to a team.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_group).getVisibility());
    }

    @Test
    public void aWrongTeamNumberIsRefused() throws Exception {
        join("g999");
        TestServer.await(() -> "团队不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_group).getVisibility());
    }
}
