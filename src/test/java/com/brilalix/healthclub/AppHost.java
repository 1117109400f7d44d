/*
 * Signs in through the app's own screens and prints the result. It types the phone and password
 * from the healthclub.phone and healthclub.password properties into SplashActivity, then waits for
 * either the next screen or a toast. It then starts HomeActivity with that intent and prints the
 * member and every visible text on the screen. TestServer.await runs the main looper while the
 * network answers arrive.
 */
package com.brilalix.healthclub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host's part for the README's start command: launches SplashActivity against the running stand-in
 * server (-Dserver.url), signs in as -Dphone/-Dpassword and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Prints the property that TestServer.start sets.
        System.out.println("server: " + System.getProperty("healthclub.server"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((EditText) splash.findViewById(R.id.et_phone)).setText(System.getProperty("healthclub.phone"));
        ((EditText) splash.findViewById(R.id.et_password)).setText(System.getProperty("healthclub.password"));
        splash.findViewById(R.id.bt_login).performClick();
        // The one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // Either outcome ends the wait. A toast with no started screen is taken as a refusal.
        TestServer.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        if (next[0] == null) {
            throw new AssertionError("sign-in refused: " + ShadowToast.getTextOfLatestToast());
        }

        // Started with the intent the sign-in produced, so HomeActivity receives whatever extras
        // it was given.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        // Waits for both the member data and the end of the refresh, so the screen is filled
        // before printing.
        TestServer.await(() -> home.getBeanMe() != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        System.out.println("signed in as " + home.getBeanMe().getMember().getMemid()
                + " (" + home.getBeanMe().getMember().getMemrole() + "); the home screen shows:");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its children as well, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts and Buttons are TextViews too, so their text is printed along with labels.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
