/*
 * Binds style choices to item_select_style rows. Each row gets its name from styleName and a
 * picture loaded through GlideUtil. The ischeck flag shows or removes checkView and switches the
 * check icon.
 */
package com.dorrivik.jc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

public class SelectStyleAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SelectStyleAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_select_style, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        ImageView ivCheck = baseViewHolder.getView(R.id.ivCheck);
        View checkView = baseViewHolder.getView(R.id.checkView);

        // The name is set when non-empty, otherwise cleared, because rows are recycled.
        if (StringUtil.isNoEmpty(dataListBean.styleName)) {
            tvName.setText(dataListBean.styleName);
        } else {
            tvName.setText("");
        }
        // The image is loaded on every bind, so the recycled ImageView is pointed at this item's
        // picture.
        GlideUtil.setImag(getContext(), dataListBean.image, ivImage);
        // Both branches set checkView's visibility and the icon, so no selection state carries
        // over from a recycled row. When the row is unchecked, GONE takes checkView out of the
        // layout.
        if (dataListBean.ischeck) {
            checkView.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(R.mipmap.ic_xuanze);
        } else {
            checkView.setVisibility(View.GONE);
            ivCheck.setImageResource(R.mipmap.ic_weixuan);
        }
    }

}
