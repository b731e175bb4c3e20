/*
 * Renders DataListBean rows with item_fws: a logo loaded through GlideUtil, a brand name, a title,
 * and a check icon chosen from the bean's ischeck flag. This adapter never changes ischeck itself.
 * Whoever owns the list sets the flag and refreshes the row, and convert then redraws the icon
 * from it.
 */
package com.dorrivik.jc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FwsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public FwsAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_fws, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        ImageView ivCheck = baseViewHolder.getView(R.id.ivCheck);
        RoundedImageView ivBrandLogo = baseViewHolder.getView(R.id.ivBrandLogo);
        TextView tvBrandName = baseViewHolder.getView(R.id.tvBrandName);
        TextView tvBrandTitle = baseViewHolder.getView(R.id.tvBrandTitle);

        GlideUtil.setImag(getContext(), dataListBean.brandLogo, ivBrandLogo);
        tvBrandName.setText(dataListBean.brandName);
        tvBrandTitle.setText(dataListBean.brandTitle);
        // Both branches set an image, so a recycled row never keeps the check icon of the item it
        // showed before.
        if (dataListBean.ischeck) {
            ivCheck.setImageResource(R.mipmap.ic_xuanze);
        } else {
            ivCheck.setImageResource(R.mipmap.ic_weixuan);
        }
    }
}
