package com.brilalix.healthclub.customers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brilalix.healthclub.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.TimeZone;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

/** What the area's tests share: rows of a list, a text of a view, and a look at the stand-in server's answers. */
final class Screens {

    private Screens() {
    }

    /** The phone keeps the club's time (+08:00), as the server does: times show as the club enters them. */
    static TestRule clubClock() {
        return new ExternalResource() {
            private TimeZone before;

            @Override
            protected void before() {
                before = TimeZone.getDefault();
                TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            }

            @Override
            protected void after() {
                TimeZone.setDefault(before);
            }
        };
    }

    /** Lets the screen draw its pending frames (lists lay out their rows there). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The view of row {@code position} of the list, laid out. */
    static View row(RecyclerView list, int position) {
        settle();
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** Sets the time on the date-and-time picker just opened and confirms it. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        TimePicker time = (TimePicker) dialog.findViewById(R.id.time_picker);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** In the dynamic dialog (follow-up or visit): switches to a visit, sets its time and confirms. */
    static void bookVisit(Dialog dynamic, int year, int month, int day, int hour, int minute) {
        dynamic.findViewById(R.id.ll_spinner).performClick();
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        kinds.getContentView().findViewById(R.id.tv2_id).performClick();
        dynamic.findViewById(R.id.addTimeTV_id).performClick();
        pickTime(year, month, day, hour, minute);
        dynamic.findViewById(R.id.sure_tv_id).performClick();
    }

    /** Taps {@code item} in the choice list just opened. */
    static void choose(String item) {
        settle();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (item.equals(String.valueOf(choices.getItemAtPosition(i)))) {
                choices.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no choice " + item);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks {@code label} in the picker dialog just opened (a list with "确定") and confirms it. */
    static void pick(String label) {
        settle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView choices = find(root, ListView.class, null);
        for (int i = 0; i < choices.getCount(); i++) {
            if (label.equals(String.valueOf(choices.getItemAtPosition(i)))) {
                choices.performItemClick(null, i, i);
                find(root, TextView.class, "确定").performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /** The first view of {@code type} under {@code root} (with this text, unless null). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The body of a GET of {@code SERVER_URL + path} (e.g. "efithealth2/mgettrainingitem.do?coachid=m2001"). */
    static String get(String path) throws IOException {
        return new String(download(System.getProperty("healthclub.server") + path), StandardCharsets.UTF_8);
    }

    static byte[] download(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            http.disconnect();
        }
    }
}
