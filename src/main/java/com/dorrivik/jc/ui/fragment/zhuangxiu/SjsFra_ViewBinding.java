/*
 * Binds the views of SjsFra: the constructor looks up each of its eighteen views by id in the
 * given root, checks each view's type and assigns it to the matching field, covering the back
 * button, three selector rows each built from a label, an arrow image and its container, the
 * no-data area, the list with its refresh layout, and the keyword input with its search button.
 * unbind() sets every one of those fields back to null and clears the target, so the binding can
 * be released only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SjsFra_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind to mark the bindings cleared.
     */
    private SjsFra target;

    /**
     * Every lookup is required: a missing id or a mismatched view type throws right here rather
     * than leaving a null field.
     */
    public SjsFra_ViewBinding(SjsFra target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvLx = Utils.findRequiredViewAsType(source, R.id.tvLx, "field 'tvLx'", TextView.class);
        target.ivLx = Utils.findRequiredViewAsType(source, R.id.ivLx, "field 'ivLx'", ImageView.class);
        target.llLx = Utils.findRequiredViewAsType(source, R.id.llLx, "field 'llLx'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        target.tvSx = Utils.findRequiredViewAsType(source, R.id.tvSx, "field 'tvSx'", TextView.class);
        target.ivSx = Utils.findRequiredViewAsType(source, R.id.ivSx, "field 'ivSx'", ImageView.class);
        target.llSx = Utils.findRequiredViewAsType(source, R.id.llSx, "field 'llSx'", LinearLayout.class);
        // llSelect is looked up separately from the three rows it holds, so a layout change must
        // keep both ids.
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        SjsFra target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared here, so any field added there needs a
        // matching line in this list.
        target.ivBack = null;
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
        target.etKeywords = null;
        target.tvSearch = null;
    }
}
