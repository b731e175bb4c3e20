/*
 * Banner calls this for every page it makes, copies included, but only if it is set.
 */
package cn.dalmelin.widget.banner.callback;

import android.view.View;

/**
 * Fills a page view made by CreateViewCallBack with the item at position of the banner's list.
 */
public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}
