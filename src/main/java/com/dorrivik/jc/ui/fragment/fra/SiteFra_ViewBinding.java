/*
 * Connects SiteFra's search input, city and site labels, and list fields to views in the inflated
 * layout, and sets them all back to null on unbind. Each lookup both finds and casts, so a layout
 * change that drops or retypes one of these ids fails when the fragment binds rather than later.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of SiteFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class SiteFra_ViewBinding implements Unbinder {
  private SiteFra target;

  @UiThread
  public SiteFra_ViewBinding(SiteFra target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteFra target = this.target;
    // Calling unbind twice throws, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCity = null;
    target.tvSite = null;
    target.recyclerView = null;
    target.lv = null;
  }
}
