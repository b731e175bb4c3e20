/*
 * List checks that treat null as empty, and a way to join a list into one string.
 */
package com.dorrivik.jc.utils;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /** The items joined by the separator: ["1", "3"] and "," give "1,3". */
    public static String separateList(List<String> list, String separator) {
        // An empty list gives an empty string, and a null item is written as "null".
        return String.join(separator, list);
    }
}
