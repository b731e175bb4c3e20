/*
 * Checks strings for blankness and formats numbers to two decimals.
 */
package com.dorrivik.jc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Text made only of whitespace counts as empty: "  " is empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }

    /** A number with two decimals: "5998.0" gives "5998.00". */
    public static String get2Str(String s) {
        // toPlainString keeps the result out of exponent form: "1E+3" gives "1000.00". Rounding is
        // half up, so "2.345" gives "2.35".
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
