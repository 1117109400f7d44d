/*
 * Screen that confirms a phone number by SMS code and then opens the password change screen. The
 * activity connects itself to a BindPhoneImpP presenter, whose init callback pre-fills the number
 * and wires two click handlers. One handler requests a code and starts a 60 second countdown on
 * the request text; the other sends the number and code for checking. The presenter reports back
 * through the success and fail callbacks, and each of them first hides the shared loading dialog.
 * A successful check passes the returned token to ChangePassword2Activity, and an OK result from
 * that screen closes this one.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.BindPhoneImpP;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.ChangePassword2Activity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

public class BindPhoneActivity extends BaseActivity implements Covenanter.IBindPhoneV {
    /**
     * Request code for ChangePassword2Activity; onActivityResult matches on it to decide whether
     * to close this screen.
     */
    private static int REQUEST_CODE = 100;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_go)
    Button btGo;
    /**
     * Single loading dialog, shown by showLoading before each presenter request and hidden by
     * dismissLoading in every presenter callback.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();
    private BindPhoneImpP bindPhoneImpP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the presenter is connected, so the fields are already set for any
        // presenter callback that reaches init.
        ButterKnife.bind(this);
        bindPhoneImpP = new BindPhoneImpP();
        bindPhoneImpP.creatConnect(this);
        setToolBarTitle("绑定手机");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init(BindPhoneImpP bindPhoneImpP) {
        // Pre-fills the number from the stored "userId" value; the user can still edit it before
        // requesting a code.
        etPhoneNum.setText(SPUtils.getString("userId"));
        tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The countdown and the request start only for a number that passes
                // RegularUtils.isMobile; otherwise a toast is shown and nothing is sent.
                if (RegularUtils.isMobile(etPhoneNum.getText().toString().trim())) {
                    // The countdown starts before the request is sent, so a failed request relies
                    // on getCodeFail to stop it and restore the text.
                    tvSmsCaptchaCountDown(mActivity, tvGetCode, 60);
                    showLoading();
                    bindPhoneImpP.getCode(mActivity, etPhoneNum.getText().toString().trim());
                } else {
                    ToastUtil.showToastShort("手机号码不正确");
                }
            }
        });
        btGo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                //手机号码
                if (!RegularUtils.isMobile(etPhoneNum.getText().toString().trim())) {
                    ToastUtil.showToastShort("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showToastShort("请输入验证码");
                } else {
                    // Both checks must pass before the loading dialog opens. Number and code are
                    // trimmed, so a code of only spaces counts as empty.
                    showLoading();
                    bindPhoneImpP.checkCode(mActivity, etPhoneNum.getText().toString().trim(), etCode.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Latest countdown; each call to tvSmsCaptchaCountDown replaces it, and getCodeFail and
     * onDestroy cancel it.
     */
    CountDownTimer timer;

    /**
     * Makes the text view unclickable and counts down smsTime seconds in one-second ticks, showing
     * the seconds left, then makes it clickable again with its original label.
     */
    public void tvSmsCaptchaCountDown(Context context, final TextView tvSmsCaptcha, int smsTime) {
        tvSmsCaptcha.setClickable(false);
        tvSmsCaptcha.setActivated(false);
        tvSmsCaptcha.setClickable(false);
        // smsTime is in seconds, so 60 gives a 60000 ms timer with a 1000 ms tick interval.
        timer = new CountDownTimer(smsTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms left shows 42.
                tvSmsCaptcha.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvSmsCaptcha.setClickable(true);
                tvSmsCaptcha.setText("获取验证码");
                tvSmsCaptcha.setActivated(true);
                tvSmsCaptcha.setClickable(true);
            }
        }.start();
    }

    @Override
    public void getCodeSuccess(BeanMrsendCode beanMrsendCode) {
        dismissLoading();
        ToastUtil.showToastShort(beanMrsendCode.getMsgContent());
    }

    @Override
    public void getCodeFail() {
        dismissLoading();
        if (timer != null) {
            timer.cancel();
            // CountDownTimer.cancel does not invoke onFinish. It is called by hand so the text
            // becomes clickable again and gets its label back at once.
            timer.onFinish();
        }
    }

    @Override
    public void checkCodeSuccess(BeanMrsendCode beanMrsendCode) {
        dismissLoading();
        Intent intent = new Intent(mActivity, ChangePassword2Activity.class);
        // The token returned by the code check is handed to the password screen under the "token"
        // extra.
        intent.putExtra("token", beanMrsendCode.getToken());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void checkCodeFail() {
        dismissLoading();
    }


    @Override
    public void dismissLoading() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // state has been saved.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()) {
            loading.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    //处理事件分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and the event always continues to super, so hiding the
        // keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * Example: a field at left 20 and top 100, 300 wide and 50 high, spans x 20 to 320 and y 100
     * to 150, so a touch at (10, 120) returns true. The comparisons are strict, so a touch exactly
     * on an edge also counts as outside.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only when the password screen started with REQUEST_CODE finishes with
        // RESULT_OK; any other result leaves the user here.
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops a running countdown so its ticks no longer touch this activity's views.
            // onFinish is called directly because cancel skips it.
            timer.cancel();
            timer.onFinish();
        }
        super.onDestroy();
    }
}
