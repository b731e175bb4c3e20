/*
 * Connects each bound view field of ZxbkDetailFra to its view in the inflated layout and clears
 * them again later. ButterKnife.bind creates this object in the fragment's onCreateView, and the
 * fragment's onDestroyView calls unbind.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.dorrivik.jc.view.NoScrollWebView;

public class ZxbkDetailFra_ViewBinding implements Unbinder {
  private ZxbkDetailFra target;

  public ZxbkDetailFra_ViewBinding(ZxbkDetailFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all twelve views.
    target.tvBk = Utils.findRequiredViewAsType(source, R.id.tvBk, "field 'tvBk'", TextView.class);
    target.tvFg = Utils.findRequiredViewAsType(source, R.id.tvFg, "field 'tvFg'", TextView.class);
    target.tvTp = Utils.findRequiredViewAsType(source, R.id.tvTp, "field 'tvTp'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.ivArticleImage = Utils.findRequiredViewAsType(source, R.id.ivArticleImage, "field 'ivArticleImage'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvJy = Utils.findRequiredViewAsType(source, R.id.tvJy, "field 'tvJy'", TextView.class);
  }

  @Override
  public void unbind() {
    ZxbkDetailFra target = this.target;
    // Because target is cleared on the first call, a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be garbage-collected while the fragment
    // instance lives on.
    target.tvBk = null;
    target.tvFg = null;
    target.tvTp = null;
    target.rvImage = null;
    target.webView = null;
    target.ivVideo = null;
    target.flVideo = null;
    target.tvArticleTitle = null;
    target.tvRemarks = null;
    target.ivArticleImage = null;
    target.tvCreateDate = null;
    target.tvJy = null;
  }
}
