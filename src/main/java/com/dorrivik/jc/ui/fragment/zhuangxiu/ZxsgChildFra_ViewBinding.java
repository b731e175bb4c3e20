/*
 * Butter Knife view binding for ZxsgChildFra. The constructor fills the fragment's fields from the
 * inflated view: the llSelect row with its Xq and Price text-and-arrow pairs, the empty-state
 * group (ivNoData, tvNoData, llNoData), and the recycler list inside its SmartRefreshLayout.
 * unbind nulls the same twelve fields, so the fragment keeps no reference to these views. A
 * binding object is built once and unbound at most once.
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
 * Assigns each bound view field of ZxsgChildFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ZxsgChildFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it before touching the fields, so any
   * later unbind call fails the null check.
   */
  private ZxsgChildFra target;

  @UiThread
  public ZxsgChildFra_ViewBinding(ZxsgChildFra target, View source) {
    this.target = target;

    // The quoted field name is passed into the lookup so that a failed lookup names the fragment
    // field, not just the id.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tvXq, "field 'tvXq'", TextView.class);
    target.ivXq = Utils.findRequiredViewAsType(source, R.id.ivXq, "field 'ivXq'", ImageView.class);
    target.llXq = Utils.findRequiredViewAsType(source, R.id.llXq, "field 'llXq'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxsgChildFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields. From this point every later unbind call throws instead of
    // clearing the fields a second time.
    this.target = null;

    target.llSelect = null;
    target.tvXq = null;
    target.ivXq = null;
    target.llXq = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
