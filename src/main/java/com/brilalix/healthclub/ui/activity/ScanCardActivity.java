package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterScanCardAty;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice of the member card that pays a cart with its points. Extras: "data", the wallet
 * (BeanWallet JSON) already narrowed by GoodsPayActivity to the club's cards; "needPrice", the sum
 * to pay. Only cards whose remaining points (ordquotascope - ordquotanum) cover it are listed.
 * Tapping a card posts AdapterScanCardAty.TapEvent; "扫码支付" posts ScanCardActivity.TapEvent with
 * the chosen card and closes. SelectPayDialog listens for both.
 */
public class ScanCardActivity extends BaseAty {

    private RecyclerView mRecyclerView;
    private TextView mBtnScanPay;
    private AdapterScanCardAty mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mBtnScanPay = (TextView) findViewById(R.id.btn_scan_pay);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_card;
    }

    @Override
    public void initView() {
        setToolBarTitle("选择会员卡");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBtnScanPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeanWallet.CardListBean card = mAdapter.getSelectedCard();
                if (card == null) {
                    ToastUtil.showToastShort("请选择会员卡");
                    return;
                }
                App.getRxBusSingleton().send(new TapEvent(card));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String data = getIntent().getStringExtra("data");
        double needPrice = getIntent().getDoubleExtra("needPrice", 0);
        List<BeanWallet.CardListBean> cards = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            BeanWallet wallet = new Gson().fromJson(data, BeanWallet.class);
            if (wallet != null && wallet.getCardList() != null) {
                for (BeanWallet.CardListBean card : wallet.getCardList()) {
                    if (ArithmeticUtils.sub(card.getOrdquotascope(), card.getOrdquotanum()) >= needPrice) {
                        cards.add(card);
                    }
                }
            }
        }
        mAdapter = new AdapterScanCardAty(cards);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Posted on the RxBus by "扫码支付": the card choice is done. getData() is the chosen card.
     */
    public static class TapEvent {
        private final Object data;

        public TapEvent(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
