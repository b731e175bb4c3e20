/*
 * Shows a loading dialog when a request starts and closes it when the request finishes. Closing
 * happens in onFailure or onResponse, and OkHttpHelper calls one of them for every request, so the
 * dialog closes on every path. Subclasses supply onSuccess and onError, and must call super if
 * they override onFailure or onResponse, or the dialog would stay open.
 */
package com.dorrivik.jc.http;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A callback that shows the loading dialog while its request runs.
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {

    private final Context context;
    /**
     * Null when no dialog was shown, which dismiss allows for.
     */
    private LoadingDialog dialog;

    public SpotsCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onBeforeRequest(Request request) {
        // The dialog appears only for an Activity that is not finishing. With any other context
        // the request runs without a dialog.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = LoadingDialog.getInstance(context, "加载中...");
            dialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismiss();
    }

    @Override
    public void onResponse(Response response) {
        dismiss();
    }

    private void dismiss() {
        // Checks isShowing too, so it does nothing if the dialog was never shown or is already
        // closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
