/*
 * Butter Knife view binding for ZxOrderFra. It binds the MagicIndicator tab strip and the
 * ViewPager from the inflated view, and unbind nulls both fields. The binding can be unbound only
 * once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Assigns each bound view field of ZxOrderFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ZxOrderFra_ViewBinding implements Unbinder {
  private ZxOrderFra target;

  @UiThread
  public ZxOrderFra_ViewBinding(ZxOrderFra target, View source) {
    this.target = target;

    // The field name magicIndicator and the id magic_indicator are spelled differently, so
    // renaming one does not rename the other.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
