/*
 * Checks the launcher's sign-in against the test server. Credentials can be typed into the form or
 * read from stored values. A successful sign-in stores the member id, phone and password and then
 * starts the home screen. A wrong password shows the server's message and keeps the form. Each
 * test builds the launcher, fills or seeds the credentials, and waits for the next started
 * activity or for the expected toast.
 */
package com.brilalix.healthclub.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.SplashActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher signs in with typed or stored credentials and opens the home; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Stored form of the password 123456 that the tests type, compared with what sign-in saves.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void typedSignInStoresTheMemberAndOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        type(splash, "13800000001", "123456");

        Intent next = awaitNextActivity(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1001", SPUtils.getString("memid"));
        assertEquals("13800000001", SPUtils.getString("userId"));
        // The stored password equals this constant, not the typed text.
        assertEquals(MD5_123456, SPUtils.getString("userPassword"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        type(splash, "13800000001", "654321");

        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_login).getVisibility());
        // The member id reads as an empty string, not null, when none has been stored.
        assertEquals("", SPUtils.getString("memid"));
    }

    @Test
    public void storedCredentialsSignInAtOnce() throws Exception {
        // Seeded before setup so that the launcher signs in on its own without the form.
        SPUtils.putString("userId", "13800000003");
        SPUtils.putString("userPassword", MD5_123456);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // With stored credentials the login form stays hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.ll_login).getVisibility());
        assertEquals(HomeActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
        // The stored phone belongs to a different member, m2001.
        assertEquals("m2001", SPUtils.getString("memid"));
    }

    private static void type(SplashActivity splash, String phone, String password) {
        ((EditText) splash.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) splash.findViewById(R.id.et_password)).setText(password);
        splash.findViewById(R.id.bt_login).performClick();
    }

    private static Intent awaitNextActivity(SplashActivity splash) throws Exception {
        // A one-element array lets the lambda keep the intent. getNextStartedActivity removes the
        // intent from the queue, so a second call would not return it.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }
}
