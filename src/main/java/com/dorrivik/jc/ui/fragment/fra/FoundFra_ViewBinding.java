/*
 * Extends the base list binding with FoundFra's header label and amount. The base constructor
 * binds the list views first.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.PageListFra_ViewBinding;

/**
 * Binds the header views of FoundFra on top of PageListFra's own.
 */
public class FoundFra_ViewBinding extends PageListFra_ViewBinding {
  /**
   * This binding's own reference, separate from the base binding's, so each level can check and
   * clear its own part.
   */
  private FoundFra target;

  @UiThread
  public FoundFra_ViewBinding(FoundFra target, View source) {
    super(target, source);

    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvAmount = null;

    // The header fields are cleared first; then the base clears the list views and its own target.
    super.unbind();
  }
}
