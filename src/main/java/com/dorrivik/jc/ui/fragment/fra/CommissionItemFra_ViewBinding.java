/*
 * Binds the single tagFlow view of CommissionItemFra by id and nulls it on unbind; a missing or
 * mistyped view throws at binding, and a second unbind throws too.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommissionItemFra_ViewBinding implements Unbinder {
  private CommissionItemFra target;

  @UiThread
  public CommissionItemFra_ViewBinding(CommissionItemFra target, View source) {
    this.target = target;

    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionItemFra target = this.target;
    // Clearing target before the field marks the binding as released, so a repeat call is caught
    // by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlow = null;
  }
}
