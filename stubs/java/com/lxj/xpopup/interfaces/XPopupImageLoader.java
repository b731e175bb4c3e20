/*
 * Stand-in for XPopup's XPopupImageLoader, which no registry serves: loads the image viewer's
 * images. getImageFile (an image as a file, which the library's save button used) is kept for the
 * app's loaders; this viewer has no save button.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
