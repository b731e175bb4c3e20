/*
 * A not-blank check handed to StringUtil, and saving a bitmap into the device's image store.
 */
package com.dorrivik.jc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return StringUtil.isNoEmpty(s);
    }

    /** Saves the picture into the phone's gallery, titled with the name, and says whether it worked. */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String name) {
        // The current time in milliseconds is added to the title, so saving under the same name
        // twice gives distinct titles. A null return from insertImage picks the failure toast.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp,
                name + System.currentTimeMillis(), name);
        ToastUtil.show(uri == null ? "保存失败" : "图片已保存到相册");
    }
}
