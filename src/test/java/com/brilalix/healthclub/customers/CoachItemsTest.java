/*
 * Adds a coach's training group and a training item through LeftDataEntryActivity and
 * RightDataEntryActivity, then checks what the server lists under ITEMS. The group test follows
 * the start of ChooseIconActivity and compares the uploaded image with the chosen asset byte for
 * byte. The item test builds its Intent from the server's own group list, parsed into
 * BeanMgettrainingitem.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.LeftDataEntryActivity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.RightDataEntryActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.beangson.BeanMgettrainingitem;
import com.brilalix.healthclub.ui.activity.ChooseIconActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** A coach's training groups (with an icon chosen in ChooseIconActivity) and the items under them. */
@RunWith(RobolectricTestRunner.class)
public class CoachItemsTest {

    /**
     * The server's list of coach m2001's groups and their items.
     */
    private static final String ITEMS = "efithealth2/mgettrainingitem.do?coachid=m2001";

    @Before
    public void setUp() throws Exception {
        // Fresh server data for each test; the screens read the coach id stored under "memid".
        TestServer.start();
        SPUtils.putString("memid", "m2001");
    }

    /** The coach's group of this name, as the server lists it. */
    private static JsonObject group(String name) throws Exception {
        // Looks only at the first entry of "coachitemlist", and within it matches on "pitemname".
        JsonObject answer = new JsonParser().parse(Screens.get(ITEMS)).getAsJsonObject();
        for (JsonElement group : answer.getAsJsonArray("coachitemlist").get(0).getAsJsonObject().getAsJsonArray("items")) {
            if (name.equals(group.getAsJsonObject().get("pitemname").getAsString())) {
                return group.getAsJsonObject();
            }
        }
        // No group of that name means the save never reached the server.
        throw new AssertionError("no group " + name);
    }

    @Test
    public void addsAGroupWithTheChosenIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LeftDataEntryActivity> controller = Robolectric.buildActivity(LeftDataEntryActivity.class,
                new Intent(app, LeftDataEntryActivity.class).putExtra(LeftDataEntryActivity.PARA_COACHID, "m2001")).setup();
        LeftDataEntryActivity left = controller.get();
        // Tapping the image area starts ChooseIconActivity, whose Intent is then opened by hand.
        left.findViewById(R.id.ll_img).performClick();
        Intent choose = shadowOf(left).getNextStartedActivity();

        ChooseIconActivity icons = Robolectric.buildActivity(ChooseIconActivity.class, choose).setup().get();
        RecyclerView grid = (RecyclerView) icons.findViewById(R.id.swipe_target);
        // The first icon starts out selected.
        assertTrue(Screens.row(grid, 0).findViewById(R.id.rl_bg).isSelected());
        // Row 4 is the fifth icon, which is why the uploaded image is compared with ic_5.png
        // below.
        Screens.row(grid, 4).performClick();
        icons.findViewById(R.id.tv_right_com).performClick();
        // Lets the icon screen's confirm finish its work before checking that it closed.
        Screens.settle();
        assertTrue(icons.isFinishing());

        ((EditText) left.findViewById(R.id.et_name)).setText("核心训练");
        left.findViewById(R.id.tv_save).performClick();
        // Saving uploads the icon and the group and then finishes, so the test waits on finishing.
        TestServer.await(left::isFinishing);
        controller.pause().stop().destroy();
        // The group's "imgsfile" names the uploaded file, which is downloaded and compared with
        // the asset.
        String icon = group("核心训练").get("imgsfile").getAsString();
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/sporticon/ic_5.png")), Screens.download(icon));
    }

    @Test
    public void addsAnItemToThePickedGroup() throws Exception {
        // The Intent carries the server's groups as a bean, with the first group as the
        // preselected one.
        BeanMgettrainingitem groups = new Gson().fromJson(Screens.get(ITEMS), BeanMgettrainingitem.class);
        BeanMgettrainingitem.ListBean.ItemsBeanX upper = groups.getCoachitemlist().get(0).getItems().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RightDataEntryActivity.class)
                .putExtra(RightDataEntryActivity.PARA_COACHID, "m2001")
                .putExtra(RightDataEntryActivity.PARA_PITEMID, upper.getPitemid())
                .putExtra(RightDataEntryActivity.PARA_PITEMSELECT, upper)
                .putExtra(RightDataEntryActivity.PARA_PITEMLIST, groups);
        ActivityController<RightDataEntryActivity> controller = Robolectric.buildActivity(RightDataEntryActivity.class, intent).setup();
        RightDataEntryActivity right = controller.get();
        // The preselected group is the first one, "上肢力量".
        assertEquals("上肢力量", Screens.text(right.findViewById(R.id.tv_group), R.id.tv_group));

        ((EditText) right.findViewById(R.id.et_name)).setText("椭圆机");
        right.findViewById(R.id.tv_save).performClick();
        // With no unit chosen the save is refused with a toast.
        assertEquals("请输入单位", ShadowToast.getTextOfLatestToast());
        // Lets the refused save's toast and any posted work settle before the group is changed.
        Screens.settle();
        right.findViewById(R.id.ll_group).performClick();
        // Moving the item to "有氧" makes it land in that group rather than in the preselected one.
        Screens.pick("有氧");
        assertEquals("有氧", Screens.text(right.findViewById(R.id.tv_group), R.id.tv_group));
        right.findViewById(R.id.ll_unit).performClick();
        Screens.pick("分钟");
        right.findViewById(R.id.tv_save).performClick();
        TestServer.await(right::isFinishing);
        controller.pause().stop().destroy();
        String items = group("有氧").getAsJsonArray("items").toString();
        // Name and unit must appear next to each other in one item's JSON.
        assertTrue(items, items.contains("\"itemname\":\"椭圆机\",\"unit\":\"分钟\""));
    }
}
