/*
 * Drives the register, password-reset and bind-phone screens end to end against the test server.
 * @Before gives each test fresh server data through TestServer.start. Each test clicks real views,
 * reads the SMS code the server generated with AccountApi.smsCode, and waits with TestServer.await
 * for the asynchronous answer, which shows as a toast, a started activity or a result dialog.
 * Intents taken with getNextStartedActivity are fed to the next Robolectric activity, so one
 * screen hands over to the next as it does in the app.
 */
package com.brilalix.healthclub.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubView.MineView.Activity.ChangePassword2Activity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.ChangePasswordActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.BindPhoneActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.RegisterActivity;
import com.brilalix.healthclub.ui.activity.RegisterCodeActivity;
import com.brilalix.healthclub.ui.activity.SplashActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountApi;
import stubserver.StubServer;

/** Register, reset the password, bind a phone; each by an SMS code the server checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void registerFromSignInThenSignInWithTheNewAccount() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_register).performClick();
        Intent toRegister = shadowOf(splash).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // This number has no account in the server's starting data; the reset test below gets a
        // not-registered toast for it.
        fillRegister(register, "13900000009", "abc123", "abc123", "新会员");
        register.findViewById(R.id.bt_go).performClick();

        Intent toCode = awaitNextActivity(register);
        assertEquals(RegisterCodeActivity.class.getName(), toCode.getComponent().getClassName());
        RegisterCodeActivity code = Robolectric.buildActivity(RegisterCodeActivity.class, toCode).setup().get();
        // The code is read from the server after the request, so it is the one just sent to this
        // number.
        typeCode(code, AccountApi.smsCode(server, "13900000009"));
        code.findViewById(R.id.bt_go).performClick();
        // The code screen finishing is the sign that the server accepted the code.
        TestServer.await(code::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Results are passed back by hand, from the code screen to the register screen and then to
        // the splash, which then shows the new number.
        shadowOf(register).receiveResult(toCode, 1, shadowOf(code).getResultIntent());
        assertTrue(register.isFinishing());
        shadowOf(splash).receiveResult(toRegister, 1, shadowOf(register).getResultIntent());
        assertEquals("13900000009", text(splash, R.id.et_phone));
        splash.findViewById(R.id.bt_login).performClick();
        assertEquals(HomeActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
        // A successful sign-in stores the phone as userId and a non-empty memid.
        assertEquals("13900000009", SPUtils.getString("userId"));
        assertNotEquals("", SPUtils.getString("memid"));
    }

    @Test
    public void registerRefusesBadInputAndATakenNumberAndAWrongCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row is phone, password, repeat, nickname and the expected toast. The last row uses
        // a number that already has an account.
        String[][] cases = {
                {"1380000", "abc123", "abc123", "新会员", "请输入正确的手机号码"},
                {"13900000009", "abc", "abc", "新会员", "密码长度6-20位，只支持字母、数字、下划线"},
                {"13900000009", "abc123", "abc124", "新会员", "两次密码不一致"},
                {"13900000009", "abc123", "abc123", "", "请输入昵称"},
                {"13800000001", "abc123", "abc123", "新会员", "该手机号已注册"}};
        for (String[] c : cases) {
            fillRegister(register, c[0], c[1], c[2], c[3]);
            register.findViewById(R.id.bt_go).performClick();
            // Each case waits for its own message, which differs from the others, so an earlier
            // toast cannot end the wait.
            TestServer.await(() -> c[4].equals(ShadowToast.getTextOfLatestToast()));
            // getNextStartedActivity removes what it returns, so null means this click started no
            // screen.
            assertNull(shadowOf(register).getNextStartedActivity());
        }

        fillRegister(register, "13900000009", "abc123", "abc123", "新会员");
        register.findViewById(R.id.bt_go).performClick();
        RegisterCodeActivity code = Robolectric.buildActivity(RegisterCodeActivity.class, awaitNextActivity(register)).setup().get();
        String sent = AccountApi.smsCode(server, "13900000009");
        // Changing the first digit makes the typed code differ from whatever was sent: 482913
        // becomes 982913, and 912345 becomes 012345.
        typeCode(code, (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        code.findViewById(R.id.bt_go).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
    }

    @Test
    public void resetPasswordByCodeThenBackToSignInWithTheNewPassword() throws Exception {
        // The screen fills its phone field from the stored userId, as the assertion below checks.
        SPUtils.putString("userId", "13800000001");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals("13800000001", text(change, R.id.et_phone_num));
        Intent toNew = checkCode(change, "13800000001");
        assertEquals(ChangePassword2Activity.class.getName(), toNew.getComponent().getClassName());

        ChangePassword2Activity second = Robolectric.buildActivity(ChangePassword2Activity.class, toNew).setup().get();
        setText(second, R.id.et_password_new, "newpw1");
        setText(second, R.id.et_password_renew, "newpw1");
        second.findViewById(R.id.bt_go).performClick();
        AlertDialog dialog = awaitResultDialog(second);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work started by the dialog button finishes before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(second).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored password is emptied, so the sign-in below works only with the new password
        // typed in.
        assertEquals("", SPUtils.getString("userPassword"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        setText(splash, R.id.et_password, "newpw1");
        splash.findViewById(R.id.bt_login).performClick();
        assertEquals(HomeActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
        // m1001 is the memid that 13800000001 has in the server's starting data.
        assertEquals("m1001", SPUtils.getString("memid"));
    }

    @Test
    public void resetRefusesAnUnknownNumberAndAUsedToken() throws Exception {
        SPUtils.putString("userId", "13900000009");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.findViewById(R.id.tv_get_code).performClick();
        TestServer.await(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the button shows its label again and stays clickable.
        assertEquals("获取验证码", text(change, R.id.tv_get_code));
        assertTrue(change.findViewById(R.id.tv_get_code).isClickable());

        SPUtils.putString("userId", "13800000001");
        change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        Intent toNew = checkCode(change, "13800000001");
        // The same intent, and so the same token extra, is used twice. The first change succeeds,
        // the second is refused, and the latest toast says the check is no longer valid.
        for (int i = 0; i < 2; i++) {
            ActivityController<ChangePassword2Activity> second = Robolectric.buildActivity(ChangePassword2Activity.class, toNew).setup();
            setText(second.get(), R.id.et_password_new, "newpw" + i);
            setText(second.get(), R.id.et_password_renew, "newpw" + i);
            second.get().findViewById(R.id.bt_go).performClick();
            AlertDialog dialog = awaitResultDialog(second.get());
            assertEquals(i == 0 ? "密码已修改，请重新登录" : "密码修改失败，请稍后重试",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
        assertEquals("验证已失效，请重新获取验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindPhoneFromTheQaMineTabChecksTheCode() throws Exception {
        // The stored memid and userId let HomeActivity start as a signed-in member without going
        // through sign-in.
        SPUtils.putString("memid", "m1001");
        SPUtils.putString("userId", "13800000001");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment 2 is where ll_bind_phone is found after the mine tab click.
        home.get().getfragment().get(2).getView().findViewById(R.id.ll_bind_phone).performClick();
        Intent toBind = shadowOf(home.get()).getNextStartedActivity();
        // Home is torn down once its intent is taken, so it does not keep running while the bind
        // screen is tested.
        home.pause().stop().destroy();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        assertEquals("13800000001", text(bind, R.id.et_phone_num));
        Intent toNew = checkCode(bind, "13800000001");
        assertEquals(ChangePassword2Activity.class.getName(), toNew.getComponent().getClassName());
        // The next screen must carry a token produced by the code check.
        assertNotEquals("", String.valueOf(toNew.getStringExtra("token")));
    }

    /** Asks for a code on a code screen (tv_get_code, et_code, bt_go), types what was sent, returns the next screen. */
    private Intent checkCode(Activity screen, String phone) throws Exception {
        screen.findViewById(R.id.tv_get_code).performClick();
        // The code is read only after the sent toast, once the server has made it.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        setText(screen, R.id.et_code, AccountApi.smsCode(server, phone));
        screen.findViewById(R.id.bt_go).performClick();
        return awaitNextActivity(screen);
    }

    private static AlertDialog awaitResultDialog(Activity screen) throws Exception {
        DialogFragment[] shown = new DialogFragment[1];
        // Waits until the fragment tagged fg_confim exists and has built its dialog; until then
        // getDialog is null.
        TestServer.await(() -> (shown[0] = (DialogFragment) screen.getFragmentManager().findFragmentByTag("fg_confim")) != null
                && shown[0].getDialog() != null);
        return (AlertDialog) shown[0].getDialog();
    }

    private static void fillRegister(RegisterActivity register, String phone, String password, String again, String nickname) {
        setText(register, R.id.et_username, phone);
        setText(register, R.id.et_password, password);
        setText(register, R.id.et_config_password, again);
        setText(register, R.id.et_nike_name, nickname);
    }

    /** Types into the code boxes' hidden field. */
    private static void typeCode(RegisterCodeActivity code, String digits) {
        // Child 1 of verify_code_view is the view that receives the digits.
        ViewGroup boxes = (ViewGroup) code.findViewById(R.id.verify_code_view);
        ((TextView) boxes.getChildAt(1)).setText(digits);
    }

    private static void setText(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent awaitNextActivity(Activity screen) throws Exception {
        Intent[] next = new Intent[1];
        // Each intent found is removed from the queue, so repeated calls return later starts in
        // order.
        TestServer.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }
}
