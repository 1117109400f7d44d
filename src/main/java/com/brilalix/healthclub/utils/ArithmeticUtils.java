package com.brilalix.healthclub.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles (money), done with BigDecimal built from the decimal text.
 */
public class ArithmeticUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Product rounded half-up to scale decimal places.
     */
    public static double mul(double v1, double v2, int scale) {
        return round(mul(v1, v2), scale);
    }

    /**
     * Rounds half-up to scale decimal places.
     */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
