/*
 * Connects every DetailFra view field, from the refresh layout and banner to the cart and buy
 * buttons, to its id in the inflated layout, and nulls them again on unbind. Each lookup finds and
 * casts in one step, so every id must exist and its view must match the declared type, for example
 * a Banner at R.id.banner and a WebView at R.id.webView.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmelin.widget.banner.Banner;
import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DetailFra's sixteen view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class DetailFra_ViewBinding implements Unbinder {
  private DetailFra target;

  @UiThread
  public DetailFra_ViewBinding(DetailFra target, View source) {
    // target is kept only so unbind can reach the fragment again.
    this.target = target;

    // Lookups run in order, so the first failing id throws and the fields after it stay
    // unassigned.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSalenum = Utils.findRequiredViewAsType(source, R.id.tvSalenum, "field 'tvSalenum'", TextView.class);
    target.tvSkunum = Utils.findRequiredViewAsType(source, R.id.tvSkunum, "field 'tvSkunum'", TextView.class);
    target.rlSku = Utils.findRequiredViewAsType(source, R.id.rlSku, "field 'rlSku'", LinearLayout.class);
    // rySku and recyclerView are separate lists: DetailFra puts the spec rows in rySku and the
    // reviews in recyclerView.
    target.rySku = Utils.findRequiredViewAsType(source, R.id.rySku, "field 'rySku'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEnshrine = Utils.findRequiredViewAsType(source, R.id.llEnshrine, "field 'llEnshrine'", LinearLayout.class);
    target.imEnshrine = Utils.findRequiredViewAsType(source, R.id.imEnshrine, "field 'imEnshrine'", ImageView.class);
    target.tvEnshrine = Utils.findRequiredViewAsType(source, R.id.tvEnshrine, "field 'tvEnshrine'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tvCart, "field 'tvCart'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFra target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so a view field added to the fragment needs a
    // line in both places.
    target.smart = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvName = null;
    target.tvSalenum = null;
    target.tvSkunum = null;
    target.rlSku = null;
    target.rySku = null;
    target.webView = null;
    target.recyclerView = null;
    target.llEnshrine = null;
    target.imEnshrine = null;
    target.tvEnshrine = null;
    target.tvCart = null;
    target.tvBuy = null;
  }
}
