/*
 * Stand-in for XPopup's BasePopupView, which no registry serves: a view that, on its first show(),
 * inflates getImplLayoutId() into itself and runs onCreate(), then shows itself in a translucent
 * Dialog. A tap outside the inflated content or Back dismisses it; onShow/onDismiss and the
 * builder's SimpleCallback are told.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the view builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Sizes and places the popup's window; full screen unless a subclass says otherwise. */
    protected void place(Window window) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                impl.setClickable(true); // taps on the content itself do not dismiss
                addView(impl);
            }
            onCreate();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    BasePopupView.this.onShow();
                    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
                    EditText input = popupInfo.autoOpenSoftInput ? firstEditText(BasePopupView.this) : null;
                    if (input != null && input.requestFocus()) {
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    BasePopupView.this.onDismiss();
                    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
                }
            });
        }
        if (!dialog.isShowing()) {
            place(dialog.getWindow());
            // Shows at once with no animation, unlike the library, whose popups animate in and
            // out.
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
