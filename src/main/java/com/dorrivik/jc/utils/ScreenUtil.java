/*
 * Gives AppUtil's screen width: the display's current width in pixels.
 */
package com.dorrivik.jc.utils;

import android.content.Context;

/**
 * Screen measures; the work is AppUtil's.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return AppUtil.getScreenWidth(context);
    }
}
