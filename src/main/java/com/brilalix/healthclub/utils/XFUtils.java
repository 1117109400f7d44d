package com.brilalix.healthclub.utils;

import android.app.Activity;
import android.widget.EditText;

/**
 * Voice input.
 * <p>
 * XFTool stands in for the iFlytek speech recogniser, a service this build cannot reach: opening
 * voice input tells the user it is unavailable and leaves the EditText as it is.
 */
public class XFUtils {

    public static class XFTool {
        private final Activity activity;

        public XFTool(Activity activity) {
            this.activity = activity;
        }

        /**
         * Would dictate into editText; here it only says that voice input is unavailable.
         */
        public void openVoiceRecognition(EditText editText) {
            if (activity != null && !activity.isFinishing()) {
                ToastUtil.showToastShort("语音输入暂不可用，请手动输入");
            }
        }
    }
}
