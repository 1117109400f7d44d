/*
 * Ties a progress dialog to the life of the subscription: onStart shows it, and whichever of
 * onNext, onCompleted or onError runs hides it. onError then hands over to BaseSubscriber for the
 * toast. The dialog's cancel listener leads to onCancelProgress, which ends the subscription.
 */
package com.brilalix.healthclub.retrofitUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * BaseSubscriber that shows a progress dialog while the request runs. Cancelling the dialog
 * (when cancelable) unsubscribes, which drops the request.
 */
public class ProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {

    private final Context context;
    private final boolean cancelable;
    /**
     * Built on the first show and reused for any later show of the same subscriber.
     */
    private ProgressDialog dialog;

    public ProgressSubscriber(Context context, boolean cancelable) {
        super(context);
        this.context = context;
        this.cancelable = cancelable;
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        dismissProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // The dialog is dismissed before the toast, so the error text is not left behind a
        // spinner.
        super.onError(e);
    }

    @Override
    public void onCancelProgress() {
        // The guard keeps a second cancel from unsubscribing an already ended subscription.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    private void showProgressDialog() {
        // No dialog is shown for an Activity that is finishing, since its window is on its way
        // out.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    onCancelProgress();
                }
            });
        }
        // The check keeps a repeated onStart from calling show on a dialog that is already up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
