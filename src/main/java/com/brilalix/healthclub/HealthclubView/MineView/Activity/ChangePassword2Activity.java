/*
 * Lets a user set a new password and confirm it, then hands it to a presenter and reacts to the
 * result. The presenter is created in onCreate and handed the view; init receives it and wires the
 * two show-password checkboxes and the submit button. Submitting checks both fields in a fixed
 * order, shows the shared loading fragment and sends the MD5 of the new password with the stored
 * userId and the token from the launching intent. The presenter then calls doRrsetPwSuccess or
 * doRrsetPwFail, and both dismiss the loading fragment first. Touches outside the focused EditText
 * hide the soft keyboard.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ChangePw2ImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.chat.DemoHelper;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.ui.activity.SplashActivity;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.dialog.ResultDialogFragment;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

import net.sourceforge.simcpux.MD5;

/**
 * 修改密码2
 */
public class ChangePassword2Activity extends BaseActivity implements Covenanter.IChangePw2V {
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
    @Bind(R.id.et_password_new)
    EditText etPasswordNew;
    @Bind(R.id.cb_new)
    CheckBox cbNew;
    @Bind(R.id.et_password_renew)
    EditText etPasswordRenew;
    @Bind(R.id.cb_renew)
    CheckBox cbRenew;
    @Bind(R.id.bt_go)
    Button btGo;
    /**
     * A single instance from getInstance that showLoading and dismissLoading show and hide across
     * every submit.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();
    private ChangePw2ImpP changePw2ImpP;
    /**
     * Read once from the launching intent's "token" extra and passed unchanged with each reset
     * request; it is null when the extra is absent.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        token = getIntent().getStringExtra("token");
        changePw2ImpP = new ChangePw2ImpP();
        changePw2ImpP.creatConnect(this);
    }

    @Override
    public void init(final ChangePw2ImpP changePw2ImpP) {

        // Checked shows the password as plain text and unchecked masks it again. Each branch then
        // puts the cursor at the end of the text so typing continues after the last character.
        cbNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbNew.isChecked()) {
                    etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPasswordNew.setSelection(etPasswordNew.getText().toString().length());
                } else {

                    etPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPasswordNew.setSelection(etPasswordNew.getText().toString().length());
                }

            }
        });

        // Same toggle as above, applied to the confirmation field.
        cbRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbRenew.isChecked()) {
                    etPasswordRenew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPasswordRenew.setSelection(etPasswordRenew.getText().toString().length());
                } else {

                    etPasswordRenew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPasswordRenew.setSelection(etPasswordRenew.getText().toString().length());
                }

            }
        });

        btGo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Checks run in order and stop at the first failure. All of them use trimmed text,
                // so " abc123 " and "abc123" count as equal. "abc12" (5 chars) fails the length
                // check, and "abc-123" fails the pattern because '-' is not a word character. A
                // 21-character value also fails the pattern, which allows only 6 to 20 word
                // characters.
                if (TextUtils.isEmpty(etPasswordNew.getText().toString().trim())) {
                    ToastUtil.showToastShort("请新输入密码");
                } else if (etPasswordNew.getText().toString().trim().length() < 6) {
                    ToastUtil.showToastShort("请输入六位以上，数字或字母组成的密码");
                } else if (!RegularUtils.isMatch("^(\\w){6,20}$", etPasswordNew.getText().toString().trim())) {
                    ToastUtil.showToastShort("密码长度6-20位，只支持字母、数字、下划线");
                } else if (TextUtils.isEmpty(etPasswordRenew.getText().toString().trim())) {
                    ToastUtil.showToastShort("请再次输入新密码");
                } else if (!etPasswordNew.getText().toString().trim().equals(etPasswordRenew.getText().toString().trim())) {
                    ToastUtil.showToastShort("两次密码不一致");
                } else {
                    // Only the MD5 digest of the trimmed password's bytes is sent, together with
                    // the userId kept in SPUtils.
                    String password = MD5.getMessageDigest(etPasswordNew.getText().toString().trim().getBytes());
                    showLoading();
                    changePw2ImpP.doRrsetPw(mActivity, password, SPUtils.getString("userId"), token);
                }
            }
        });
    }

    /**
     * The result dialog cannot be cancelled, so confirming is the only way on. Confirming logs out
     * of the chat helper, and each of its callbacks clears the saved "userPassword" and starts
     * SplashActivity with NEW_TASK|CLEAR_TASK. That empties the back stack, so the user cannot
     * return here and must sign in again.
     */
    @Override
    public void doRrsetPwSuccess(BeanMrsendCode bean) {
        dismissLoading();
        ResultDialogFragment resultDialogFragment = ResultDialogFragment.newInstance(ResultDialogFragment.PARA_SUCCESS);
        resultDialogFragment.setCancelable(false);
        resultDialogFragment.setListenser(new ResultDialogFragment.DialogListenser() {
            @Override
            public void onConfirm() {
                DemoHelper.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        SPUtils.putString("userPassword","");
                        Intent intent = new Intent(mActivity, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int i, String s) {
                        SPUtils.putString("userPassword","");
                        Intent intent = new Intent(mActivity, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        SPUtils.putString("userPassword","");
                        Intent intent = new Intent(mActivity, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
        resultDialogFragment.show(getFragmentManager(), "fg_confim");
    }

    @Override
    public void doRrsetPwFail() {
        dismissLoading();
        ResultDialogFragment resultDialogFragment = ResultDialogFragment.newInstance(ResultDialogFragment.PARA_FAIL);
        resultDialogFragment.setCancelable(false);
        resultDialogFragment.show(getFragmentManager(), "fg_confim");

    }

    @Override
    public void dismissLoading() {
        // Dismisses with state loss allowed, so calling this after the activity has saved its
        // state does not throw.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed())
            loading.dismissAllowingStateLoss();
    }

    public void showLoading() {
        // Uses the support fragment manager, while the result dialogs use getFragmentManager.
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
/*根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏*/
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(View v) {
        // HIDE_NOT_ALWAYS hides the keyboard unless the user explicitly forced it open; nothing
        // happens if the service is unavailable.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
