package com.brilalix.healthclub.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword inside a text (search result highlighting).
 * Usage: {@code new StringFormatUtil(ctx, text, keyword, R.color.orange).fillColor()}, which is
 * null when there is nothing to colour, then {@code getResult()}.
 */
public class StringFormatUtil {

    private Context mContext;
    private String mText;
    private String mKeyword;
    private int mColorRes;
    private SpannableStringBuilder mResult;

    public StringFormatUtil(Context context, String text, String keyword, int colorRes) {
        mContext = context;
        mText = text;
        mKeyword = keyword;
        mColorRes = colorRes;
    }

    /**
     * @return this, with the keyword coloured; null when the text or keyword is empty or the text
     * does not contain the keyword
     */
    public StringFormatUtil fillColor() {
        if (TextUtils.isEmpty(mText) || TextUtils.isEmpty(mKeyword)) {
            return null;
        }
        int start = mText.indexOf(mKeyword);
        if (start < 0) {
            return null;
        }
        int color = ContextCompat.getColor(mContext, mColorRes);
        mResult = new SpannableStringBuilder(mText);
        while (start >= 0) {
            int end = start + mKeyword.length();
            mResult.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = mText.indexOf(mKeyword, end);
        }
        return this;
    }

    public CharSequence getResult() {
        return mResult;
    }
}
