/*
 * Binds the single banner field of a BannerFra to the Banner found under the given root, and nulls
 * it again in unbind, which may be called only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

import cn.dalmelin.widget.banner.Banner;

/**
 * Assigns each bound view field of BannerFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class BannerFra_ViewBinding implements Unbinder {
  private BannerFra target;

  @UiThread
  public BannerFra_ViewBinding(BannerFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFra target = this.target;
    // A null target means unbind already ran; throwing here keeps the binding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
