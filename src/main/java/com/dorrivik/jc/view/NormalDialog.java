/*
 * Builds a themed Dialog from dialog_normal with a message and two labelled buttons; the listener
 * is attached after construction and may be absent, and each button dismisses first, then calls
 * it.
 */
package com.dorrivik.jc.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorrivik.jc.R;

/**
 * A message with two buttons; either button closes the dialog and is reported to the listener.
 */
public class NormalDialog extends Dialog {

    /**
     * May stay null; both click handlers check it, so the buttons still close the dialog without a
     * listener.
     */
    private OnButtonClick onButtonClick;

    public interface OnButtonClick {
        void OnRightClick();

        void OnLeftClick();
    }

    public NormalDialog(Context context, String msg, String left, String right, boolean cancelable) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.dialog_normal);
        // With false, neither back nor a touch outside closes the dialog, which leaves the two
        // buttons as the only ways out.
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tvMsg)).setText(msg);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvLeft.setText(left);
        tvRight.setText(right);
        // dismiss() runs before the callback, so a listener that opens something new does so with
        // this dialog already closing.
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) onButtonClick.OnLeftClick();
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) onButtonClick.OnRightClick();
        });
    }

    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }
}
