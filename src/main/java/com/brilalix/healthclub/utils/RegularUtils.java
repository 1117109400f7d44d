package com.brilalix.healthclub.utils;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RegularUtils {

    /**
     * Mainland China mobile number: 11 digits starting with 13 to 19.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    /**
     * WeChat id: starts with a letter, then letters, digits, "_" or "-", 6 to 20 characters in all.
     */
    private static final String REGEX_WX = "^[a-zA-Z][-_a-zA-Z0-9]{5,19}$";

    public static boolean isMobile(String input) {
        return isMatch(REGEX_MOBILE, input);
    }

    public static boolean isWxNumber(String input) {
        return isMatch(REGEX_WX, input);
    }

    /**
     * @return true when the whole input matches regex; false for null or empty input
     */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
