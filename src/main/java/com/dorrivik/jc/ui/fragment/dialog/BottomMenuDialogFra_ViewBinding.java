/*
 * The constructor fills the dialog's close button, title and item list from the source view.
 * unbind clears them and drops the target, after which the fragment's view fields are null.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of BottomMenuDialogFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class BottomMenuDialogFra_ViewBinding implements Unbinder {
  private BottomMenuDialogFra target;

  @UiThread
  public BottomMenuDialogFra_ViewBinding(BottomMenuDialogFra target, View source) {
    this.target = target;

    // If one of these lookups throws, fields assigned before it stay set and the later ones stay
    // unassigned.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuDialogFra target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.rvItems = null;
  }
}
