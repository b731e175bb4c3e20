/*
 * The constructor fills YyDialogFra's view fields from the source view in declaration order.
 * unbind sets the same fields back to null and drops the target, so each binding can be released
 * only once.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of YyDialogFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class YyDialogFra_ViewBinding implements Unbinder {
  private YyDialogFra target;

  @UiThread
  public YyDialogFra_ViewBinding(YyDialogFra target, View source) {
    this.target = target;

    // If a lookup throws, fields assigned before it stay set and the rest are left as they were.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The field tvUseBind is filled from the view with id ivUseBind, and that view must be a
    // TextView. Renaming either the field or the id needs the other kept in step.
    target.tvUseBind = Utils.findRequiredViewAsType(source, R.id.ivUseBind, "field 'tvUseBind'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YyDialogFra target = this.target;
    // target acts as a single-use guard: a second unbind throws because the first one nulled it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivEdit = null;
    target.llEdit = null;
    target.tvAddress = null;
    target.tvYy = null;
    target.ivBack = null;
    target.rbNan = null;
    target.rbNv = null;
    target.rgSex = null;
    target.etName = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.tvUseBind = null;
    target.etPhone = null;
  }
}
