/*
 * Builds a centred message dialog with a title, a message and confirm-button text, four fifths of
 * the screen wide over a half-dimmed background. Tapping the button runs the optional
 * OnConfirmListener and then dismisses; tapping outside closes it without calling the listener.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.jc.R;

public class SuccessDialog extends Dialog {
    private Context context;
    private TextView contentTv;
    private TextView confirmTv;
    private TextView titleTv;

    OnConfirmListener onConfirmListener;


    public SuccessDialog(final Context context, String title, String mesage, String sure) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.layout_dialog_success);

        // The cast requires an Activity context; any other Context throws ClassCastException here.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Integer arithmetic: on a display 1080 px wide, 1080 * 4 / 5 gives 864 px.
        lp.width = display.getWidth() * 4 / 5;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setCanceledOnTouchOutside(true); // 外部点击事件

        contentTv = findViewById(R.id.contentTv);
        contentTv.setText(mesage);

        titleTv = findViewById(R.id.tvTitle);
        titleTv.setText(title);

        confirmTv = findViewById(R.id.confirmTv);
        confirmTv.setText(sure);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the button just closes the dialog.
                if (onConfirmListener != null) onConfirmListener.onConfirm();
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Returns this so it chains after the constructor and before show; it can be set at any time
     * before the button is tapped.
     */
    public SuccessDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }
}
