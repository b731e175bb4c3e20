/*
 * Looks up DistributionFra's two text inputs and two photo views by id when bound, and nulls them
 * again on unbind.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds DistributionFra's four view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class DistributionFra_ViewBinding implements Unbinder {
  /**
   * Non-null only between bind and unbind.
   */
  private DistributionFra target;

  @UiThread
  public DistributionFra_ViewBinding(DistributionFra target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when an id is missing or the view's
    // type does not match.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", EditText.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.ivFront, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionFra target = this.target;
    // The target is read and nulled first, so a second unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
    target.ivFront = null;
    target.ivBack = null;
  }
}
