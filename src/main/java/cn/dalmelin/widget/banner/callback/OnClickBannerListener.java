/*
 * Banner attaches this to each page view; the item and index are fixed when the page is made.
 */
package cn.dalmelin.widget.banner.callback;

import android.view.View;

/**
 * Told when a page is tapped; position is the item's index in the banner's list.
 */
public interface OnClickBannerListener<V extends View, T> {
    void onClickBanner(V view, T data, int position);
}
