package com.brilalix.healthclub.chat;

import com.hyphenate.EMCallBack;

/**
 * Stand-in of the IM sign-out: the IM service itself is a stand-in (stubs/libs/com/hyphenate)
 * that keeps no session and no device binding, so logout has nothing to end or unbind and reports
 * success to the callback at once.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * @param unbindDeviceToken whether the push token would be unbound from this account
     * @param callback          told of the result; may be null
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
