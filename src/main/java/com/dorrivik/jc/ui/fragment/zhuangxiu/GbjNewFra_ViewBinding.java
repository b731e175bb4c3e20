/*
 * The constructor fills tabLayout and viewPager, which onCreateView uses right after bind returns.
 * unbind nulls both and may run only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds GbjNewFra's tab row and pager. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class GbjNewFra_ViewBinding implements Unbinder {
  private GbjNewFra target;

  @UiThread
  public GbjNewFra_ViewBinding(GbjNewFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // Lookup order only decides which missing id is reported first.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GbjNewFra target = this.target;
    // Refuses a second unbind, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
