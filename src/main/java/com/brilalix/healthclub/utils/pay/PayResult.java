package com.brilalix.healthclub.utils.pay;

import android.text.TextUtils;

/**
 * The answer of the Alipay client's pay call, a text of "key={value}" parts joined by ";", e.g.
 * "resultStatus={9000};memo={...};result={...}". resultStatus "9000" means paid, "8000" still being
 * confirmed, "6001" cancelled by the user; anything else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            }
        }
    }

    private String getValue(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix)) {
            return null;
        }
        int end = part.lastIndexOf("}");
        return end < prefix.length() ? null : part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
