/*
 * Fills GrDetailFra's nine fields from the inflated fra_gr_detail root: the banner, back icon,
 * round avatar, five text views and the booking button. unbind nulls them again. GrDetailFra binds
 * before touching any of them, and its network reply writes to them later, so they must still be
 * bound when that reply arrives.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmelin.widget.banner.Banner;
import com.dorrivik.jc.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds GrDetailFra's nine view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class GrDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and the first unbind.
   */
  private GrDetailFra target;

  @UiThread
  public GrDetailFra_ViewBinding(GrDetailFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The avatar must be a CircleImageView in the layout; a plain ImageView at that id fails the
    // type check.
    target.ivJoberIcon = Utils.findRequiredViewAsType(source, R.id.ivJoberIcon, "field 'ivJoberIcon'", CircleImageView.class);
    target.tvJoberName = Utils.findRequiredViewAsType(source, R.id.tvJoberName, "field 'tvJoberName'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tvJobName, "field 'tvJobName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrDetailFra target = this.target;
    // Stops a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivBack = null;
    target.ivJoberIcon = null;
    target.tvJoberName = null;
    target.tvJobName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvLocation = null;
    target.tvYy = null;
  }
}
