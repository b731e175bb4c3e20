/*
 * Butter Knife view binding for ZxbkFra: the constructor finds the back image and the left and
 * right recycler lists in the inflated view and writes them into the fragment's fields, and unbind
 * sets them back to null. Each binding object may be unbound only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of ZxbkFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ZxbkFra_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a second unbind finds null here and
   * throws.
   */
  private ZxbkFra target;

  @UiThread
  public ZxbkFra_ViewBinding(ZxbkFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxbkFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvLeft = null;
    target.rvRight = null;
  }
}
