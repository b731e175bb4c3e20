/*
 * Fills ShopCarFra's cart list, select-all image, delete text, checkout text, amount block and
 * total text from the inflated layout, and nulls them on unbind. The fragment can read any of
 * these only after the constructor has set them.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Assigns each bound view field of ShopCarFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class ShopCarFra_ViewBinding implements Unbinder {
  private ShopCarFra target;

  @UiThread
  public ShopCarFra_ViewBinding(ShopCarFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The select-all image is bound apart from the list so the fragment can change it
    // independently of the rows.
    target.imageSel = Utils.findRequiredViewAsType(source, R.id.imageSel, "field 'imageSel'", ImageView.class);
    target.tvShanchu = Utils.findRequiredViewAsType(source, R.id.tvShanchu, "field 'tvShanchu'", TextView.class);
    // The layout id uses underscores while the field name is camel case; only the id must match
    // the layout.
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    // The id is tv_sell_moeney and the field tvSellMoeney; both must be kept spelled as they are
    // for the lookup to find the view.
    target.tvSellMoeney = Utils.findRequiredViewAsType(source, R.id.tv_sell_moeney, "field 'tvSellMoeney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws, so the cart views are released once.
    this.target = null;

    target.recyclerView = null;
    target.imageSel = null;
    target.tvShanchu = null;
    target.tvAccounts = null;
    target.llAmount = null;
    target.tvSellMoeney = null;
  }
}
