/*
 * Binds seventeen ZxShopFra fields under the inflated root: a radio group with five type buttons
 * over a ViewPager, a banner, shop name and rounded logo, address, distance and price text, a
 * booking button, a tag flow and a NoScrollWebView. The constructor fills them top to bottom and
 * stops at the first missing or mistyped id. unbind takes the stored target, clears it, then nulls
 * every field, so it works only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.dorrivik.jc.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import cn.dalmelin.widget.banner.Banner;

/**
 * Assigns each bound view field of ZxShopFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ZxShopFra_ViewBinding implements Unbinder {
  /**
   * Written by the constructor and cleared by unbind; the null check in unbind depends on it.
   */
  private ZxShopFra target;

  @UiThread
  public ZxShopFra_ViewBinding(ZxShopFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The radio group and its five buttons are looked up one by one, so all six ids must exist
    // under source.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.rbSp = Utils.findRequiredViewAsType(source, R.id.rbSp, "field 'rbSp'", RadioButton.class);
    target.rbXct = Utils.findRequiredViewAsType(source, R.id.rbXct, "field 'rbXct'", RadioButton.class);
    target.rbMdt = Utils.findRequiredViewAsType(source, R.id.rbMdt, "field 'rbMdt'", RadioButton.class);
    target.rbAl = Utils.findRequiredViewAsType(source, R.id.rbAl, "field 'rbAl'", RadioButton.class);
    target.rbYzsj = Utils.findRequiredViewAsType(source, R.id.rbYzsj, "field 'rbYzsj'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // webView is typed as NoScrollWebView, so a plain WebView at that id fails the type check.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    // ivShopLogo needs a RoundedImageView, and the next lookup needs a TagFlowLayout at flowLx.
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", RoundedImageView.class);
    target.flowLx = Utils.findRequiredViewAsType(source, R.id.flowLx, "field 'flowLx'", TagFlowLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxShopFra target = this.target;
    // Throws on a second call instead of nulling fields of a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rgType = null;
    target.rbSp = null;
    target.rbXct = null;
    target.rbMdt = null;
    target.rbAl = null;
    target.rbYzsj = null;
    target.viewPager = null;
    target.tvYy = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.webView = null;
    target.tvShopName = null;
    target.ivShopLogo = null;
    target.flowLx = null;
    target.banner = null;
  }
}
