/*
 * Fills YuShouDetailFra's view fields from its inflated layout: a banner, the price lines, sale
 * and stock counts, a web view for the detail body, two lists, a refresh wrapper, the collect,
 * service and buy buttons, and start and end time texts. Each lookup runs in turn, so a missing id
 * throws at that line and leaves the later fields null. Unbind nulls the same fields in the same
 * order, so the two lists must be kept matching.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.dalmelin.widget.banner.Banner;

/**
 * Assigns each bound view field of YuShouDetailFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class YuShouDetailFra_ViewBinding implements Unbinder {
  private YuShouDetailFra target;

  @UiThread
  public YuShouDetailFra_ViewBinding(YuShouDetailFra target, View source) {
    this.target = target;

    // The banner type is the cn.dalmelin widget, so the layout must declare that exact class for
    // this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Current price, old price, sales count, stock count and points are separate TextViews the
    // fragment fills from its data.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvSalenum = Utils.findRequiredViewAsType(source, R.id.tvSalenum, "field 'tvSalenum'", TextView.class);
    target.tvSkunum = Utils.findRequiredViewAsType(source, R.id.tvSkunum, "field 'tvSkunum'", TextView.class);
    target.tvIntegrals = Utils.findRequiredViewAsType(source, R.id.tvIntegrals, "field 'tvIntegrals'", TextView.class);
    // The detail body is a WebView, so the fragment can show marked-up content rather than plain
    // text.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Two lists are bound: the general recyclerView and rySku for the options; both must be
    // RecyclerViews in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rySku = Utils.findRequiredViewAsType(source, R.id.rySku, "field 'rySku'", RecyclerView.class);
    // The SmartRefreshLayout is bound under the field name smart, matching its id.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // The collect image and text are bound apart from the row that holds them, so the fragment can
    // change the icon and the label on their own.
    target.imEnshrine = Utils.findRequiredViewAsType(source, R.id.imEnshrine, "field 'imEnshrine'", ImageView.class);
    target.tvEnshrine = Utils.findRequiredViewAsType(source, R.id.tvEnshrine, "field 'tvEnshrine'", TextView.class);
    target.llEnshrine = Utils.findRequiredViewAsType(source, R.id.llEnshrine, "field 'llEnshrine'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    // The field named ll binds the layout id ll as a LinearLayout; the name is used as is.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvhuodong = Utils.findRequiredViewAsType(source, R.id.tvhuodong, "field 'tvhuodong'", TextView.class);
    // The options row is a RelativeLayout, unlike the other rows, and the layout must match that
    // type.
    target.rlSku = Utils.findRequiredViewAsType(source, R.id.rlSku, "field 'rlSku'", RelativeLayout.class);
    // A symbol text and a second price text are bound separately from the main price above.
    target.tvFuhao = Utils.findRequiredViewAsType(source, R.id.tvFuhao, "field 'tvFuhao'", TextView.class);
    target.tvDjPrice = Utils.findRequiredViewAsType(source, R.id.tvDjPrice, "field 'tvDjPrice'", TextView.class);
    // The start and end times are two TextViews, followed by one more text for coupons.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvLingquan = Utils.findRequiredViewAsType(source, R.id.tvLingquan, "field 'tvLingquan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuShouDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw at the check above.
    this.target = null;

    target.banner = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSalenum = null;
    target.tvSkunum = null;
    target.tvIntegrals = null;
    target.webView = null;
    target.tvName = null;
    target.recyclerView = null;
    target.rySku = null;
    target.smart = null;
    target.imEnshrine = null;
    target.tvEnshrine = null;
    target.llEnshrine = null;
    target.llService = null;
    target.llBuy = null;
    target.ll = null;
    target.tvhuodong = null;
    target.rlSku = null;
    target.tvFuhao = null;
    target.tvDjPrice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvLingquan = null;
  }
}
