/*
 * Binds the views of SjsDetailFra: the constructor looks up each of the fourteen annotated views
 * by id in the inflated root, checks its type and stores it in the fragment's field, and unbind()
 * sets those fields back to null. ButterKnife.bind in the fragment's onCreateView creates it, and
 * the Unbinder it returns is the one onDestroyView calls, so each bind is paired with exactly one
 * unbind.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmelin.widget.banner.Banner;

import com.dorrivik.jc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SjsDetailFra_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as already cleared.
     */
    private SjsDetailFra target;

    public SjsDetailFra_ViewBinding(SjsDetailFra target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted field name is used in that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
        target.ivDesignerIcon = Utils.findRequiredViewAsType(source, R.id.ivDesignerIcon, "field 'ivDesignerIcon'", CircleImageView.class);
        target.tvDesignerName = Utils.findRequiredViewAsType(source, R.id.tvDesignerName, "field 'tvDesignerName'", TextView.class);
        target.tvIdentityName = Utils.findRequiredViewAsType(source, R.id.tvIdentityName, "field 'tvIdentityName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvScopeName = Utils.findRequiredViewAsType(source, R.id.tvScopeName, "field 'tvScopeName'", TextView.class);
        target.tvProficientName = Utils.findRequiredViewAsType(source, R.id.tvProficientName, "field 'tvProficientName'", TextView.class);
        target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tvStyleName, "field 'tvStyleName'", TextView.class);
        target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tvServiceContent, "field 'tvServiceContent'", TextView.class);
        target.tvBelongYear = Utils.findRequiredViewAsType(source, R.id.tvBelongYear, "field 'tvBelongYear'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    }

    @Override
    public void unbind() {
        SjsDetailFra target = this.target;
        // A second unbind throws instead of passing silently, so the fragment must unbind once per
        // bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so even a later call on this same object sees the
        // cleared state.
        this.target = null;

        target.banner = null;
        target.ivBack = null;
        target.tvYy = null;
        target.ivDesignerIcon = null;
        target.tvDesignerName = null;
        target.tvIdentityName = null;
        target.tvLocation = null;
        target.tvPrice = null;
        target.tvScopeName = null;
        target.tvProficientName = null;
        target.tvStyleName = null;
        target.tvServiceContent = null;
        target.tvBelongYear = null;
        target.tvRemarks = null;
    }
}
