/*
 * Banner calls this once for every page it instantiates, always with viewType 0.
 */
package cn.dalmelin.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one banner page.
 */
public interface CreateViewCallBack {
    View createView(Context context, ViewGroup parent, int viewType);
}
