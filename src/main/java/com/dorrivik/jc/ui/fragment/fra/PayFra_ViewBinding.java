/*
 * Assigns PayFra's order number, amount, radio group, balance button and pay button from the
 * inflated root, and nulls them when unbound.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds PayFra's five view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class PayFra_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding is spent.
   */
  private PayFra target;

  @UiThread
  public PayFra_ViewBinding(PayFra target, View source) {
    this.target = target;

    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rgPay, "field 'rgPay'", RadioGroup.class);
    // rbYue is bound on its own so PayFra can hide it for recharges.
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rbYue, "field 'rbYue'", RadioButton.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFra target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on the old views while the fragment itself
    // lives on.
    target.tvOrderNum = null;
    target.tvMoney = null;
    target.rgPay = null;
    target.rbYue = null;
    target.tvPay = null;
  }
}
