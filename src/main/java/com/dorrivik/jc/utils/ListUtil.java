package com.dorrivik.jc.utils;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
