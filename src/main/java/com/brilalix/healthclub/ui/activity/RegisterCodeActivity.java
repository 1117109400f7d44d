/*
 * Takes the phone, plain password, gender code and nickname passed in the Intent, lets the user
 * enter the SMS verification code and completes the registration. The confirm button checks the
 * code with the server, passes the returned token to doRegister, and on success returns result 1
 * with the phone and password. A 60-second countdown on the send-code text blocks resending until
 * it ends; a resend restarts it, and a failed resend ends it early.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.VerifyCodeView;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.sourceforge.simcpux.MD5;

public class RegisterCodeActivity extends RxAppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @Bind(R.id.bt_go)
    Button btGo;
    /**
     * Latest content of the verify code view, set by its listener; null until the first callback,
     * which the confirm button treats as no code entered.
     */
    private String code;
    private String userPhone;
    /**
     * Plain password from the previous screen; getCode and regist each hash it with MD5 before
     * sending.
     */
    private String password;
    private String gender;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_code);
        ButterKnife.bind(this);
        userPhone=getIntent().getStringExtra("userPhone");
        password=getIntent().getStringExtra("password");
        gender=getIntent().getStringExtra("gender");
        nickname=getIntent().getStringExtra("nickname");
        // Starts the countdown at once, since RegisterActivity already requested a code before
        // opening this screen.
        tvSmsCaptchaCountDown(tvGetCode,60);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                code = verifyCodeView.getEditContent();
            }
            @Override
            public void invalidContent() {
                code = verifyCodeView.getEditContent();
                //发生验证码错误后，再次输入的监听回调
            }
        });

        btGo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!RegularUtils.isMobile(userPhone)){
                    ToastUtil.showToastShort("手机号码不正确");
                }else if (TextUtils.isEmpty(code)){
                    ToastUtil.showToastShort("请输入验证码");
                }else{
                    iscodeok(userPhone,code);
                }

            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });


    }

    /**
     * Current countdown; replaced each time tvSmsCaptchaCountDown runs, and cancelled in onDestroy
     * and after a failed resend.
     */
    CountDownTimer timer;

    /**
     * 获取验证码对话框倒计时
     *
     * @param tv              点击对象控件
     * @param smsTime（秒）    倒计时的时间
     */
    public void tvSmsCaptchaCountDown(final TextView tv, int smsTime) {
        // Disables the text and drops its listener so it cannot be tapped while counting; onFinish
        // restores all three.
        tv.setOnClickListener(null);
        tv.setActivated(false);
        tv.setClickable(false);
        // Counts down smsTime seconds in one-second ticks; the label uses integer division, so
        // 59500 ms remaining shows as 59.
        timer=  new CountDownTimer(smsTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tv.setText(Html.fromHtml("<u>获取验证码</u>(" + millisUntilFinished / 1000 + ")"));
            }
            public void onFinish() {
                tv.setClickable(true);
                tv.setText(Html.fromHtml("<u>获取验证码</u>"));
                tv.setActivated(true);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RegularUtils.isMobile(userPhone)){
                            // Restarts the countdown before the request, so the text stays
                            // disabled while the new code is sent.
                            tvSmsCaptchaCountDown(tvGetCode,60);
                            getCode(userPhone);
                        }else{
                            ToastUtil.showToastShort("请输入正确的手机号码");
                        }

                    }
                });
            }
        };
        timer.start();
    }

private void getCode(String userPhone){
    String   passwordmd5= MD5.getMessageDigest(password.getBytes());
    App.getRetrofitUtil().getCode(this,userPhone,passwordmd5,nickname, gender, new BaseSubscriber<BeanMrsendCode>(this) {
        @Override
        public void onNext(BeanMrsendCode beanMrsendCode) {
            ToastUtil.showToastShort( beanMrsendCode.getMsgContent());
        }
        @Override
        public void onError(Throwable e) {
            // On a failed resend the countdown is stopped and onFinish is called directly, so the
            // send-code text becomes tappable again at once instead of after the remaining
            // seconds.
            super.onError(e);
            if (timer!=null){
                timer.cancel();
                timer.onFinish();
            }
        }
    });
}
    /**
     * 验证码有效验证
     * @param userPhone
     * @param code
     */
    public void iscodeok(final String userPhone, String code){
        App.getRetrofitUtil().checkCode(this,userPhone,code  , new BaseSubscriber<BeanMrsendCode>(this) {
            @Override
            public void onNext(BeanMrsendCode beanMrsendCode) {
                // Registration follows only a successful check; the token it returns is passed to
                // doRegister.
                regist( userPhone, beanMrsendCode.getToken());
            }
        });
    }

    /**
     * 注册
     * @param token
     * @param userPhone
     */
   private void regist(final String userPhone, String token){
       String passwordmd5= MD5.getMessageDigest(password.getBytes());
       App.getRetrofitUtil().doRegister(this,passwordmd5,nickname,gender,userPhone,token  ,new BaseSubscriber<BeanMrsendCode>(this) {
           @Override
           public void onNext(BeanMrsendCode beanMrsendCode) {
               ToastUtil.showToastShort( beanMrsendCode.getMsgContent());
               Intent intent  = new Intent();
               // Result 1 is the value RegisterActivity.onActivityResult waits for; it forwards
               // this Intent to its own caller.
               intent.putExtra("passWord", password);
               intent.putExtra("userName", userPhone);
               setResult(1,intent);
               finish();
           }
       });
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the screen is going away; onFinish then resets the text and
        // listener.
        if (timer!=null){
            timer.cancel();
            timer.onFinish();
        }
        super.onDestroy();
    }
}
