/*
 * Binds ShareFra's views from a root view by id: the rows llWx, llPyq and llQQ and the text
 * tvCancel. unbind clears them again.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

public class ShareFra_ViewBinding implements Unbinder {
  private ShareFra target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws during binding.
   */
  @UiThread
  public ShareFra_ViewBinding(ShareFra target, View source) {
    this.target = target;

    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.llPyq = Utils.findRequiredViewAsType(source, R.id.llPyq, "field 'llPyq'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second call finds null and throws IllegalStateException.
   * Then it nulls all four view fields on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWx = null;
    target.llPyq = null;
    target.llQQ = null;
    target.tvCancel = null;
  }
}
