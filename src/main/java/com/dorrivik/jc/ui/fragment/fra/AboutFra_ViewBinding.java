/*
 * The constructor assigns the logo, introduction and two contact fields from the source view;
 * unbind sets them to null and drops the target.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds AboutFra's four view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class AboutFra_ViewBinding implements Unbinder {
  private AboutFra target;

  @UiThread
  public AboutFra_ViewBinding(AboutFra target, View source) {
    this.target = target;

    // A failed lookup stops the constructor and leaves the later fields unassigned.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tvWeixin, "field 'tvWeixin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFra target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvContent = null;
    target.tvPhone = null;
    target.tvWeixin = null;
  }
}
