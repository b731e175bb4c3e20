package com.dorrivik.jc.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }
}
