/*
 * Wires fifteen view fields of an AnLiShowFra to views found under the given root: the back and
 * close icons, the banner, the text rows, the scroll view and two lists. unbind releases them all.
 * The constructor must run on the UI thread, and unbind may run at most once because it clears the
 * stored target before nulling the fields.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

import cn.dalmelin.widget.banner.Banner;

/**
 * Assigns each bound view field of AnLiShowFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class AnLiShowFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it stays non-null from construction until unbind takes
   * it.
   */
  private AnLiShowFra target;

  /**
   * Each lookup searches the subtree of source, so source must be the root inflated for
   * AnLiShowFra. The first failing id stops the constructor and leaves the fields before it
   * already set.
   */
  @UiThread
  public AnLiShowFra_ViewBinding(AnLiShowFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvCaseName = Utils.findRequiredViewAsType(source, R.id.tvCaseName, "field 'tvCaseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.ivShow, "field 'ivShow'", ImageView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.llShow, "field 'llShow'", LinearLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The scroll view is looked up like the others; the quoted text only labels the field in any
    // failure message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tvStyleName, "field 'tvStyleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnLiShowFra target = this.target;
    // Reads and clears the stored target first, so a second call throws IllegalStateException
    // instead of writing to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to these views, so the fragment holds no
    // views once unbound.
    target.ivBack = null;
    target.banner = null;
    target.tvLocation = null;
    target.tvArea = null;
    target.tvCaseName = null;
    target.tvPrice = null;
    target.ivShow = null;
    target.llShow = null;
    target.rvItems = null;
    target.rvList = null;
    target.scrollView = null;
    target.ivClose = null;
    target.tvRemarks = null;
    target.tvUnitName = null;
    target.tvStyleName = null;
  }
}
