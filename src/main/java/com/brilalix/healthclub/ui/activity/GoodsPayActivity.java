/*
 * Checkout screen that lists the cart goods from a local DB helper and lets the user pick a
 * payment method: member card integral, Alipay, WeChat or ycoin. It submits the order through the
 * app's Retrofit client and, for Alipay and WeChat, finishes the payment in that SDK. initView
 * reads the intent extras, parses the wallet JSON into usable cards and builds the adapter; the
 * adapter's callbacks change the shared payType, mCardListBean and displayed price. Each order
 * response stores msgFlag and msgContent, which the Alipay handler and the WeChat broadcast
 * receiver check before reporting success. Outcomes appear on the rlRoot2 overlay through
 * paySucceed, payFailed or payUnKnow.
 */
package com.brilalix.healthclub.ui.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterGoodsPayAty;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanPay;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.common.beangson.DbBeanGoodsInfo;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.LoadingView;
import com.brilalix.healthclub.ui.weiget.dialog.SelectPayDialog;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.DbBeanGoodsInfoHelper;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.pay.PayResult;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.RequestListener;
import com.brilalix.volleykit.RequestParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPayActivity extends BaseAty implements View.OnClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.btn_pay)
    TextView mBtnPay;
    @Bind(R.id.btn_buy)
    TextView mBtnBuy;

    @Bind(R.id.rl_root1)
    RelativeLayout rlRoot1;
    @Bind(R.id.rl_root2)
    RelativeLayout rlRoot2;
    @Bind(R.id.load_view)
    LoadingView loadView;
    @Bind(R.id.tv_load)
    TextView tvLoad;
    @Bind(R.id.bt_go)
    Button btGo;
    @Bind(R.id.ll_bt_go)
    LinearLayout llBtGo;

    /**
     * Holds the payable price, the ycoin checkbox state and the selected pay type;
     * setActuallyPrice and the callbacks in initAdapter keep these in step with payType and the
     * cart total.
     */
    private AdapterGoodsPayAty mAdapter;
    /**
     * Cart rows for the current user, club and gtype. Positions index both this list and the
     * adapter, and the adapter's extra rows sit at list.size() and after.
     */
    private List<DbBeanGoodsInfo> list;
    /**
     * Wallet parsed from the "data" extra or from the wallet request; its card list keeps only
     * usable cards of this club.
     */
    private BeanWallet beanWallet;
    private String gtype;
    private String clubId;
    /**
     * Ycoin balance from the "ycointotal" extra, 0 when absent; it is compared with the cart total
     * to decide whether ycoin alone covers the order.
     */
    private double mTotalEbi;
    /**
     * Card charged for integral payment: the first usable card after filtering, or one picked in
     * the pay dialog.
     */
    private BeanWallet.CardListBean mCardListBean;
    private PayReq req;
    /**
     * Created when the activity object is constructed, registered in onCreate and detached in
     * onDestroy.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    private WXPayResultBroadcastReceiver wxPayResultBroadcastReceiver = null;
    private String token;
    private static final int SDK_PAY_FLAG = 1;
    private BeanPay mBeanWXPay = null;
    /**
     * msgFlag and msgContent hold the last order response. They are cleared when each order starts
     * and checked when an Alipay or WeChat result arrives, so success needs both the SDK result
     * and msgFlag "1".
     */
    private String msgFlag = "";
    private String msgContent = "";
    /**
     * -1 means no method; 0 is integral, 1 Alipay, 2 WeChat and 3 ycoin, matching the ordpaytype
     * strings sent by payGoods and payFood.
     */
    private int payType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which configures mRecyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver stays registered until onDestroy, so a WeChat result that arrives while the
        // SDK screen is in front is still delivered here.
        registerWXPayResultBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        unRegisterWXPayResultBroadcastReceiver();
        msgApi.detach();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads cart, wallet and adapter from the new intent, in the same order initView uses,
        // so a reused instance shows the new cart.
        initData(intent);
        initBeanWallet(intent.getStringExtra("data"));
        initAdapter();
    }

    @Override
    public void initView() {
        setToolBarTitle("支付");
        getToolbarLine().setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Order matters: initData sets clubId, which initBeanWallet uses to filter cards, and
        // initAdapter's initDefPayType reads the mCardListBean that initBeanWallet chose.
        initData(getIntent());
        initBeanWallet(getIntent().getStringExtra("data"));
        initAdapter();
    }


    /**
     * Left empty; loading is done by initData(Intent), called from initView and onNewIntent.
     */
    @Override
    public void initData() {

    }


    @Override
    @OnClick({R.id.btn_pay, R.id.btn_buy})
    public void onClick(View v) {
        // Reached through the Butter Knife binder's debounced listeners for btn_pay and btn_buy.
        switch (v.getId()) {
            case R.id.btn_buy:
                // btn_buy opens CaptureActivity without any cart or payment checks.
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_pay:
                // btn_pay checks in order: a non-empty cart, a chosen method and, for integral, a
                // card with enough remaining quota.
                if (list.size() == 0) {
                    Toast.makeText(v.getContext(), "没有购买商品!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (payType == -1) {
                    Toast.makeText(v.getContext(), "未选择支付方式!", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断是否是积分
                if (payType == 0) {
                    if (mCardListBean != null) {
                        // Remaining quota is ordquotascope minus ordquotanum. For example, scope
                        // 100 with 70 used leaves 30, which covers a price of 30 but not 30.5.
                        double ordmat = ArithmeticUtils.sub(mCardListBean.getOrdquotascope(), mCardListBean.getOrdquotanum());
                        if (ordmat >= mAdapter.getPrice()) {
                            pay();
                        } else {
                            Toast.makeText(v.getContext(), "会员卡积分不足!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(v.getContext(), "请选择会员卡", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Alipay, WeChat and ycoin go straight to pay(), and the order builders check the
                // method again there.
                pay();
                break;
        }
    }

    //支付宝
    public void pay(final String payInfo) {
        // PayTask.pay waits until the Alipay flow ends, so it runs on a new thread. The raw result
        // string goes back to mHandler under SDK_PAY_FLAG, and the UI is updated on the main
        // thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsPayActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void startWxPay(final BeanPay beanPay) {
        // Only copies the server's prepay fields into req; each caller runs sendPayReq right
        // afterwards to hand the request to WeChat.
        req = new PayReq();
        req.appId = beanPay.getAppid();
        req.partnerId = beanPay.getPartnerid();
        req.prepayId = beanPay.getPrepayid();
        req.packageValue = beanPay.getMpackage();
        req.nonceStr = beanPay.getNoncestr();
        req.timeStamp = beanPay.getTimestamp();
        req.sign = beanPay.getSign();
    }

    private void sendPayReq() {
        // When sendReq returns false, failure is shown at once and the overlay leaves its loading
        // state.
        if (!msgApi.sendReq(req)) {
            payFailed("支付失败");
        }
    }

    private void registerWXPayResultBroadcastReceiver() {
        // Repeated calls reuse the same receiver instance.
        if (wxPayResultBroadcastReceiver == null) {
            wxPayResultBroadcastReceiver = new WXPayResultBroadcastReceiver();
        }
        // Only senders holding the app's own signature permission reach it, so other apps cannot
        // report a payment.
        registerReceiver(wxPayResultBroadcastReceiver, new IntentFilter("WXPayFinish"), "com.brilalix.healthclub.permission.PAY_RESULT", null);
    }

    private void unRegisterWXPayResultBroadcastReceiver() {
        if (wxPayResultBroadcastReceiver != null) {
            unregisterReceiver(wxPayResultBroadcastReceiver);
        }
    }

    class WXPayResultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to -1 and is shown as failure. Codes other than 0, -1 and
            // -2 are ignored, which leaves the overlay loading.
            int errCode = intent.getIntExtra("errorCode", -1);
            switch (errCode) {
                case 0:
                    // Code 0 alone is not enough: the order response's msgFlag must also be "1",
                    // otherwise failure is shown with the server's message.
                    if (msgFlag.equals("1")) {
                        paySucceed();
                    } else {
                        payFailed("支付失败");
                        if (!TextUtils.isEmpty(msgContent))
                            Toast.makeText(mActivity, msgContent, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -1:
                    payFailed("支付失败");
                    break;
                case -2:
                    payFailed("支付取消");
                    break;
            }
        }
    }

    private void pay() {
        if (payType == 0) {
            // Integral payment requires the DB helper to report that every cart item allows it.
            if (!DbBeanGoodsInfoHelper.getInstance().isIntegralpay()) {
                Toast.makeText(mActivity, "购物车中包含不支持积分支付的商品，请移除或更换支付方式后再试。", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // goods_type_food orders go to payFood and every other gtype goes to payGoods; gtype comes
        // from the intent and must be non-null here.
        if (gtype.equals("goods_type_food")) {
            payFood();
        } else {
            payGoods();
        }
    }

    private void payGoods() {
        // Clears the previous response so a stale msgFlag cannot approve this payment.
        msgFlag = "";
        msgContent = "";
        // The body is built by hand. Two items give
        // {goods:[{"buynum":"2","goodsid":"a"},{"buynum":"1","goodsid":"b"}]}, with the outer key
        // unquoted.
        String foodmers = "{goods:";
        JSONArray beanGoodsList = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("buynum", String.valueOf(list.get(i).getCount()));
                jsonObject.put("goodsid", list.get(i).getGoodsid());
            } catch (JSONException e) {
                // A failed put is only logged, and the partly filled object is still added.
                e.printStackTrace();
            }
            beanGoodsList.put(jsonObject);
        }
        foodmers = foodmers + beanGoodsList.toString() + "}";
        String ordpaytype = "";
        String msorderid = "";

        // Integral orders send the card's ordno as msorderid; the other methods send it empty.
        if (payType == 0) {//积分
            if (mCardListBean == null) {
                Toast.makeText(mActivity, "请选择会员卡", Toast.LENGTH_SHORT).show();
                return;
            }
            ordpaytype = "integral";
            msorderid = mCardListBean.getOrdno();
        } else if (payType == 1) {
            ordpaytype = "alipay";
        } else if (payType == 2) {
            ordpaytype = "wechat";
        } else if (payType == 3 && mAdapter.getPrice() <= 0) {
            ordpaytype = "ycoin";
        } else {
            ToastUtil.showToastShort("未选择支付方式");
            return;
        }

        // The method is saved only after validation passes; initDefPayType reads it on the next
        // visit.
        SPUtils.putInt("default_type", payType);//保存默认支付习惯
        // Shows the result overlay in its loading state until paySucceed, payFailed or payUnKnow
        // replaces it.
        rlRoot2.setVisibility(View.VISIBLE);
        tvLoad.setText("");
        loadView.updateState(LoadingView.StateEnum.LOADING);
        App.getRetrofitUtil().getmGoodsPay(mActivity,
                SPUtils.getString("memid"), "", ordpaytype,
                mAdapter.getPrice(), msorderid,
                token, foodmers, new BaseSubscriber<BeanPay>(mActivity) {
                    @Override
                    public void onNext(BeanPay object) {
                        // A new token is requested after every order response, success or error,
                        // so a later attempt uses the refreshed token once that request returns.
                        getToken();
                        msgFlag = object.getMsgFlag();
                        msgContent = object.getMsgContent();
                        // Integral and ycoin orders finish on the server response alone. Alipay
                        // and WeChat continue in their SDKs and end in mHandler or the receiver.
                        if (payType == 0 || payType == 3) {
                            paySucceed();
                        } else if (payType == 1) {
                            // The response's ret value is the order string handed to PayTask.
                            pay(object.getRet());
                        } else if (payType == 2) {
                            startWxPay(object);
                            sendPayReq();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getToken();
                        // On error no SDK is started; the overlay switches straight to failure.
                        payFailed("支付失败");
                    }
                });
    }

    private void payFood() {
        // Same flow as payGoods, with three differences: items use the merid key under foodmers,
        // the ycoin amount upamt is sent, and the request goes to getmPay.
        msgFlag = "";
        msgContent = "";
        // For example, one item with count 1 gives {foodmers:[{"buynum":"1","merid":"m"}]}.
        String foodmers = "{foodmers:";
        JSONArray beanGoodsList = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("buynum", String.valueOf(list.get(i).getCount()));
                jsonObject.put("merid", list.get(i).getGoodsid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beanGoodsList.put(jsonObject);
        }
        foodmers = foodmers + beanGoodsList.toString() + "}";
        String ordpaytype = "";
        String msorderid = "";

        if (payType == 0) {//积分
            if (mCardListBean == null) {
                Toast.makeText(mActivity, "请选择会员卡", Toast.LENGTH_SHORT).show();
                return;
            }
            ordpaytype = "integral";
            msorderid = mCardListBean.getOrdno();
        } else if (payType == 1) {
            ordpaytype = "alipay";
        } else if (payType == 2) {
            ordpaytype = "wechat";
        } else if (payType == 3 && mAdapter.getPrice() <= 0) {
            ordpaytype = "ycoin";
        } else {
            ToastUtil.showToastShort("未选择支付方式");
            return;
        }
        SPUtils.putInt("default_type", payType);//保存默认支付习惯
        // upamt is the ycoin amount applied to the order and stays 0 when the ycoin box is
        // unchecked.
        double upamt = 0.0;
        if (mAdapter.isIcCheckYcoin()) {
            if (!DbBeanGoodsInfoHelper.getInstance().isYcoinpay()) {
                Toast.makeText(mActivity, "购物车中包含不支持羿币支付的商品，请移除或取消羿币抵现后再试。", Toast.LENGTH_SHORT).show();
                return;
            }
            // A price of 0 means ycoin covers the whole total, so only the total is spent;
            // otherwise the entire balance is used. With a total of 50, a balance of 60 gives
            // upamt 50, and a balance of 20 gives upamt 20.
            if (mAdapter.getPrice() == 0) {
                upamt = DbBeanGoodsInfoHelper.getInstance().getPrice();
            } else {
                upamt = mTotalEbi;
            }
        }

        rlRoot2.setVisibility(View.VISIBLE);
        tvLoad.setText("");
        loadView.updateState(LoadingView.StateEnum.LOADING);
        App.getRetrofitUtil().getmPay(mActivity, SPUtils.getString("memid"), "",
                ordpaytype, mAdapter.getPrice(),
                upamt, msorderid, token, foodmers, new BaseSubscriber<BeanPay>(mActivity) {
                    @Override
                    public void onNext(BeanPay object) {
                        getToken();
                        msgFlag = object.getMsgFlag();
                        msgContent = object.getMsgContent();
                        if (payType == 0 || payType == 3) {
                            paySucceed();
                        } else if (payType == 1) {
                            pay(object.getRet());
                        } else if (payType == 2) {
                            startWxPay(object);
                            sendPayReq();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getToken();
                        payFailed("支付失败");
                    }
                });
    }

    private void paySucceed() {
        // Clears this user's cart for the club because the order has been placed.
        DbBeanGoodsInfoHelper.getInstance().deleteAll(SPUtils.getString("userId"), clubId);
        loadView.updateState(LoadingView.StateEnum.LOAD_SUCCESS);
        tvLoad.setText("支付成功");
        btGo.setText("完成");
        showButtonAnimal();
        // Each result installs a new listener, so only the latest outcome's action runs.
        btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideButtonAnimal();
                // Food orders return to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops the
                // screens above it, and pass jump_key. Other orders only close this screen.
                if (gtype.equals("goods_type_food")) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(GoodsPayActivity.this, HomeActivity.class);
                    intent.putExtra("jump_key", 773);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    private void payFailed(String message) {
        loadView.updateState(LoadingView.StateEnum.LOAD_FAILED);
        tvLoad.setText(message);
        btGo.setText("返回");
        showButtonAnimal();
        // Dismissing removes its own listener and hides the overlay but leaves the cart intact, so
        // the user can pay again.
        btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btGo.setOnClickListener(null);
                hideButtonAnimal();
                rlRoot2.setVisibility(View.GONE);
            }
        });
    }

    private void payUnKnow(String message) {
        // Like payFailed, but loadView keeps its current state and the cart is kept, because the
        // outcome is still pending.
        tvLoad.setText(message);
        btGo.setText("返回");
        showButtonAnimal();
        btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btGo.setOnClickListener(null);
                hideButtonAnimal();
                rlRoot2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {

                        // PayResult parses the raw Alipay string. Any exception while handling it
                        // is only logged and leaves the overlay as it was.
                        PayResult payResult = new PayResult((String) msg.obj);
                        if (payResult != null) {
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //验证返回的flag
                                if (msgFlag.equals("1")) {
                                    // As with WeChat, status 9000 counts as success only when the
                                    // order response's msgFlag was "1".
                                    paySucceed();
                                } else {
                                    payFailed("支付失败");
                                    if (!TextUtils.isEmpty(msgContent))
                                        Toast.makeText(mActivity, msgContent, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // "8000"代表支付结果还在等待确认
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    payUnKnow("请联系商家确实支付结果");
                                    Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                                } else {
                                    // "6001"为用户取消，其他值为支付失败
                                    if (TextUtils.equals(resultStatus, "6001")) {
                                        payFailed("支付取消");
                                    } else {
                                        payFailed("支付失败");
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showButtonAnimal() {
        // Fades llBtGo in over 1000 ms; only alpha changes, and visibility is untouched.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llBtGo, "alpha", 0.0f, 1.0f);
        animator.setDuration(1000);
        animator.start();
    }

    private void hideButtonAnimal() {
        // Fades llBtGo out over 1000 ms, the reverse of showButtonAnimal.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llBtGo, "alpha", 1.0f, 0.0f);
        animator.setDuration(1000);
        animator.start();
    }


    private void initBeanWallet(String flag) {
        // Starts from an empty wallet so beanWallet is non-null even for blank data; flag itself
        // must be non-null.
        beanWallet = new BeanWallet();
        if (!flag.isEmpty()) {
            Gson gson = new Gson();
            beanWallet = gson.fromJson(flag, BeanWallet.class);
            // The order list is replaced with an empty one; only cards are used on this screen.
            beanWallet.setCorderList(new ArrayList<>());
            new ArrayList<>();
            if (beanWallet.getMsgFlag().equals("1")) {
                if (beanWallet.getCardList() != null && beanWallet.getCardList().size() > 0) {
                    List<BeanWallet.CardListBean> cardListBeen = beanWallet.getCardList();
                    // 只保留本俱乐部且还有剩余积分的会员卡
                    for (int i = 0; i < cardListBeen.size(); i++) {
                        // Drops cards of other clubs and cards with no remaining quota. After each
                        // remove, later cards shift down, so i-- rechecks the same index. For
                        // [other club, this club 10 of 10 used, this club 3 of 10 used], the first
                        // two are dropped and the last, with 7 left, stays.
                        if (!cardListBeen.get(i).getClubid().equals(clubId)) {
                            cardListBeen.remove(i);
                            i--;
                        } else if ((cardListBeen.get(i).getOrdquotascope() - cardListBeen.get(i).getOrdquotanum()) == 0) {
                            cardListBeen.remove(i);
                            i--;
                        }
                    }
                    beanWallet.setCardList(cardListBeen);
                    // The first surviving card becomes the default, and mCardListBean is cleared
                    // when none survive. A null or empty card list from the server leaves the
                    // previous card in place.
                    if (beanWallet.getCardList().size() > 0) {
                        mCardListBean = beanWallet.getCardList().get(0);
                    } else {
                        mCardListBean = null;
                    }
                }
            } else {
                // When msgFlag is not "1", only the server message is shown and the cards stay as
                // they were.
                Toast.makeText(mActivity, beanWallet.getMsgContent(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initData(Intent flag) {
        clubId = flag.getStringExtra("clubid");
        gtype = flag.getStringExtra("gtype");
        // A missing ycointotal counts as 0.
        mTotalEbi = flag.getDoubleExtra("ycointotal", 0);
        try {
            // A failed lookup is only logged and list keeps its previous value, which is null
            // before the first successful load.
            list = DbBeanGoodsInfoHelper.getInstance().find(SPUtils.getString("userId"), clubId, gtype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests the token the order calls send. It arrives asynchronously, so token can still
        // be unset if the user pays at once.
        getToken();
    }

    private void initDefPayType() {
        // Saved choices 1 and 2 are kept. Saved -1, 0 and 3 become integral when there is a card
        // and the cart allows integral, otherwise -1. For example, saved 3 with a usable card
        // gives 0, and saved 0 with no card gives -1.
        payType = SPUtils.getInt("default_type", -1);//读取默认支付习惯
        //判断是羿币还是积分
        if (payType == -1 || payType == 3 || payType == 0) {//默认或者选择积分
            if (mCardListBean != null) {//有积分卡
                //选择支持积分支付，就选择积分
                if (DbBeanGoodsInfoHelper.getInstance().isIntegralpay()) {
                    payType = 0;
                } else {
                    payType = -1;
                }

            } else {
                payType = -1;
            }

        }
    }

    private void initAdapter() {
        initDefPayType();
        // The adapter receives the cart, the DB total, the resolved payType and gtype. Its
        // overridden callbacks write back into this activity's payType and mCardListBean and
        // recompute the price.
        mAdapter = new AdapterGoodsPayAty(this, list, DbBeanGoodsInfoHelper.getInstance().getPrice(), payType, gtype) {
            @Override
            public void deleteDialog(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void selectPayDialog() {

                // Opened with the current payType; its overrides report the user's choices back
                // here.
                new SelectPayDialog(GoodsPayActivity.this.mActivity, GoodsPayActivity.this.payType) {
                    @Override
                    public void setCouponText(TextView bt_pay_type) {
                        if (GoodsPayActivity.this.mCardListBean != null) {
                            bt_pay_type.setBackground(GoodsPayActivity.this.getResources().getDrawable(R.drawable.button_select_card_selected));
                            bt_pay_type.setText(GoodsPayActivity.this.mCardListBean.getCoursename());
                        } else {
                            bt_pay_type.setBackground(GoodsPayActivity.this.getResources().getDrawable(R.drawable.button_select_card_unselected));
                            bt_pay_type.setText("未选择会员卡");
                        }
                    }

                    @Override
                    public void setCouponListener(View v) {
                        // The card list opens only when every cart item allows integral.
                        if (DbBeanGoodsInfoHelper.getInstance().isIntegralpay()) {
                            getCoupon(v);
                        }
                    }

                    @Override
                    public Boolean selectPayType(View v, int mpayType) {
                        GoodsPayActivity.this.payType = mpayType;
                        // Returns false when the choice is replaced rather than applied. Here
                        // integral is chosen with no card although the cart allows it. payType
                        // falls back to ycoin (3) when ycoin is checked and the balance covers the
                        // total, otherwise to -1, and the card list opens.
                        if (GoodsPayActivity.this.payType == 0 && GoodsPayActivity.this.mCardListBean == null
                                && DbBeanGoodsInfoHelper.getInstance().isIntegralpay()) {
                            if (mAdapter.isIcCheckYcoin()
                                    && GoodsPayActivity.this.mTotalEbi >= DbBeanGoodsInfoHelper.getInstance().getPrice())
                                GoodsPayActivity.this.payType = 3;
                            else
                                GoodsPayActivity.this.payType = -1;
                            mAdapter.setPayType(GoodsPayActivity.this.payType);
                            mAdapter.notifyItemChanged(GoodsPayActivity.this.list.size() + 1);
                            getCoupon(v);
                            setActuallyPrice();
                            return false;
                        } else if (GoodsPayActivity.this.payType == 0 && !DbBeanGoodsInfoHelper.getInstance().isIntegralpay()) {
                            //判断是否支持积分支付
                            Toast.makeText(v.getContext(), "购物车中包含不支持积分支付的商品，请移除或更换支付方式后再试。", Toast.LENGTH_SHORT).show();
                            // The cart does not allow integral, so the card is dropped and payType
                            // falls back the same way, without opening the card list.
                            GoodsPayActivity.this.mCardListBean = null;
                            if (mAdapter.isIcCheckYcoin()
                                    && GoodsPayActivity.this.mTotalEbi >= DbBeanGoodsInfoHelper.getInstance().getPrice())
                                GoodsPayActivity.this.payType = 3;
                            else
                                GoodsPayActivity.this.payType = -1;
                            mAdapter.setPayType(GoodsPayActivity.this.payType);
                            mAdapter.notifyItemChanged(GoodsPayActivity.this.list.size() + 1);
                            setActuallyPrice();
                            return false;
                        } else {
                            mAdapter.setPayType(GoodsPayActivity.this.payType);
                            mAdapter.notifyItemChanged(GoodsPayActivity.this.list.size() + 1);
                            // Picking integral, Alipay or WeChat while the balance alone covers
                            // the total unchecks ycoin, so the full total is charged by that
                            // method. With a total of 40 and a balance of 50, choosing WeChat
                            // gives a price of 40.
                            if ((GoodsPayActivity.this.payType == 0 || GoodsPayActivity.this.payType == 1 || GoodsPayActivity.this.payType == 2)
                                    && GoodsPayActivity.this.mTotalEbi >= DbBeanGoodsInfoHelper.getInstance().getPrice()
                                    ) {
                                mAdapter.setIcCheckYcoin(false);
                            }
                            setActuallyPrice();
                        }
                        return true;
                    }

                    @Override
                    public void setCardListBean(BeanWallet.CardListBean bean) {
                        // Picking a card always switches payType to integral.
                        GoodsPayActivity.this.payType = 0;
                        mAdapter.setPayType(GoodsPayActivity.this.payType);
                        mAdapter.notifyItemChanged(GoodsPayActivity.this.list.size() + 1);
                        GoodsPayActivity.this.mCardListBean = bean;
                    }
                }.createDialog();
            }

            @Override
            public void addDbBeanGoodsInfo(View v, int position) {
                // Adds one to the stored count for this row's id, then refreshes the row and the
                // price.
                DbBeanGoodsInfoHelper.getInstance().update(GoodsPayActivity.this.list.get(position).getId(), 1);
                notifyItemChanged(position);
                setActuallyPrice();
            }

            @Override
            public void removedDbBeanGoodsInfo(View v, int position) {
                // A count of 1 is never lowered to 0; the delete dialog is offered instead.
                if (GoodsPayActivity.this.list.get(position).getCount() != 1) {
                    DbBeanGoodsInfoHelper.getInstance().update(GoodsPayActivity.this.list.get(position).getId(), -1);
                    notifyItemChanged(position);
                    // The lower total may now be covered by ycoin, which switches payType to 3
                    // when ycoin is checked.
                    if (mAdapter.isIcCheckYcoin()
                            && GoodsPayActivity.this.mTotalEbi >= DbBeanGoodsInfoHelper.getInstance().getPrice()) {
                        GoodsPayActivity.this.payType = 3;
                    }
                    setPayType(GoodsPayActivity.this.payType);
                    notifyItemChanged(GoodsPayActivity.this.list.size() + 1);
                    setActuallyPrice();
                } else {
                    showDeleteDialog(position);
                }
            }

            @Override
            public void onYcoinCheck(boolean ck) {
                // Unchecking never resets payType; checking switches it to 3 only when the balance
                // covers the total.
                if (ck && GoodsPayActivity.this.mTotalEbi >= DbBeanGoodsInfoHelper.getInstance().getPrice()) {
                    GoodsPayActivity.this.payType = 3;
                }
                setPayType(GoodsPayActivity.this.payType);
                notifyItemChanged(GoodsPayActivity.this.list.size() + 1);
                setActuallyPrice();
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmTotalEbi(mTotalEbi);
        // The first price calculation is posted so it runs on a later pass of the main thread,
        // after this setup and setmTotalEbi have finished.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                setActuallyPrice();
            }
        });
    }

    private void getCoupon(View v) {
        // With no usable card cached, the wallet is fetched for this memid and filtered before
        // ScanCardActivity opens; otherwise the cached wallet is sent directly. Both paths pass
        // the wallet as JSON in "data" and the current price in "needPrice".
        if (beanWallet.getCardList() == null || beanWallet.getCardList().isEmpty()) {
            App.getRequestInstance().
                    post(Constant.SERVER_URL + "efithealth2/mwallet.do", v.getContext(),
                            new RequestParams("memid", SPUtils.getString("memid")),
                            new RequestListener() {
                                @Override
                                public void requestSuccess(String s) {
                                    initBeanWallet(s);
                                    Intent intent = new Intent();
                                    intent.putExtra("data", new Gson().toJson(beanWallet));
                                    intent.putExtra("needPrice", mAdapter.getPrice());
                                    intent.setClass(v.getContext(), ScanCardActivity.class);
                                    v.getContext().startActivity(intent);


                                }

                                @Override
                                public void requestError(VolleyError volleyError, String s) {
                                    // Request errors only show the message, and no screen opens.
                                    Toast.makeText(v.getContext(), s, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void noInternet(VolleyError volleyError, String s) {
                                    Toast.makeText(v.getContext(), s, Toast.LENGTH_SHORT).show();
                                }
                            });
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", new Gson().toJson(beanWallet));
            intent.putExtra("needPrice", mAdapter.getPrice());
            intent.setClass(v.getContext(), ScanCardActivity.class);
            v.getContext().startActivity(intent);
        }
    }

    private void showDeleteDialog(int position) {
        // The id is read before the dialog opens, and the DB delete on confirm uses it.
        final String id = list.get(position).getId();
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setCancelable(true);
        dialog.setTitle("提示");
        dialog.setMessage("删除该商品");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the item from both the DB and the in-memory list, then reloads the whole
                // adapter because the positions of later rows shift.
                DbBeanGoodsInfoHelper.getInstance().delete(id);
                list.remove(position);
                if (mAdapter.isIcCheckYcoin()
                        && mTotalEbi >= DbBeanGoodsInfoHelper.getInstance().getPrice()) {
                    payType = 3;
                }
                mAdapter.setPayType(payType);
                mAdapter.notifyDataSetChanged();
                setActuallyPrice();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void getToken() {
        // The request runs on the io scheduler and results arrive on the main thread. Errors are
        // ignored and the previous token is kept.
        Observable<JsonObject> meObservable = App.getRetrofitUtil().getRetrofit().getToken();
        meObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        // This local msgFlag is separate from the field of the same name, so the
                        // stored order response is not touched.
                        String msgFlag = s.get("msgFlag").getAsString();
                        Log.e("getToken", "msgFlag: " + msgFlag);
                        if ("1".equals(msgFlag)) {
                            token = s.get("token").getAsString();
                        } else {
                            Toast.makeText(mActivity, s.get("msgContent").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setActuallyPrice() {
        // Ycoin checked with a balance strictly above the total gives a price of 0. Ycoin checked
        // otherwise gives ArithmeticUtils.sub of the total and the balance. Unchecked gives the
        // full total. For example, with a total of 50, a balance of 60 gives 0, while a balance of
        // exactly 50 takes the sub branch.
        if (mAdapter.isIcCheckYcoin()) {
            if (mTotalEbi > DbBeanGoodsInfoHelper.getInstance().getPrice()) {
                mAdapter.setPrice(0);
                // Position list.size() is the row after the last cart item, refreshed after each
                // price change.
                mAdapter.notifyItemChanged(list.size());
            } else {
                mAdapter.setPrice(ArithmeticUtils.sub(DbBeanGoodsInfoHelper.getInstance().getPrice(), mTotalEbi));
                mAdapter.notifyItemChanged(list.size());
            }
        } else {
            mAdapter.setPrice(DbBeanGoodsInfoHelper.getInstance().getPrice());
            mAdapter.notifyItemChanged(list.size());
        }
        if (gtype.equals("goods_type_food")) {
            // Food orders also refresh position list.size() + 2, because that row depends on the
            // price too.
            mAdapter.notifyItemChanged(list.size() + 2);
        }
    }
}
