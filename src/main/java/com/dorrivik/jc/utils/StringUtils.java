package com.dorrivik.jc.utils;

public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return StringUtil.isNoEmpty(s);
    }
}
