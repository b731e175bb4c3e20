/*
 * Butter Knife view binding for ZxOrderListFra. It binds the recycler list, the SmartRefreshLayout
 * around it, and the empty-state image, text and container. unbind nulls those five fields again
 * and throws if it runs a second time.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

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
 * Assigns each bound view field of ZxOrderListFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ZxOrderListFra_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ZxOrderListFra target;

  @UiThread
  public ZxOrderListFra_ViewBinding(ZxOrderListFra target, View source) {
    this.target = target;

    // The ids recyclerView and refreshLayout also appear in ZxsgFra's binding. Each fragment looks
    // them up only inside its own inflated view, so the shared ids do not clash.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxOrderListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
