/* Stand-in for the Hyphenate IM SDK (not served by any registry): only the members this app calls. */
package com.hyphenate;

/** Result of an asynchronous IM call. */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
