/*
 * Collects a phone number, password, confirmation, nickname and gender for a new account, checks
 * them locally and asks the server to send a verification code. onClick accepts only a phone
 * number that RegularUtils.isMobile allows, then getCode runs the remaining checks in order. Once
 * the server answers, getCode opens RegisterCodeActivity with the entered values under request
 * code REGISTER. A result of 1 from that screen is passed back to this activity's caller before it
 * closes.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.TabView;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.sourceforge.simcpux.MD5;

/**
 * @ClassName: RegisterActivity
 * @Description:  注册界面
 */
public class RegisterActivity  extends RxAppCompatActivity implements View.OnClickListener {
    /**
     * Request code for RegisterCodeActivity; onActivityResult forwards a result only when it comes
     * back with this code.
     */
    public static final int REGISTER = 1;

    /**
     * Filled by RegisterActivity$$ViewBinder during ButterKnife.bind in onCreate, so these fields
     * are null before that call.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.bt_go)
    Button mBtGo;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_config_password)
    EditText mEtConfigPassword;
    @Bind(R.id.et_nike_name)
    EditText mEtNikeName;
    @Bind(R.id.tab_view)
    TabView mTabView;
    @Bind(R.id.cb_pw)
    CheckBox cbPw;
    @Bind(R.id.cb_repw)
    CheckBox cbRepw;
    private String[] tabTextArr = {"男士", "女士"};
    /**
     * Starts as "男" to match tab 0, which onCreate selects; the tab listener sets "女" for index 1
     * and "男" for any other index.
     */
    private String mGender= "男";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mTabView.setTitle(tabTextArr);
        mTabView.selectTab(0, false);
        mTabView.setOnTabSelectedListener(new TabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == 1){
                    mGender="女";
                }else{
                    mGender="男";
                }
            }
        });
        // Shows or hides the password text based on the checkbox state after the click; cbRepw
        // below does the same for the confirm field, independently.
        cbPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cbPw.isChecked()){
                    //显示密码
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移至文字末尾
                    mEtPassword.setSelection(mEtPassword.getText().toString().length());
                }else{
                    //隐藏密码
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移至文字末尾
                    mEtPassword.setSelection(mEtPassword.getText().toString().length());
                }
            }
        });
        cbRepw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cbRepw.isChecked()){
                    //显示密码
                    mEtConfigPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移至文字末尾
                    mEtConfigPassword.setSelection(mEtConfigPassword.getText().toString().length());
                }else{
                    //隐藏密码
                    mEtConfigPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移至文字末尾
                    mEtConfigPassword.setSelection(mEtConfigPassword.getText().toString().length());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back,R.id.bt_go})
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.bt_go://注册
                if (RegularUtils.isMobile(mEtUsername.getText().toString().trim())){
                    getCode(mEtUsername.getText().toString().trim());
                }else{
                    ToastUtil.showToastShort("请输入正确的手机号码");
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(final String userPhone) {
        // Each check toasts and returns, so only the first failing field is reported and no
        // request is sent.
        if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())){
            ToastUtil.showToastShort("请输入密码");
            return;}
        // Accepts 6 to 20 word characters (letters, digits, underscore) in the trimmed text; for
        // example "abc12" (5 characters) fails and "abc_123" passes.
        if (!RegularUtils.isMatch("^(\\w){6,20}$",mEtPassword.getText().toString().trim())){
            ToastUtil.showToastShort("密码长度6-20位，只支持字母、数字、下划线");
            return;
        }

        if (TextUtils.isEmpty(mEtConfigPassword.getText().toString().trim())){
            ToastUtil.showToastShort("请输入确认密码");
            return;}
        if (TextUtils.isEmpty(mEtNikeName.getText().toString().trim())){
            ToastUtil.showToastShort("请输入昵称");
            return;}
        if (TextUtils.isEmpty(mGender)){
            ToastUtil.showToastShort("请输入性别");
            return;}
        // Both fields are trimmed before comparing, so " abc123" and "abc123 " count as equal.
        if (!mEtPassword.getText().toString().trim().equals(mEtConfigPassword.getText().toString().trim())){
            ToastUtil.showToastShort("两次密码不一致");
            return;}
        final String gender;
        // Maps the label to the gender code sent to the server: "女" becomes "0", anything else
        // "1".
        if (mGender.equals("女")){
            gender="0";
        }else{
            gender="1";
        }
        // The server receives the MD5 digest of the trimmed password, while the next screen
        // receives the plain trimmed password and hashes it itself before its own requests.
        String password=MD5.getMessageDigest(mEtPassword.getText().toString().trim().getBytes());
        App.getRetrofitUtil().getCode(this,userPhone,password,mEtNikeName.getText().toString().trim(), gender, new BaseSubscriber<BeanMrsendCode>(this) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                // Runs only when the send-code request succeeds; password and nickname are read
                // from the fields again here, while phone and gender were captured before the
                // request.
                Intent intent=new Intent(RegisterActivity.this, RegisterCodeActivity.class);
                intent.putExtra("userPhone",userPhone);
                intent.putExtra("password",mEtPassword.getText().toString().trim());
                intent.putExtra("gender",gender);
                intent.putExtra("nickname",mEtNikeName.getText().toString().trim());
                startActivityForResult(intent,REGISTER);
                ToastUtil.showToastShort( beanMrsendCode.getMsgContent());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    /**
     * 全局点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is examined, and the event is always passed on to super, so the tapped view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        // True when the focused view is an EditText and the touch lies outside its box. Example:
        // left 100, top 200, width 300, height 50 give right 400 and bottom 250; a touch at (150,
        // 220) returns false, one at (50, 220) returns true. Edges are exclusive, so x exactly 100
        // counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterCodeActivity sets result 1 with passWord and userName extras after registering;
        // that Intent goes unchanged to this activity's caller. Any other result leaves this
        // screen open.
        if (resultCode==1&&requestCode==REGISTER){
            setResult(1,data);
            finish();
        }
    }
}
