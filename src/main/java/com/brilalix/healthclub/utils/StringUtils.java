package com.brilalix.healthclub.utils;

public class StringUtils {

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing is left
     * after it: "199.0" gives "199", "12.50" gives "12.5".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }
}
