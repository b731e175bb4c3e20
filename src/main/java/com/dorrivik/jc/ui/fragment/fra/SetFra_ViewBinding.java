/*
 * Binds ten view fields of SetFra, a mix of LinearLayout and TextView, to views found by id in a
 * root view, and sets them back to null on unbind. The constructor and unbind list the same
 * fields, so a field added to one must be added to the other, or the fragment keeps that view
 * after unbind.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

public class SetFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbind; null marks the binding as cleared.
   */
  private SetFra target;

  @UiThread
  public SetFra_ViewBinding(SetFra target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view has another
    // type.
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    target.llAmend = Utils.findRequiredViewAsType(source, R.id.llAmend, "field 'llAmend'", LinearLayout.class);
    target.llIdea = Utils.findRequiredViewAsType(source, R.id.llIdea, "field 'llIdea'", LinearLayout.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    target.tvCacheData = Utils.findRequiredViewAsType(source, R.id.tvCacheData, "field 'tvCacheData'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvVersonCode = Utils.findRequiredViewAsType(source, R.id.tvVersonCode, "field 'tvVersonCode'", TextView.class);
    target.llLought = Utils.findRequiredViewAsType(source, R.id.llLought, "field 'llLought'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.llYinsi, "field 'llYinsi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFra target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAgreement = null;
    target.llAmend = null;
    target.llIdea = null;
    target.llUpdate = null;
    target.tvCacheData = null;
    target.llClear = null;
    target.tvLogout = null;
    target.tvVersonCode = null;
    target.llLought = null;
    target.llYinsi = null;
  }
}
