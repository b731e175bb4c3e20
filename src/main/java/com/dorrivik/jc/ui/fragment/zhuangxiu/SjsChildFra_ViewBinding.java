/*
 * Connects an SjsChildFra instance to the views of its layout, and later disconnects it. The
 * constructor finds each view by resource id within source and assigns it to the fragment, cast to
 * the field's type. unbind sets the same fields to null and releases the fragment; calling it a
 * second time throws.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SjsChildFra_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind checks for null here to detect a
     * second call.
     */
    private SjsChildFra target;

    public SjsChildFra_ViewBinding(SjsChildFra target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, makes
        // findRequiredViewAsType throw with the field name in its message instead of leaving the
        // field null.
        target.tvLx = Utils.findRequiredViewAsType(source, R.id.tvLx, "field 'tvLx'", TextView.class);
        target.ivLx = Utils.findRequiredViewAsType(source, R.id.ivLx, "field 'ivLx'", ImageView.class);
        target.llLx = Utils.findRequiredViewAsType(source, R.id.llLx, "field 'llLx'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        target.tvSx = Utils.findRequiredViewAsType(source, R.id.tvSx, "field 'tvSx'", TextView.class);
        target.ivSx = Utils.findRequiredViewAsType(source, R.id.ivSx, "field 'ivSx'", ImageView.class);
        target.llSx = Utils.findRequiredViewAsType(source, R.id.llSx, "field 'llSx'", LinearLayout.class);
        // llSelect is bound like the other views; the fragment uses it as the anchor for its
        // filter popups.
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SjsChildFra target = this.target;
        // A repeated unbind lands here, because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the views, so the check above catches a repeated call
        // even though the fragment itself still exists.
        this.target = null;

        // After this the fragment holds no view references. Code that runs later, such as a
        // network callback touching recyclerView or refreshLayout, would find null.
        target.tvLx = null;
        target.ivLx = null;
        target.llLx = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.llPrice = null;
        target.tvSx = null;
        target.ivSx = null;
        target.llSx = null;
        target.llSelect = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
