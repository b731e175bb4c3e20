/*
 * Stand-in for CameraLibrary's ScreenUtils, which no registry serves: the screen width in pixels
 * from the display metrics.
 */
package com.cjt2325.cameralibrary.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
