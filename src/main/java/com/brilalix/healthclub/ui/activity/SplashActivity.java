/*
 * Decides at start whether to sign in silently or show the form. With a stored phone and password
 * hash, it calls doLogin with iswakeup "1" while only tvSplashTip is visible. A typed sign-in
 * hashes the password with MD5 first, so doLogin and SPUtils receive the digest, not the typed
 * text. Both paths share one success handler, which stores the ids and hash and opens
 * HomeActivity, and one error handler, which brings back the form. Registration returns its phone
 * and password through onActivityResult to prefill the form.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMlogin;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.sourceforge.simcpux.MD5;

/**
 * Start screen. With a stored phone ("userId") and password MD5 ("userPassword") it signs in at
 * once; otherwise, or when that sign-in is refused, it shows the sign-in form. A successful
 * sign-in stores memid/userId/userPassword and opens HomeActivity.
 */
public class SplashActivity extends RxAppCompatActivity implements View.OnClickListener {

    /**
     * Request code for RegisterActivity, checked in onActivityResult.
     */
    private static final int REGISTER = 1;

    private TextView tvSplashTip;
    private LinearLayout llLogin;
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvSplashTip = (TextView) findViewById(R.id.tv_splash_tip);
        llLogin = (LinearLayout) findViewById(R.id.ll_login);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        Button btLogin = (Button) findViewById(R.id.bt_login);
        btLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);

        String userId = SPUtils.getString("userId");
        String userPassword = SPUtils.getString("userPassword");
        // The stored phone is shown even when no password is stored, so a returning user only has
        // to type the password.
        etPhone.setText(userId);
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userPassword)) {
            // Hides the form while the silent sign-in runs; onError shows it again if the stored
            // credentials are refused.
            showForm(false);
            doLogin(userId, userPassword, "1");
        } else {
            showForm(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login://登录
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (!RegularUtils.isMobile(phone)) {
                    ToastUtil.showToastShort("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToastShort("请输入密码");
                    return;
                }
                // This digest is what gets stored as userPassword on success, so the silent
                // sign-in at the next start sends the same value.
                doLogin(phone, MD5.getMessageDigest(password.getBytes()), "0");
                break;
            case R.id.tv_register://注册
                startActivityForResult(new Intent(this, RegisterActivity.class), REGISTER);
                break;
            default:
                break;
        }
    }

    /**
     * @param mempass  MD5 of the password
     * @param iswakeup "1" for the stored sign-in at start, "0" for a typed one
     */
    private void doLogin(final String phone, final String mempass, String iswakeup) {
        // ANDROID_ID is sent with each sign-in to identify the device to the server.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        App.getRetrofitUtil().doLogin(this, phone, mempass, deviceId, iswakeup, new BaseSubscriber<BeanMlogin>(this) {
            @Override
            public void onNext(BeanMlogin beanMlogin) {
                // All three values are written only after the server accepts the sign-in, so a
                // refused attempt leaves the previously stored values untouched.
                SPUtils.putString("memid", beanMlogin.getMemid());
                SPUtils.putString("userId", phone);
                SPUtils.putString("userPassword", mempass);
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The form comes back with the phone still filled in, and the stored credentials
                // are not cleared.
                showForm(true);
            }
        });
    }

    private void showForm(boolean show) {
        llLogin.setVisibility(show ? View.VISIBLE : View.GONE);
        tvSplashTip.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data prefills the form. The password extra goes into the field
        // as typed text and is hashed only when the user taps sign-in.
        if (requestCode == REGISTER && resultCode == 1 && data != null) {
            etPhone.setText(data.getStringExtra("userName"));
            etPassword.setText(data.getStringExtra("passWord"));
        }
    }
}
