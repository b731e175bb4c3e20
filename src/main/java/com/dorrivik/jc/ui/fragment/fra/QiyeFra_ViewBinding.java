/*
 * Connects QiyeFra's company input and licence image fields to their layout views, and nulls them
 * again on unbind so the fragment keeps no view references.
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
 * Binds QiyeFra's two view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class QiyeFra_ViewBinding implements Unbinder {
  private QiyeFra target;

  @UiThread
  public QiyeFra_ViewBinding(QiyeFra target, View source) {
    this.target = target;

    target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", EditText.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.ivLicense, "field 'ivLicense'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiyeFra target = this.target;
    // Unbinding twice throws, because the target is cleared before the fields are, so a second
    // call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.ivLicense = null;
  }
}
