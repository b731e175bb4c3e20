/*
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController, which no registry serves: the
 * controller view with a title line over a cover image (the app sets the title and loads the
 * cover into imageView()).
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Extends FrameLayout and shows only cover and title; the library's controller extends
 * NiceVideoPlayerController and has play and progress controls.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView image;
    private final TextView title;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public ImageView imageView() {
        return image;
    }
}
