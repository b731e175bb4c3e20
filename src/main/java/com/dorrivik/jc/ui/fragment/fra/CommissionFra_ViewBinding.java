/*
 * Extends the PageListFra binding with CommissionFra's five header views. The superclass
 * constructor binds the list fields first, then this one binds the header fields on the same
 * source view. unbind reverses the order, clearing the header fields before handing over to the
 * superclass.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.PageListFra_ViewBinding;

/**
 * Binds the header views of CommissionFra on top of PageListFra's own.
 */
public class CommissionFra_ViewBinding extends PageListFra_ViewBinding {
  /**
   * Kept apart from the superclass's own reference so this level can null its fields typed as
   * CommissionFra.
   */
  private CommissionFra target;

  @UiThread
  public CommissionFra_ViewBinding(CommissionFra target, View source) {
    super(target, source);

    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.llWithdraw, "field 'llWithdraw'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvAmount = null;
    target.llWithdraw = null;
    target.etMoney = null;
    target.tvWithdraw = null;

    // Runs after this level's fields are cleared, as the @CallSuper contract asks.
    super.unbind();
  }
}
