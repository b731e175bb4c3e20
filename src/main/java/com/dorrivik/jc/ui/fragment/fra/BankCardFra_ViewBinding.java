/*
 * Assigns BankCardFra's name label and two input fields from the inflated layout, and nulls them
 * again on unbind so the fragment keeps no reference to views it no longer shows.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds BankCardFra's three view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class BankCardFra_ViewBinding implements Unbinder {
  private BankCardFra target;

  @UiThread
  public BankCardFra_ViewBinding(BankCardFra target, View source) {
    this.target = target;

    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tvRealname, "field 'tvRealname'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.etBankCard, "field 'etBankCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardFra target = this.target;
    // target is cleared first, so calling unbind twice throws here rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view field added to one list must be
    // added to the other.
    target.tvRealname = null;
    target.etBankName = null;
    target.etBankCard = null;
  }
}
