/*
 * Connects WuLiuInfoFra's express name and number labels and its RecyclerView to the inflated
 * layout, and nulls them on unbind. Each lookup finds and casts in one step, so a missing or
 * retyped id fails at bind time.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of WuLiuInfoFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class WuLiuInfoFra_ViewBinding implements Unbinder {
  private WuLiuInfoFra target;

  @UiThread
  public WuLiuInfoFra_ViewBinding(WuLiuInfoFra target, View source) {
    this.target = target;

    // Fields are assigned in order, so one failing lookup leaves the fields after it unset.
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tvExpressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tvExpressNo, "field 'tvExpressNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuInfoFra target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressName = null;
    target.tvExpressNo = null;
    target.recyclerView = null;
  }
}
