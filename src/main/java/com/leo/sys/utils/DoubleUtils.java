package com.leo.sys.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles.
 */
public class DoubleUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a / b rounded half up to scale decimals, e.g. div(25000, 10000, 2) = 2.5; 0 when b is 0.
     */
    public static Double div(double a, double b, int scale) {
        if (b == 0) return 0d;
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The value with at most two decimals and no trailing zeros, e.g. 37.5 gives "37.5".
     */
    public static String getT(float value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
