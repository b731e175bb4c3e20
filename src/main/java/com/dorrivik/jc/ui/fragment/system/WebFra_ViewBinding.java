/*
 * Fills WebFra's web view field from the inflated layout and nulls it on unbind. WebFra reads the
 * field right after binding, so this constructor must run before it loads a page.
 */
package com.dorrivik.jc.ui.fragment.system;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds WebFra's web view. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class WebFra_ViewBinding implements Unbinder {
  private WebFra target;

  @UiThread
  public WebFra_ViewBinding(WebFra target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind throws instead of clearing the field again.
    this.target = null;

    target.webView = null;
  }
}
