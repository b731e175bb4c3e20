/*
 * Builds a row of three TextViews in code: minus, the current amount, and plus. Button clicks go
 * through change, which refuses values below 1, updates the text and tells the listener.
 * setGoodsNubber sets the amount from outside without telling the listener.
 */
package com.dorrivik.jc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity with "-" and "+" buttons; it never goes below 1, and each change is reported.
 */
public class AmountView extends LinearLayout {

    private final TextView tvAmount;
    /**
     * Starts at 1 to match the "1" shown in tvAmount.
     */
    private int amount = 1;
    private OnAmountChangeListener onAmountChangeListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button("-");
        tvAmount = button("1");
        TextView plus = button("+");
        // The lambdas read amount when clicked, so each click steps from the current value.
        minus.setOnClickListener(v -> change(amount - 1));
        plus.setOnClickListener(v -> change(amount + 1));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 4, 24, 4);
        addView(view);
        return view;
    }

    private void change(int value) {
        // At 1, a minus click gives 0 and returns here, so the text and the listener are left
        // untouched.
        if (value < 1) return;
        amount = value;
        tvAmount.setText(String.valueOf(amount));
        if (onAmountChangeListener != null) onAmountChangeListener.onAmountChange(this, amount);
    }

    public void setGoodsNubber(String number) {
        // The text must parse as an integer, or parseInt throws. No lower bound is checked here.
        amount = Integer.parseInt(number);
        tvAmount.setText(number);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }
}
