/*
 * Wires fourteen ZgrChildFra fields to the inflated root: three header rows (llZh, llPrice, llSx)
 * with their labels and the price and llSx arrows, the refreshable recyclerView, an empty-state
 * block of llNoData, ivNoData and tvNoData, and llSelect. The constructor writes them in this
 * order, and unbind clears the stored target and then nulls the same set, once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns each bound view field of ZgrChildFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ZgrChildFra_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind.
   */
  private ZgrChildFra target;

  @UiThread
  public ZgrChildFra_ViewBinding(ZgrChildFra target, View source) {
    this.target = target;

    target.llZh = Utils.findRequiredViewAsType(source, R.id.llZh, "field 'llZh'", LinearLayout.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tvZh, "field 'tvZh'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    // llSx is looked up before the price label and arrow, so when several ids are missing the
    // error names the first in this order.
    target.llSx = Utils.findRequiredViewAsType(source, R.id.llSx, "field 'llSx'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tvSx, "field 'tvSx'", TextView.class);
    target.ivSx = Utils.findRequiredViewAsType(source, R.id.ivSx, "field 'ivSx'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout must use a SmartRefreshLayout, or a subclass, at refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZgrChildFra target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each null drops one view reference, so the fragment keeps no views once unbound.
    target.llZh = null;
    target.tvZh = null;
    target.llPrice = null;
    target.llSx = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvSx = null;
    target.ivSx = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.llSelect = null;
  }
}
