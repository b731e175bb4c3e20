/*
 * Inflates dialog_input, fills its hints and shows it as an AlertDialog whose positive button
 * closes it only when the callback accepts the input; confirm runs its callback on the positive
 * button only.
 */
package com.dorrivik.jc.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorrivik.jc.R;

/**
 * The member screens' small dialogs: a form of one or two fields (and stars when asked), and a
 * confirm.
 */
public class InputDialog {

    public interface OnInput {
        /** Returns true when the input is taken, which closes the dialog. */
        boolean onInput(String first, String second, int star);
    }

    /**
     * hints must hold at least one entry, or hints[0] throws; hints past the second are ignored,
     * and the returned dialog is already showing.
     */
    public static AlertDialog show(Context context, String title, boolean star, OnInput onInput, String... hints) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        EditText etInput1 = view.findViewById(R.id.etInput1);
        EditText etInput2 = view.findViewById(R.id.etInput2);
        RatingBar rbStar = view.findViewById(R.id.rbStar);
        etInput1.setHint(hints[0]);
        // The second field is only ever made visible here, never hidden, so with one hint it keeps
        // whatever visibility the layout gives it.
        if (hints.length > 1) {
            etInput2.setVisibility(View.VISIBLE);
            etInput2.setHint(hints[1]);
        }
        rbStar.setVisibility(star ? View.VISIBLE : View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(view)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        // The listener is set after show() because getButton has no button before then; replacing
        // the click listener drops the default dismiss, so a false from onInput leaves the dialog
        // open with its text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Both texts are trimmed, and the rating is truncated (3.5 stars gives 3) and read
            // even while the bar is hidden.
            if (onInput.onInput(etInput1.getText().toString().trim(), etInput2.getText().toString().trim(),
                    (int) rbStar.getRating())) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static void confirm(Context context, String message, Runnable onConfirm) {
        new AlertDialog.Builder(context).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onConfirm.run()).show();
    }
}
