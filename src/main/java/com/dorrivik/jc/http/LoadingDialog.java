/*
 * Shows a centred loading dialog that neither taps nor the back key can cancel, with an optional
 * title, and keeps one shared instance through getInstance. getInstance reuses the instance only
 * when the same Context asks again. onStop clears it once the dialog stops, so the next call
 * builds a fresh one.
 */
package com.dorrivik.jc.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.jc.R;

public class LoadingDialog extends Dialog {

    private Context context;
    private static LoadingDialog mInstance;
    TextView tvTitle;

    /**
     * Shared instance for one Context: a caller with another Context gets a new dialog.
     */
    public static LoadingDialog getInstance(Context context, String title) {
        if (mInstance != null && mInstance.context != context) mInstance = null;
        if (mInstance == null) mInstance = new LoadingDialog(context, title);
        return mInstance;
    }

    public LoadingDialog(final Context context, String title) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.layout_dialog_loading);

        // The cast requires an Activity context; any other Context throws ClassCastException here,
        // before the dialog is set up.
        WindowManager wm = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // A dimAmount of 0 with FLAG_DIM_BEHIND set means the dim layer exists but is fully
        // transparent.
        lp.dimAmount = 0f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setCanceledOnTouchOutside(false); // 外部点击事件

        // With both outside taps and back disabled, only code that calls dismiss or hide closes
        // it.
        this.setCancelable(false);
        tvTitle = findViewById(R.id.tvTitle);
        // A null title leaves the text that the layout gives tvTitle.
        if (title != null)tvTitle.setText(title);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once hidden the shared instance is dropped, so it holds no finished screen.
        if (mInstance == this) mInstance = null;
    }
}
