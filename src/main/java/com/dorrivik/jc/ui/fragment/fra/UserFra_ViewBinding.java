/*
 * Connects UserFra's avatar image, nickname input and phone label to their layout views, and nulls
 * them on unbind so the fragment keeps no destroyed view alive.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds UserFra's three view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class UserFra_ViewBinding implements Unbinder {
  private UserFra target;

  @UiThread
  public UserFra_ViewBinding(UserFra target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, so riIcon only has to be some ImageView in the
    // layout.
    target.riIcon = Utils.findRequiredViewAsType(source, R.id.riIcon, "field 'riIcon'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFra target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riIcon = null;
    target.etNickname = null;
    target.tvPhone = null;
  }
}
