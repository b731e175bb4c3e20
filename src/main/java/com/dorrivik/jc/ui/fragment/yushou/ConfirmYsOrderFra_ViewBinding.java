/*
 * Binds the view fields of a ConfirmYsOrderFra to the views under a given root and later clears
 * them. The constructor looks up each field by its id, and unbind() sets the same fields to null
 * once. The fragment calls this binding through ButterKnife.bind in onCreateView and through
 * unbind in onDestroyView.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConfirmYsOrderFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). A null value means the bindings were
   * already cleared.
   */
  private ConfirmYsOrderFra target;

  /**
   * Each lookup is required, so a missing id or a view of another type stops construction at that
   * field. The quoted text only names the field in that error.
   */
  public ConfirmYsOrderFra_ViewBinding(ConfirmYsOrderFra target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    // tvXuanzedihi is bound here so the fragment can show or hide its no-address hint.
    target.tvXuanzedihi = Utils.findRequiredViewAsType(source, R.id.tvXuanzedihi, "field 'tvXuanzedihi'", TextView.class);
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.llSelectAddress, "field 'llSelectAddress'", LinearLayout.class);
    target.ivProductimage = Utils.findRequiredViewAsType(source, R.id.ivProductimage, "field 'ivProductimage'", RoundedImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku, "field 'tvSku'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tvProductNum, "field 'tvProductNum'", TextView.class);
    target.tvDjPrice = Utils.findRequiredViewAsType(source, R.id.tvDjPrice, "field 'tvDjPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvDjPrice2 = Utils.findRequiredViewAsType(source, R.id.tvDjPrice2, "field 'tvDjPrice2'", TextView.class);
    target.tvZonge = Utils.findRequiredViewAsType(source, R.id.tvZonge, "field 'tvZonge'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmYsOrderFra target = this.target;
    // A repeat unbind() fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any second call, even one made part way through, is
    // rejected by the guard.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. Keep the two lists matched
    // when the layout's fields change.
    target.tvName = null;
    target.tvPhone = null;
    target.tvSite = null;
    target.tvXuanzedihi = null;
    target.llSelectAddress = null;
    target.ivProductimage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvSku = null;
    target.tvProductNum = null;
    target.tvDjPrice = null;
    target.tvEndTime = null;
    target.tvDjPrice2 = null;
    target.tvZonge = null;
    target.etBeizhu = null;
    target.ns = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.tvPay = null;
  }
}
