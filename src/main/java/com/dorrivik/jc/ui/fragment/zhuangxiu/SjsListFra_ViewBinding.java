/*
 * Looks up eight views of an SjsListFra layout by ID and stores each in the fragment's matching
 * field, then clears those same fields on unbind. Each lookup fails if its view is missing or has
 * another type, so the layout must contain all eight IDs.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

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

public class SjsListFra_ViewBinding implements Unbinder {
  private SjsListFra target;

  public SjsListFra_ViewBinding(SjsListFra target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The field recyclerView is filled from the view with ID xRecyclerView, so renaming either
    // side means changing the other too.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SjsListFra target = this.target;
    // A second unbind call throws, because target is set to null below before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
