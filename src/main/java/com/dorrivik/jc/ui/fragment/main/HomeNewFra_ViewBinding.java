/*
 * Fills HomeNewFra's view fields from its inflated layout: the search bar with message icon and
 * city, a banner, three text and image tiles each wrapped in a layout, a "more" area with a
 * horizontal list, and an indicator paired with a view pager. Fields are set in the order below,
 * so a missing id throws and leaves every later field unset; unbind nulls exactly the same fields.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

import cn.dalmelin.widget.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Assigns each bound view field of HomeNewFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class HomeNewFra_ViewBinding implements Unbinder {
  private HomeNewFra target;

  @UiThread
  public HomeNewFra_ViewBinding(HomeNewFra target, View source) {
    this.target = target;

    // The top bar: search text, message icon and city text.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // The banner type is the cn.dalmelin widget, and the layout must declare that class for this
    // id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Three tiles follow, each bound as a text, an image and the LinearLayout around them,
    // numbered 1 to 3.
    target.tvTx1 = Utils.findRequiredViewAsType(source, R.id.tvTx1, "field 'tvTx1'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.llGbj = Utils.findRequiredViewAsType(source, R.id.llGbj, "field 'llGbj'", LinearLayout.class);
    target.tvTx2 = Utils.findRequiredViewAsType(source, R.id.tvTx2, "field 'tvTx2'", TextView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.llGsq = Utils.findRequiredViewAsType(source, R.id.llGsq, "field 'llGsq'", LinearLayout.class);
    target.tvTx3 = Utils.findRequiredViewAsType(source, R.id.tvTx3, "field 'tvTx3'", TextView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.llGfx = Utils.findRequiredViewAsType(source, R.id.llGfx, "field 'llGfx'", LinearLayout.class);
    // The "more" text and the FrameLayout holding it are bound separately, followed by a fourth
    // image and a RecyclerView.
    target.tvMoreYs = Utils.findRequiredViewAsType(source, R.id.tvMoreYs, "field 'tvMoreYs'", TextView.class);
    target.flMore = Utils.findRequiredViewAsType(source, R.id.flMore, "field 'flMore'", FrameLayout.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.ivImage4, "field 'ivImage4'", ImageView.class);
    target.rvYs = Utils.findRequiredViewAsType(source, R.id.rvYs, "field 'rvYs'", RecyclerView.class);
    // The MagicIndicator and the ViewPager are bound next to each other so the fragment can link
    // the indicator to the pager's pages.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is cleared, any further unbind throws instead of running again.
    this.target = null;

    target.tvSearch = null;
    target.ivMessage = null;
    target.tvCity = null;
    target.banner = null;
    target.tvTx1 = null;
    target.ivImage1 = null;
    target.llGbj = null;
    target.tvTx2 = null;
    target.ivImage2 = null;
    target.llGsq = null;
    target.tvTx3 = null;
    target.ivImage3 = null;
    target.llGfx = null;
    target.tvMoreYs = null;
    target.flMore = null;
    target.ivImage4 = null;
    target.rvYs = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
