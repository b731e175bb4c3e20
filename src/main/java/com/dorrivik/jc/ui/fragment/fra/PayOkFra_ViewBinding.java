/*
 * Connects PayOkFra's tvFinish field to the layout view with the same id, and clears it again on
 * unbind so the fragment holds no view after teardown.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds PayOkFra's finish button. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class PayOkFra_ViewBinding implements Unbinder {
  private PayOkFra target;

  @UiThread
  public PayOkFra_ViewBinding(PayOkFra target, View source) {
    this.target = target;

    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOkFra target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
  }
}
