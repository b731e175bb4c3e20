/*
 * Binds the view fields of an EditeAddressFra to a layout: the constructor finds each of the
 * twelve views in source by id and assigns it to the matching field of target. Each lookup must
 * succeed with the stated type. unbind sets every one of those fields back to null and can run
 * only once per binding.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

public class EditeAddressFra_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private EditeAddressFra target;

  @UiThread
  public EditeAddressFra_ViewBinding(EditeAddressFra target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.morne = Utils.findRequiredViewAsType(source, R.id.morne, "field 'morne'", ImageView.class);
    target.ckCarYes = Utils.findRequiredViewAsType(source, R.id.ckCarYes, "field 'ckCarYes'", CheckBox.class);
    target.ckCarNo = Utils.findRequiredViewAsType(source, R.id.ckCarNo, "field 'ckCarNo'", CheckBox.class);
    target.etTuoyun = Utils.findRequiredViewAsType(source, R.id.etTuoyun, "field 'etTuoyun'", EditText.class);
    target.ckLiftYes = Utils.findRequiredViewAsType(source, R.id.ckLiftYes, "field 'ckLiftYes'", CheckBox.class);
    target.ckLifrNo = Utils.findRequiredViewAsType(source, R.id.ckLifrNo, "field 'ckLifrNo'", CheckBox.class);
    target.etLouceng = Utils.findRequiredViewAsType(source, R.id.etLouceng, "field 'etLouceng'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditeAddressFra target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls hit the check above.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.tvConfirm = null;
    target.morne = null;
    target.ckCarYes = null;
    target.ckCarNo = null;
    target.etTuoyun = null;
    target.ckLiftYes = null;
    target.ckLifrNo = null;
    target.etLouceng = null;
  }
}
