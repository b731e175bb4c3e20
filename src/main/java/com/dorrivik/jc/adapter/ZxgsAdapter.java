/*
 * Binds each DataListBean in a list to one row of the item_zxgs layout, filling a shop logo, name,
 * address, price and distance. BaseQuickAdapter calls convert once for each row as it is bound or
 * recycled.
 */
package com.dorrivik.jc.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ZxgsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ZxgsAdapter(List<DataListBean> data) {
        super(R.layout.item_zxgs, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        RoundedImageView ivShopLogo = baseViewHolder.getView(R.id.ivShopLogo);
        TextView tvShopName = baseViewHolder.getView(R.id.tvShopName);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        TextView tvAddress = baseViewHolder.getView(R.id.tvAddress);
        TextView tvDistance = baseViewHolder.getView(R.id.tvDistance);
        // The logo URL from the bean is loaded by GlideUtil into the rounded image view, using
        // this adapter's context.
        GlideUtil.setImag(getContext(),dataListBean.shopLogo,ivShopLogo);
        tvShopName.setText(dataListBean.shopName);
        tvAddress.setText(dataListBean.address);
        // price is joined to a fixed unit suffix by string concatenation, so a null price shows as
        // the text null followed by the suffix.
        tvPrice.setText(dataListBean.price+"万元/套");
        tvDistance.setText(dataListBean.distance);
    }

}
