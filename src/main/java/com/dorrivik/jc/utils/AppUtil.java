/*
 * Pixel helpers built on the display metrics, and a splitter for image url lists joined with "|".
 */
package com.dorrivik.jc.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtil {

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, and the
        // cast makes it 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The urls of a "|"-joined string; none for an empty one. */
    public static List<String> getImageList(String images) {
        // The "|" is escaped, because on its own it would split between every character. The
        // result is copied into an ArrayList, so callers may add or remove items.
        return StringUtil.isEmpty(images) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(images.split("\\|")));
    }
}
