/*
 * Binds the views of ClassfiltyItemFra by resource id and clears them again. The constructor looks
 * up each of the eleven views in source and stores it in the matching field of the target,
 * throwing if an id is missing or has the wrong type. unbind nulls those same fields once, after
 * which the fragment's null checks on smart see the views as gone.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ClassfiltyItemFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null to mark the bindings as
   * cleared.
   */
  private ClassfiltyItemFra target;

  @UiThread
  public ClassfiltyItemFra_ViewBinding(ClassfiltyItemFra target, View source) {
    this.target = target;

    // The description string names the field in the message thrown when the view is absent or of
    // another type.
    target.RecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.RecyclerViewLeft, "field 'RecyclerViewLeft'", RecyclerView.class);
    target.llWu = Utils.findRequiredViewAsType(source, R.id.ll_wu, "field 'llWu'", LinearLayout.class);
    target.RecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.RecyclerViewRight, "field 'RecyclerViewRight'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlow'", TagFlowLayout.class);
    target.llXiala = Utils.findRequiredViewAsType(source, R.id.llXiala, "field 'llXiala'", LinearLayout.class);
    target.lltag = Utils.findRequiredViewAsType(source, R.id.lltag, "field 'lltag'", LinearLayout.class);
    target.tagFlowAll = Utils.findRequiredViewAsType(source, R.id.tagFlowAll, "field 'tagFlowAll'", TagFlowLayout.class);
    target.llTagAll = Utils.findRequiredViewAsType(source, R.id.llTagAll, "field 'llTagAll'", LinearLayout.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTag'", RelativeLayout.class);
    target.llShangla = Utils.findRequiredViewAsType(source, R.id.llShangla, "field 'llShangla'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfiltyItemFra target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerViewLeft = null;
    target.llWu = null;
    target.RecyclerViewRight = null;
    target.smart = null;
    target.tagFlow = null;
    target.llXiala = null;
    target.lltag = null;
    target.tagFlowAll = null;
    target.llTagAll = null;
    target.rlTag = null;
    target.llShangla = null;
  }
}
