/*
 * Connects a ShoppingFra instance to the views of an inflated layout, and later disconnects it.
 * The constructor looks up each view by its resource id inside the source view and stores it in
 * the matching fragment field, cast to that field's widget type. unbind reverses this by setting
 * the same fields to null. One instance serves one binding: after unbind it no longer refers to
 * the fragment, and a second unbind call fails.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmelin.widget.banner.Banner;

import com.dorrivik.jc.R;

public class ShoppingFra_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. The constructor sets it and unbind clears it, so null
     * here means the bindings are already released.
     */
    private ShoppingFra target;

    public ShoppingFra_ViewBinding(ShoppingFra target, View source) {
        this.target = target;

        // Each lookup is required. If the id is missing from source, or the view is not of the
        // requested class, findRequiredViewAsType throws with the field name in its message, so a
        // field is never left silently null.
        target.imShopCar = Utils.findRequiredViewAsType(source, R.id.imShopCar, "field 'imShopCar'", ImageView.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
        target.imSearch = Utils.findRequiredViewAsType(source, R.id.imSearch, "field 'imSearch'", ImageView.class);
        // llseach and llSeach are two separate fields bound to two separate ids that differ only
        // in letter case.
        target.llseach = Utils.findRequiredViewAsType(source, R.id.llseach, "field 'llseach'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ryXinpin = Utils.findRequiredViewAsType(source, R.id.ry_xinpin, "field 'ryXinpin'", RecyclerView.class);
        target.ryTejia = Utils.findRequiredViewAsType(source, R.id.ryTejia, "field 'ryTejia'", RecyclerView.class);
        target.ryRenqi = Utils.findRequiredViewAsType(source, R.id.ryRenqi, "field 'ryRenqi'", RecyclerView.class);
        target.llSeach = Utils.findRequiredViewAsType(source, R.id.llSeach, "field 'llSeach'", LinearLayout.class);
        target.imJifen = Utils.findRequiredViewAsType(source, R.id.imJifen, "field 'imJifen'", ImageView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
        target.tvNewChakan = Utils.findRequiredViewAsType(source, R.id.tvNewChakan, "field 'tvNewChakan'", TextView.class);
        target.tvTeGengduo = Utils.findRequiredViewAsType(source, R.id.tvTeGengduo, "field 'tvTeGengduo'", TextView.class);
        target.tvRenGengduo = Utils.findRequiredViewAsType(source, R.id.tvRenGengduo, "field 'tvRenGengduo'", TextView.class);
        target.imSite = Utils.findRequiredViewAsType(source, R.id.imSite, "field 'imSite'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShoppingFra target = this.target;
        // The reference is copied into a local first, so the check and the clearing below act on
        // the same object; a second unbind finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the view fields, so any later unbind call fails at the
        // check above.
        this.target = null;

        // Once every view reference is dropped, the fragment can outlive its view without keeping
        // the old view tree in memory.
        target.imShopCar = null;
        target.tvCartCount = null;
        target.imSearch = null;
        target.llseach = null;
        target.banner = null;
        target.viewpager = null;
        target.ryXinpin = null;
        target.ryTejia = null;
        target.ryRenqi = null;
        target.llSeach = null;
        target.imJifen = null;
        target.tvSite = null;
        target.tvNewChakan = null;
        target.tvTeGengduo = null;
        target.tvRenGengduo = null;
        target.imSite = null;
        target.ivBack = null;
    }
}
