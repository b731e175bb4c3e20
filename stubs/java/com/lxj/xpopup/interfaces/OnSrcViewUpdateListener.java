/*
 * Stand-in for XPopup's OnSrcViewUpdateListener, which no registry serves: told when the image
 * viewer turns to another image, to name that image's source view.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
