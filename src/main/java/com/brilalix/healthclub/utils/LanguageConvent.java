package com.brilalix.healthclub.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * Index letters for the customer list's A-Z bar.
 */
public class LanguageConvent {

    /**
     * GB2312 area/position codes where each pinyin initial starts among the level-1 hanzi (which
     * GB2312 orders by pinyin), paired with FIRST_LETTERS; the block ends before 5590.
     */
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String[] FIRST_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

    /**
     * Upper-case initial of the name: the letter itself for a Latin letter, the pinyin initial for
     * a common (GB2312 level-1) hanzi, "#" for anything else or an empty name.
     */
    public static String getFirstChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.trim().isEmpty() ? ' ' : name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return "#";
        }
        if (bytes.length != 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            if (code >= SEC_POS_VALUES[i] && code < SEC_POS_VALUES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        return "#";
    }
}
