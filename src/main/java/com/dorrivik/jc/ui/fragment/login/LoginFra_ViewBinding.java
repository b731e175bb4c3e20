/*
 * Looks up LoginFra's phone field, password field and login text in the inflated view and stores
 * them straight into the fragment's fields. The constructor has to finish before the fragment
 * reads those fields, and unbind later sets the same three fields back to null.
 */
package com.dorrivik.jc.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds LoginFra's three view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class LoginFra_ViewBinding implements Unbinder {
  private LoginFra target;

  @UiThread
  public LoginFra_ViewBinding(LoginFra target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFra target = this.target;
    // Because target is cleared right after this check, a second unbind always throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
  }
}
