/*
 * Fills six view fields of an AnLiFra from its inflated root in the constructor and nulls the same
 * six in unbind. The target reference is held between those two calls and is cleared first in
 * unbind, so a second unbind is refused.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns each bound view field of AnLiFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class AnLiFra_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AnLiFra target;

  @UiThread
  public AnLiFra_ViewBinding(AnLiFra target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is missing or holds
    // another type.
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rvUnit, "field 'rvUnit'", RecyclerView.class);
    target.rvStyle = Utils.findRequiredViewAsType(source, R.id.rvStyle, "field 'rvStyle'", RecyclerView.class);
    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rvPosition, "field 'rvPosition'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnLiFra target = this.target;
    // Checked before any field is touched, so a repeated unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnit = null;
    target.rvStyle = null;
    target.rvPosition = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
