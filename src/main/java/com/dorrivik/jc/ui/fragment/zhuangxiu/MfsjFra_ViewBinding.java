/*
 * Binds MfsjFra's nine fields: the back icon, two lists, address and hint text, name and phone
 * inputs, a check icon and tvDz. unbind releases them in the same order and only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of MfsjFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class MfsjFra_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value here means the fields were already released.
   */
  private MfsjFra target;

  @UiThread
  public MfsjFra_ViewBinding(MfsjFra target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the named class; the quoted label
    // names the field if that fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvMj = Utils.findRequiredViewAsType(source, R.id.rvMj, "field 'rvMj'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvFg = Utils.findRequiredViewAsType(source, R.id.rvFg, "field 'rvFg'", RecyclerView.class);
    // etName and etPhone are typed EditText, so the layout must put an EditText or a subclass at
    // both ids.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tvDz, "field 'tvDz'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MfsjFra target = this.target;
    // Stops a repeated unbind before it reaches the field writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvMj = null;
    target.tvAddress = null;
    target.rvFg = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDz = null;
    target.ivCheck = null;
    target.tvHint = null;
  }
}
