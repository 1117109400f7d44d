/*
 * Takes one course order from its intent extras, lets the user pick Alipay or WeChat, asks the
 * server through getmPay for the payment data under a one-time token, and hands that data to the
 * chosen payment SDK. Alipay answers on a worker thread that posts its result to mHandler, and
 * WeChat answers through the "WXPayFinish" broadcast caught by WXPayResultBroadcastReceiver. Both
 * paths end in paySucceed or payFailed, which share the status text, the button state and the paid
 * flag. A fresh token is fetched at start and again after every getmPay answer, success or error,
 * so the next attempt has one ready.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanPay;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.pay.PayResult;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 课程支付: pays the course order "ordno" of "totlePrice" with Alipay or WeChat (RU.getmPay).
 * Paid: RESULT_OK (CourseBuyActivity's request 514 then closes it), and jump_key 770 (private course)
 * goes on to ReservationActivity with the same extras. Closing sends TapEvent(ordno) on the RxBus so
 * CourseBuyActivity reloads the order.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the Alipay result message; handleMessage drops any message with another what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private TextView tvCourseName;
    private TextView tvOrdno;
    private TextView tvPrice;
    private RadioGroup rgPayType;
    private TextView tvPayStatus;
    private TextView btnPay;

    private String ordno;
    private String totlePrice;
    private int jumpKey;
    /**
     * One-time token sent with getmPay. It starts empty, and getToken uses that to tell when the
     * first token has arrived and the button may be enabled.
     */
    private String token = "";
    /**
     * Set by paySucceed; from then on onClick ignores taps even if the button is enabled.
     */
    private boolean paid = false;
    /**
     * Created without an app id in onCreate; the id from each server answer is registered just
     * before the WeChat request is sent.
     */
    private IWXAPI msgApi;
    private WXPayResultBroadcastReceiver wxPayResultBroadcastReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("支付");
        tvCourseName = (TextView) findViewById(R.id.tv_pay_coursename);
        tvOrdno = (TextView) findViewById(R.id.tv_pay_ordno);
        tvPrice = (TextView) findViewById(R.id.tv_pay_price);
        rgPayType = (RadioGroup) findViewById(R.id.rg_pay_type);
        tvPayStatus = (TextView) findViewById(R.id.tv_pay_status);
        btnPay = (TextView) findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
        // the order is paid with a one-time token: the button waits for the first one
        btnPay.setEnabled(false);

        ordno = getIntent().getStringExtra("ordno");
        totlePrice = getIntent().getStringExtra("totlePrice");
        // Is -1 when the extra is absent, so only a caller that passes 770 gets the jump to
        // ReservationActivity.
        jumpKey = getIntent().getIntExtra("jump_key", -1);
        String coursename = getIntent().getStringExtra("coursename");
        if (!TextUtils.isEmpty(coursename)) {
            tvCourseName.setText(coursename);
        }
        tvOrdno.setText("订单编号: " + (ordno == null ? "" : ordno));
        tvPrice.setText("¥" + (totlePrice == null ? "" : totlePrice));

        msgApi = WXAPIFactory.createWXAPI(this, null);
        wxPayResultBroadcastReceiver = new WXPayResultBroadcastReceiver();
        // the result comes from inside the app (the WeChat pay callback screen); before API 33 the
        // signature permission keeps other apps from sending it
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wxPayResultBroadcastReceiver, new IntentFilter("WXPayFinish"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayResultBroadcastReceiver, new IntentFilter("WXPayFinish"), "com.brilalix.healthclub.permission.PAY_RESULT", null);
        }
        getToken();
    }

    @Override
    public void onClick(View v) {
        // Taps after a successful payment are ignored, because paid is never reset while this
        // screen lives.
        if (v.getId() != R.id.btn_pay || paid) {
            return;
        }
        String paytype;
        if (rgPayType.getCheckedRadioButtonId() == R.id.rb_pay_alipay) {
            paytype = "alipay";
        } else if (rgPayType.getCheckedRadioButtonId() == R.id.rb_pay_wechat) {
            paytype = "wechat";
        } else {
            ToastUtil.showToastShort("未选择支付方式");
            return;
        }
        // A missing or non-numeric totlePrice makes parseDouble throw (NullPointerException or
        // NumberFormatException, both RuntimeExceptions). That leaves payamt at 0, and the request
        // still goes out; "99.00" would give 99.0.
        double payamt = 0;
        try {
            payamt = Double.parseDouble(totlePrice);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Stays disabled until payFailed runs or the screen closes, so a second request cannot
        // start while the first is open.
        btnPay.setEnabled(false);
        tvPayStatus.setText("支付中...");
        // Effectively final copy of the chosen type, so the anonymous subscriber can read it.
        final String type = paytype;
        App.getRetrofitUtil().getmPay(this, SPUtils.getString("memid"), ordno, paytype, payamt, 0,
                "", token, "", new BaseSubscriber<BeanPay>(this) {
                    @Override
                    public void onNext(BeanPay beanPay) {
                        // The token just sent is spent, so a new one is fetched for a retry.
                        // Because token is no longer empty, this fetch does not re-enable the
                        // button itself.
                        getToken();
                        if ("alipay".equals(type)) {
                            // For Alipay the server returns the whole signed order string in ret,
                            // and it is passed to the SDK unchanged.
                            alipay(beanPay.getRet());
                        } else {
                            PayReq req = new PayReq();
                            req.appId = beanPay.getAppid();
                            req.partnerId = beanPay.getPartnerid();
                            req.prepayId = beanPay.getPrepayid();
                            req.packageValue = beanPay.getMpackage();
                            req.nonceStr = beanPay.getNoncestr();
                            req.timeStamp = beanPay.getTimestamp();
                            req.sign = beanPay.getSign();
                            msgApi.registerApp(beanPay.getAppid());
                            // False means the request was not handed to WeChat, so the failure is
                            // shown at once instead of waiting for the WXPayFinish broadcast.
                            if (!msgApi.sendReq(req)) {
                                payFailed("支付失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A new token is fetched on error too, so a retry does not reuse the one
                        // just sent.
                        getToken();
                        payFailed("支付失败");
                    }
                });
    }

    //支付宝
    private void alipay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(PayActivity.this).pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posts the raw result string back to the main thread, where mHandler can touch
                // the views.
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage may update the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            // PayResult parses the raw SDK string, and only its status code decides the outcome.
            String resultStatus = new PayResult((String) msg.obj).getResultStatus();
            // 9000 支付成功, 8000 等待确认, 6001 用户取消, 其他为失败
            if (TextUtils.equals(resultStatus, "9000")) {
                paySucceed();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                // 8000 is not counted as paid: the button is re-enabled and the screen stays open.
                payFailed("支付结果确认中");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                payFailed("支付取消");
            } else {
                payFailed("支付失败");
            }
        }
    };

    class WXPayResultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Is -1 when the extra is missing, which falls into the generic failure branch; 0
            // means success and -2 means cancel.
            int errCode = intent.getIntExtra("errorCode", -1);
            if (errCode == 0) {
                paySucceed();
            } else if (errCode == -2) {
                payFailed("支付取消");
            } else {
                payFailed("支付失败");
            }
        }
    }

    private void paySucceed() {
        paid = true;
        tvPayStatus.setText("支付成功");
        ToastUtil.showToastShort("支付成功");
        // Set before finish, so the caller receives RESULT_OK even when ReservationActivity is
        // opened first.
        setResult(RESULT_OK);
        if (jumpKey == 770) {
            Intent intent = new Intent(this, ReservationActivity.class);
            // Copies every extra of this screen's intent, so the reservation screen gets
            // coursename, totlePrice, jump_key and the rest, plus orderid.
            intent.putExtras(getIntent());
            intent.putExtra("orderid", ordno);
            startActivity(intent);
        }
        finish();
    }

    private void payFailed(String message) {
        tvPayStatus.setText(message);
        ToastUtil.showToastShort(message);
        // Re-enabling here is what allows a retry, and the next tap sends whatever token getToken
        // last stored.
        btnPay.setEnabled(true);
    }

    private void getToken() {
        App.getRetrofitUtil().getToken(this, new BaseSubscriber<JsonObject>(this) {
            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    // Only the first token enables the button. Later tokens just replace it and
                    // leave the button state to payFailed.
                    if (TextUtils.isEmpty(token)) {
                        btnPay.setEnabled(true);
                    }
                    // If the "token" key is missing, this line throws and the exception is
                    // swallowed, so the previous token stays in place.
                    token = jsonObject.get("token").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finish() {
        RxBus rxBus = App.getRxBusSingleton();
        // Sent on every exit, paid or not, but only when an order number exists and the bus has a
        // subscriber.
        if (!TextUtils.isEmpty(ordno) && rxBus.hasObservers()) {
            rxBus.send(new TapEvent(ordno));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(wxPayResultBroadcastReceiver);
        // Releases the WeChat API object created in onCreate.
        msgApi.detach();
        super.onDestroy();
    }

    /**
     * Sent on the RxBus when the payment screen closes: the order it was about.
     */
    public static class TapEvent {
        private final String ordno;

        public TapEvent(String ordno) {
            this.ordno = ordno;
        }

        public String getOrdno() {
            return ordno;
        }
    }
}
