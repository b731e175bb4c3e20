/*
 * Connects twelve QwdzFra fields to views under the inflated root, among them a sex radio group
 * with its two buttons, name and phone inputs, a location row with its text, and a list. unbind
 * nulls all twelve, once. The target is stored so that unbind reaches the same fragment later.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of QwdzFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class QwdzFra_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards.
   */
  private QwdzFra target;

  @UiThread
  public QwdzFra_ViewBinding(QwdzFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.rvPps = Utils.findRequiredViewAsType(source, R.id.rvPps, "field 'rvPps'", RecyclerView.class);
    // The two radio buttons and their group are bound as separate fields, so the group's checked
    // id and each button can be read directly.
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // llLocation is bound as a LinearLayout and tvLocation as a TextView; if the layout swaps
    // their kinds, binding throws.
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QwdzFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes a second unbind fail the null check
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvYy = null;
    target.rvPps = null;
    target.rbNan = null;
    target.rbNv = null;
    target.rgSex = null;
    target.etName = null;
    target.etPhone = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.ivCheck = null;
    target.tvHint = null;
  }
}
