/*
 * Links ZgrListFra's view fields to the views of its inflated layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type;
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and its message uses
 * the given field description. unbind sets every field and the stored target to null, so a second
 * call throws IllegalStateException.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZgrListFra_ViewBinding implements Unbinder {
  private ZgrListFra target;

  public ZgrListFra_ViewBinding(ZgrListFra target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The field recyclerView is bound to the layout id xRecyclerView, not to an id that matches
    // its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ZgrListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.fr = null;
    target.refreshLayout = null;
    target.tvYy = null;
    target.cbAgree = null;
  }
}
