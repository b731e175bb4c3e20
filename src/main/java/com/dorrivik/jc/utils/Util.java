/*
 * Converts whole dp to pixels, rounded to nearest, through AppUtil.dip2px.
 */
package com.dorrivik.jc.utils;

import android.content.Context;

/**
 * Unit conversion; the work is AppUtil's.
 */
public class Util {

    public static int dip2px(Context context, int dp) {
        return AppUtil.dip2px(context, dp);
    }
}
