/*
 * Connects AddressListFra's recyclerView field to the view with the same id in the inflated
 * layout, and disconnects it again in unbind, so the fragment keeps no view reference once its
 * view is gone.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds AddressListFra's address list. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class AddressListFra_ViewBinding implements Unbinder {
  private AddressListFra target;

  @UiThread
  public AddressListFra_ViewBinding(AddressListFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFra target = this.target;
    // target is cleared before the field is nulled, so a second unbind call throws here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
