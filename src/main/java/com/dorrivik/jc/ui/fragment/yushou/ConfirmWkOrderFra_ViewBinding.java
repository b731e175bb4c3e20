/*
 * Binds the view fields of a ConfirmWkOrderFra to the views of an inflated layout, and later
 * clears them. The constructor looks up every field by its resource id under the given root and
 * stores the result on the fragment. unbind() then sets those same fields to null. The two steps
 * must run in that order, and unbind() works only once per binding.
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

public class ConfirmWkOrderFra_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor, and unbind() sets it back to null,
   * which marks the binding as cleared.
   */
  private ConfirmWkOrderFra target;

  /**
   * The source is the view hierarchy searched for each id. Every lookup is a required one, so a
   * missing id or a view of another type makes construction fail and no later field is assigned.
   */
  public ConfirmWkOrderFra_ViewBinding(ConfirmWkOrderFra target, View source) {
    this.target = target;

    // The quoted "field '…'" text only names the field in the error raised when that lookup fails.
    // It has no effect on a successful bind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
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
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llYouhuiquan = Utils.findRequiredViewAsType(source, R.id.llYouhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tvPeisong, "field 'tvPeisong'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    // etBeizhu is bound as an EditText, so its text can be read back from the fragment while the
    // view is alive.
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  /**
   * Releases the views so the fragment no longer holds them once its layout is gone.
   */
  @Override
  public void unbind() {
    ConfirmWkOrderFra target = this.target;
    // A second unbind() on the same binding fails here instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so even a repeat call made during this method hits
    // the guard above.
    this.target = null;

    // Each field assigned in the constructor is set to null here, in the same order. Any field
    // added to one list must be added to the other.
    target.tvName = null;
    target.tvPhone = null;
    target.tvSite = null;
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
    target.tv = null;
    target.llYouhuiquan = null;
    target.tvPeisong = null;
    target.tvNumber = null;
    target.tvOrderPrice = null;
    target.etBeizhu = null;
    target.ns = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.tvPay = null;
  }
}
