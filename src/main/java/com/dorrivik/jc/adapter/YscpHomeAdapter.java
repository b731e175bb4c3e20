/*
 * Smaller presale card from item_ys_home that shows only the product image, the price and the
 * bonus points. It has no name or end time.
 */
package com.dorrivik.jc.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class YscpHomeAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public YscpHomeAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_ys_home, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        RoundedImageView ivProductimage = baseViewHolder.getView(R.id.ivProductimage);
        TextView tvNowprice = baseViewHolder.getView(R.id.tvNowprice);
        TextView tvIntegrals = baseViewHolder.getView(R.id.tvIntegrals);

        // The image is reloaded on each bind so a recycled card shows this product's picture.
        GlideUtil.setImag(getContext(), dataListBean.productimage, ivProductimage);
        // Example: nowprice 99 gives "¥99", with no label in front of the price.
        tvNowprice.setText("¥" + dataListBean.nowprice);
        // Example: integrals 20 gives "赠送积分：20".
        tvIntegrals.setText("赠送积分："+dataListBean.integrals);
    }
}
