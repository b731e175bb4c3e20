/*
 * Binds sixteen views from a HomeFra layout into that fragment's fields, and later clears them.
 * The constructor does the binding: for each field it looks up a view by resource id in `source`
 * and casts it to the field's type. `unbind` reverses this by setting every one of those fields to
 * null. The constructor must run once on the UI thread, and `unbind` must follow at most once for
 * that instance.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmelin.widget.banner.Banner;

import com.dorrivik.jc.R;

public class HomeFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that gets the views. It is set to null on the first `unbind`, and that is
   * how a second call is detected.
   */
  private HomeFra target;

  @UiThread
  public HomeFra_ViewBinding(HomeFra target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws instead of returning null when the id is absent or the view
    // has another class. The quoted field name is used only in that error message.
    target.imShopCar = Utils.findRequiredViewAsType(source, R.id.imShopCar, "field 'imShopCar'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.imSearch = Utils.findRequiredViewAsType(source, R.id.imSearch, "field 'imSearch'", ImageView.class);
    // `llseach` and `llSeach` are two separate fields bound to two separate ids that differ only
    // in case. Keep them apart when editing the layout.
    target.llseach = Utils.findRequiredViewAsType(source, R.id.llseach, "field 'llseach'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // This field is bound to the id `ry_xinpin`, not to an id matching its own name.
    target.ryXinpin = Utils.findRequiredViewAsType(source, R.id.ry_xinpin, "field 'ryXinpin'", RecyclerView.class);
    target.ryTejia = Utils.findRequiredViewAsType(source, R.id.ryTejia, "field 'ryTejia'", RecyclerView.class);
    target.ryRenqi = Utils.findRequiredViewAsType(source, R.id.ryRenqi, "field 'ryRenqi'", RecyclerView.class);
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.llSeach, "field 'llSeach'", LinearLayout.class);
    target.imJifen = Utils.findRequiredViewAsType(source, R.id.imJifen, "field 'imJifen'", ImageView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvNewChakan = Utils.findRequiredViewAsType(source, R.id.tvNewChakan, "field 'tvNewChakan'", TextView.class);
    target.tvTeGengduo = Utils.findRequiredViewAsType(source, R.id.tvTeGengduo, "field 'tvTeGengduo'", TextView.class);
    target.tvRenGengduo = Utils.findRequiredViewAsType(source, R.id.tvRenGengduo, "field 'tvRenGengduo'", TextView.class);
    target.imSite = Utils.findRequiredViewAsType(source, R.id.imSite, "field 'imSite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFra target = this.target;
    // Calling `unbind` a second time fails loudly here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the instance is marked as spent even
    // if a later line throws.
    this.target = null;

    target.imShopCar = null;
    target.tvCartCount = null;
    target.imSearch = null;
    target.llseach = null;
    target.banner = null;
    target.viewpager = null;
    target.ryXinpin = null;
    target.ryTejia = null;
    target.ryRenqi = null;
    target.llSeach = null;
    target.imJifen = null;
    target.tvSite = null;
    target.tvNewChakan = null;
    target.tvTeGengduo = null;
    target.tvRenGengduo = null;
    target.imSite = null;
  }
}
