/*
 * Passes the call straight to GlideUtil.setImag, so the same logo placeholder and error image
 * apply.
 */
package com.dorrivik.jc.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture into an image view; the loading is GlideUtil's.
 */
public class PicassoUtil {

    public static void setImag(Context context, String url, ImageView imageView) {
        GlideUtil.setImag(context, url, imageView);
    }
}
