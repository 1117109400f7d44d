package com.brilalix.healthclub.retrofitUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brilalix.healthclub.retrofitUtils.exception.ApiException;
import com.brilalix.healthclub.utils.ToastUtil;

import rx.Subscriber;

/**
 * Subscriber for the requests: reports a failure to the user with a toast, the server's message
 * when there is one, otherwise a network-error text.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "BaseSubscriber";

    public BaseSubscriber(Context context) {
        // ToastUtil shows the error through the application, so the context is not kept.
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = null;
        if (e instanceof ApiException) {
            message = e.getMessage();
        }
        if (TextUtils.isEmpty(message)) {
            message = "网络异常，请稍后重试";
        }
        Log.e(TAG, message, e);
        try {
            ToastUtil.showToastShort(message);
        } catch (RuntimeException toastError) {
            Log.e(TAG, "toast failed", toastError);
        }
    }
}
