/*
 * First step of a password change: shows the stored phone number, sends an SMS code request while
 * a 60-second countdown locks the code button, and verifies the entered code. Requests go through
 * a ChangePwImpP presenter. Results come back through the Covenanter.IChangePwV callbacks, which
 * close the loading dialog. A verified code yields a token that opens ChangePassword2Activity.
 * This screen closes when that activity reports RESULT_OK. Touches outside a focused EditText also
 * hide the soft keyboard.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ChangePwImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

public class ChangePasswordActivity extends BaseActivity implements Covenanter.IChangePwV {
    @Bind(R.id.tv_title_com)
    TextView tvTitleCom;
    @Bind(R.id.iv_more_com)
    ImageView ivMoreCom;
    @Bind(R.id.tv_right_com)
    TextView tvRightCom;
    @Bind(R.id.ll_more_com)
    LinearLayout llMoreCom;
    @Bind(R.id.toolbar_com)
    Toolbar toolbarCom;
    @Bind(R.id.v_line_com)
    View vLineCom;
    @Bind(R.id.et_phone_num)
    TextView etPhoneNum;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_go)
    Button btGo;
    private ChangePwImpP changePwImpP;
    /**
     * Null until the first code request. Cancelled and reset by getCodeFail and onDestroy.
     */
    CountDownTimer timer;
    /**
     * One loading dialog is shared by both requests. Each request shows it first, and every
     * success or failure callback dismisses it.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();
    /**
     * Matched in onActivityResult to recognise the return from the second step.
     */
    private static int REQUEST_CODE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        changePwImpP = new ChangePwImpP();
        // Attaches this view to the presenter. The click listeners are wired in init, not here.
        changePwImpP.creatConnect(this);
        setToolBarTitle("修改密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void init(ChangePwImpP changePwImpP) {
        // The phone field is a TextView filled from the stored "userId" value, so the code is
        // always sent to that stored number.
        etPhoneNum.setText(SPUtils.getString("userId"));
        tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (RegularUtils.isMobile( etPhoneNum.getText().toString().trim())) {
                    // The countdown starts before the request completes. If the request fails,
                    // getCodeFail cancels it and restores the button.
                    tvSmsCaptchaCountDown(mActivity, tvGetCode, 60);
                    showLoading();
                    changePwImpP.getCode(mActivity, etPhoneNum.getText().toString().trim());
                } else {
                    ToastUtil.showToastShort("手机号码不正确");
                }
            }
        });
        btGo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!RegularUtils.isMobile(etPhoneNum.getText().toString().trim())) {
                    ToastUtil.showToastShort("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showToastShort("请输入验证码");
                } else {
                    showLoading();
                    // Both the trimmed phone number and the code are sent. A match arrives in
                    // checkCodeSuccess, a mismatch in checkCodeFail.
                    changePwImpP.checkCode(mActivity,etPhoneNum.getText().toString().trim(),etCode.getText().toString().trim());
                }
            }
        });
    }

    public void tvSmsCaptchaCountDown(final Context context, final TextView tvGetCode, int smsTime) {
        tvGetCode.setClickable(false);
        tvGetCode.setActivated(false);
        tvGetCode.setClickable(false);
        // smsTime is in seconds. With 60 the timer runs 60000 ms and ticks every 1000 ms. onTick
        // shows whole seconds by integer division, so 59600 ms left displays 59.
        timer = new CountDownTimer(smsTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新获取(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setActivated(true);
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void getCodeSuccess(BeanMrsendCode sendCode) {
        dismissLoading();
        ToastUtil.showToastShort(sendCode.getMsgContent());
    }

    @Override
    public void getCodeFail() {
        dismissLoading();
        if (timer!=null)
        {
            timer.cancel();
            // CountDownTimer.cancel does not call onFinish. Calling it directly restores the
            // button label and makes the button clickable again.
            timer.onFinish();
        }
    }

    @Override
    public void checkCodeSuccess(BeanMrsendCode sendCode) {
        dismissLoading();
        Intent intent=new Intent(mActivity,ChangePassword2Activity.class);
        // The token from the verification response is the only data handed to the second step.
        intent.putExtra("token",sendCode.getToken());
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void checkCodeFail() {
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // after the activity state has been saved.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()) {
            loading.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
        @Override
     public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so drags and lifts never close the keyboard. The
        // event is always passed on to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        // A null focus, or focus on a non-EditText view, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] locations = {0, 0};
            v.getLocationInWindow(locations);
            int left = locations[0];
            int top = locations[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Gives true when the touch lies outside the field's rectangle. Example: a field at
            // left 40 and width 300 has right 340, so a touch at x 400 hides the keyboard. The
            // comparisons are strict, so touches exactly on an edge count as outside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    //隐藏软键盘
    private void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishing here means a completed change returns the user past this screen as well.
        if (REQUEST_CODE==requestCode&&resultCode==RESULT_OK)
        {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further ticks from writing to the button after the activity is
        // destroyed.
        if(timer!=null) {
            timer.cancel();
            timer.onFinish();
        }
        super.onDestroy();
    }
}
