/*
 * Abstract bottom dialog for choosing a payment type, held in mPayType: tag 0 is the coupon row, 1
 * the ali row and 2 the wechat row. Subclasses supply the coupon text, the coupon click behaviour,
 * storage of a chosen card and a selectPayType decision; a true result closes the dialog after a
 * 300 ms delay. createDialog builds and shows the dialog and listens on the app RxBus while it is
 * open. A card tap event selects the coupon row and stores the card, and a scan event closes the
 * dialog; the bus subscriptions are released on dismiss.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterScanCardAty;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.ui.activity.ScanCardActivity;
import com.brilalix.healthclub.utils.rx.RxBus;

import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public abstract class SelectPayDialog {

    private Dialog dialog = null;
    private ImageView mCouponImageView;
    private ImageView mWechatImageView;
    private ImageView mAliImageView;
    private Context mContext;
    /**
     * Starts at the constructor's payType and is overwritten by row taps and by card events.
     */
    private int mPayType;
    private CompositeSubscription subscriptions;

    public SelectPayDialog(Context context, int payType) {
        this.mContext = context;
        this.mPayType = payType;
    }

    private View.OnClickListener selectPayTypeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The tag set in createDialog identifies the row, and the three indicators are
            // recomputed from it, so tags 0, 1 and 2 each leave exactly one selected.
            mPayType = (int) v.getTag();
            mCouponImageView.setSelected(mPayType == 0);
            mWechatImageView.setSelected(mPayType == 2);
            mAliImageView.setSelected(mPayType == 1);

            // The subclass decides whether this choice ends selection; only a true result
            // schedules the close.
            if (selectPayType(v, mPayType)) {
                dismiss();
            }
        }
    };

    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Message 0 is the delayed close request posted by dismiss.
            if (msg.what == 0) {
                dialog.dismiss();
            }
        }

        ;
    };

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // The close is delayed 300 ms, so the updated indicator stays visible briefly; a
            // dialog that is null or not showing is left alone.
            mHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    public abstract Boolean selectPayType(View v, int payType);

    public abstract void setCouponText(TextView tvIntegral);

    public abstract void setCouponListener(View view);

    public abstract void setCardListBean(BeanWallet.CardListBean cardListBean);

    /**
     * Must be called to build and show the dialog; each call creates a new Dialog and a new
     * subscription set.
     */
    public void createDialog() {
        dialog = new Dialog(mContext, R.style.PayDialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.dialog_select_pay, null);
        RelativeLayout mCouponLayout = (RelativeLayout) root.findViewById(R.id.coupon_layout);
        RelativeLayout mWechatLayout = (RelativeLayout) root.findViewById(R.id.wechat_layout);
        RelativeLayout mAliLayout = (RelativeLayout) root.findViewById(R.id.ali_layout);
        mCouponImageView = (ImageView) root.findViewById(R.id.iv_right_coupon);
        mWechatImageView = (ImageView) root.findViewById(R.id.iv_right_wechat);
        mAliImageView = (ImageView) root.findViewById(R.id.iv_right_ali);
        TextView bCoupon = (TextView) root.findViewById(R.id.b_coupon);
        setCouponText(bCoupon);
        RxBus _rxBus = App.getRxBusSingleton();
        subscriptions = new CompositeSubscription();
        // publish() holds off the bus subscription until connect(), so the handler below is
        // attached before any event can arrive.
        ConnectableObservable<Object> tapEventEmitter = _rxBus.asObservable().publish();

        subscriptions.add(tapEventEmitter.subscribe(event -> {
            if (event instanceof AdapterScanCardAty.TapEvent) {//优惠券
                AdapterScanCardAty.TapEvent tapEventCard = (AdapterScanCardAty.TapEvent) event;
                // A card event with data switches to the coupon type (0), hands the card to the
                // subclass, then refreshes the coupon text and all three indicators.
                if (tapEventCard.getData() != null) {
                    mPayType = 0;
                    setCardListBean(tapEventCard.getData());
                    setCouponText(bCoupon);
                    mCouponImageView.setSelected(mPayType == 0);
                    mWechatImageView.setSelected(mPayType == 2);
                    mAliImageView.setSelected(mPayType == 1);
                }
            } else if (event instanceof ScanCardActivity.TapEvent) {//扫码支付
                ScanCardActivity.TapEvent tapEvent = (ScanCardActivity.TapEvent) event;
                // A scan event with data closes the dialog at once, without the 300 ms delay used
                // for row taps.
                if (tapEvent.getData() != null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Unsubscribing the composite also drops the connect() subscription added below,
                // which detaches from the bus.
                subscriptions.unsubscribe();
            }
        });
        // The subscription returned by connect() is kept in the composite so that dismissing the
        // dialog releases it.
        subscriptions.add(tapEventEmitter.connect());

        bCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCouponListener(view);
            }
        });

        // Initial indicators come from the constructor's payType; a value other than 0, 1 or 2
        // leaves none selected.
        mCouponImageView.setSelected(this.mPayType == 0);
        mWechatImageView.setSelected(this.mPayType == 2);
        mAliImageView.setSelected(this.mPayType == 1);

        mCouponLayout.setTag(0);
        mCouponLayout.setOnClickListener(selectPayTypeListener);

        mWechatLayout.setTag(2);
        mWechatLayout.setOnClickListener(selectPayTypeListener);

        mAliLayout.setTag(1);
        mAliLayout.setOnClickListener(selectPayTypeListener);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The root is measured without constraints, and its measured height becomes the window
        // height, so the bottom-aligned window is as tall as its content.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
