/*
 * Fills ClassifyNewFra's tab strip and view pager fields from the inflated layout, and clears both
 * on unbind. The fragment can only pair the tabs with the pager after this constructor has run,
 * since both fields are null before it.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Assigns each bound view field of ClassifyNewFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ClassifyNewFra_ViewBinding implements Unbinder {
  private ClassifyNewFra target;

  @UiThread
  public ClassifyNewFra_ViewBinding(ClassifyNewFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNewFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw, so a binding is
    // released once.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
