/*
 * Shows the member's card wallet as a vertical list loaded from the server, and can serve as a
 * card picker for an order. onCreate binds views, reads the caller's "from" tag, sets up the list,
 * then requests the wallet for the stored member id; the adapter is built only when the response
 * arrives. When opened from CardOrderFragment, tapping a card posts a CardChooseEvent with that
 * card's order number on the shared RxBus and closes the screen.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterMyCard;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

/**
 * 我的会员卡 卡包
 */

public class MyCardActivity extends BaseAty {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AdapterMyCard mAdapter;
    private String from;
    private RxBus mRxBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        mRxBus = App.getRxBusSingleton();
        initView();
        initData();

        // When san2order is true, the order list is launched on top of this screen straight away.
        boolean san2order = getIntent().getBooleanExtra("san2order", false);
        if (san2order) {
            startActivity(new Intent(this, OrderListActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_card;
    }

    @Override
    public void initView() {
        setToolBarTitle("会员卡");
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
        // The adapter and click listener are created inside onNext, so until the response arrives
        // the list has no adapter and taps do nothing.
        App.getRetrofitUtil().getBeanWalletList(mActivity, SPUtils.getString("memid"), new BaseSubscriber<BeanWallet>(mActivity) {
            @Override
            public void onNext(final BeanWallet beanWallet) {
                mAdapter = new AdapterMyCard(mActivity, beanWallet);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnCardItemClickListener(new AdapterMyCard.OnCardItemClickListener() {
                    @Override
                    public void onCardItemClick(View view, BeanWallet.CardListBean cardListBean) {
                        // Taps are ignored for any other caller; the isEmpty check covers a
                        // missing "from" extra before equals is called.
                        if (!TextUtils.isEmpty(from) && from.equals("CardOrderFragment")) {
                            CardChooseEvent event = new CardChooseEvent();
                            event.setOrdno(cardListBean.getOrdno());
                            // The event is sent only if something is subscribed, but the screen
                            // closes either way.
                            if (mRxBus.hasObservers()) {
                                mRxBus.send(event);
                            }
                            finish();
                        }
                    }
                });
            }
        });

    }


    /**
     * Carries the chosen card's order number to whatever listens on the bus.
     */
    public static class CardChooseEvent {
        String ordno;

        public String getOrdno() {
            return ordno;
        }

        public void setOrdno(String ordno) {
            this.ordno = ordno;
        }
    }
}
