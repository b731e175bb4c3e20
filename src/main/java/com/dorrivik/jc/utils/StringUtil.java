package com.dorrivik.jc.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }

    /** A number with two decimals: "12.5" gives "12.50". */
    public static String get2Str(String s) {
        return new java.math.BigDecimal(s).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
