/*
 * The constructor assigns the three fields of the given fragment from the source view. unbind sets
 * them to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dorrivik.jc.ui.fragment;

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
 * Binds PageListFra's empty view, refresh layout and list. Every id is required, and a missing id
 * or a view of the wrong type throws at bind time.
 */
public class PageListFra_ViewBinding implements Unbinder {
  private PageListFra target;

  @UiThread
  public PageListFra_ViewBinding(PageListFra target, View source) {
    this.target = target;

    // Lookups run in field order, so the first absent id is the one named in the exception.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageListFra target = this.target;
    // Only the first unbind passes this check, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.refreshLayout = null;
    target.xRecyclerView = null;
  }
}
