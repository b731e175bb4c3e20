/*
 * Connects ColletFra's no-data placeholder views, refresh layout, fr and list to their ids in the
 * layout, and releases them in unbind. Each lookup both finds the view and casts it, so the id and
 * the declared field type must agree.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.FrameLayout;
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
 * Assigns each bound view field of ColletFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ColletFra_ViewBinding implements Unbinder {
  private ColletFra target;

  @UiThread
  public ColletFra_ViewBinding(ColletFra target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id throws and leaves the later fields
    // unassigned.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColletFra target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view field added to one list must be
    // added to the other.
    target.tvNoData = null;
    target.ivNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.fr = null;
    target.xRecyclerView = null;
  }
}
