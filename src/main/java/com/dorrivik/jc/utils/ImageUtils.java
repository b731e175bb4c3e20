/*
 * Turns a list of urls into the ImageInfo list that the nine-grid library's ImagePreviewActivity
 * reads. It then starts that activity at the given position. The single-url form shows one image,
 * at position 0.
 */
package com.dorrivik.jc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the full-screen image viewer.
 */
public class ImageUtils {

    public static void showBigImage(Context context, int position, List<String> urls) {
        ArrayList<ImageInfo> infos = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            // One url serves as both thumbnail and full image, so the viewer never loads a
            // separate smaller version.
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            infos.add(info);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.IMAGE_INFO, infos);
        intent.putExtra(ImagePreviewActivity.CURRENT_ITEM, position);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs the new-task flag.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showBigImage(Context context, String url) {
        showBigImage(context, 0, Collections.singletonList(url));
    }
}
