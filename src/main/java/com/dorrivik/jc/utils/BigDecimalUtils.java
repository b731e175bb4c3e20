/*
 * Does arithmetic on decimal strings through BigDecimal and returns the results as doubles.
 */
package com.dorrivik.jc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    public static double divide(String a, String b) {
        // Keeps two places, rounding half up: "10" / "3" gives 3.33, and "2" / "3" gives 0.67.
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** a × b; a Double, so callers may add it to a double or call toString() on it */
    public static Double multiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).doubleValue();
    }

    public static Double subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).doubleValue();
    }
}
