/*
 * Connects the fragment's annotated view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field.
 * Each lookup fails if the view is missing or has the wrong type. ButterKnife.bind in onCreateView
 * creates this object, and onDestroyView calls unbind.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

public class AffirmOrderFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private AffirmOrderFra target;

  @UiThread
  public AffirmOrderFra_ViewBinding(AffirmOrderFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view cannot be
    // cast; the quoted field name appears in that error message.
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rlLogistics, "field 'rlLogistics'", RecyclerView.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.llSelectAddress, "field 'llSelectAddress'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.tvZonge = Utils.findRequiredViewAsType(source, R.id.tvZonge, "field 'tvZonge'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvXuanzedihi = Utils.findRequiredViewAsType(source, R.id.tvXuanzedihi, "field 'tvXuanzedihi'", TextView.class);
    target.llYouhuiquan = Utils.findRequiredViewAsType(source, R.id.llYouhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tvPeisong, "field 'tvPeisong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmOrderFra target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds on to the fragment once the
    // fields below are nulled.
    this.target = null;

    target.tvSite = null;
    target.tvName = null;
    target.rlLogistics = null;
    target.ns = null;
    target.tvPay = null;
    target.llButton = null;
    target.llSelectAddress = null;
    target.tvAllPrice = null;
    target.etBeizhu = null;
    target.tvZonge = null;
    target.tv = null;
    target.tvNumber = null;
    target.tvOrderPrice = null;
    target.tvPhone = null;
    target.tvXuanzedihi = null;
    target.llYouhuiquan = null;
    target.tvPeisong = null;
  }
}
