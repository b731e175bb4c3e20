/*
 * Presale product rows from item_ys_goods. Each row shows a product image loaded through
 * GlideUtil, the presale price, the bonus points, the product name and the end time, all read
 * straight from the bean. Every row gets fresh values on each bind.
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

public class YscpAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public YscpAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_ys_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        RoundedImageView ivProductimage = baseViewHolder.getView(R.id.ivProductimage);
        TextView tvNowprice = baseViewHolder.getView(R.id.tvNowprice);
        TextView tvProductName = baseViewHolder.getView(R.id.tvProductName);
        TextView tvEndTime = baseViewHolder.getView(R.id.tvEndTime);
        TextView tvintegral = baseViewHolder.getView(R.id.tvintegral);

        GlideUtil.setImag(getContext(), dataListBean.productimage, ivProductimage);
        // Example: nowprice 99 gives "预售价：¥99"; a null value is joined in as "null".
        tvNowprice.setText("预售价：¥" + dataListBean.nowprice);
        // Example: integrals 20 gives "赠送积分：20".
        tvintegral.setText("赠送积分：" + dataListBean.integrals);
        tvProductName.setText(dataListBean.productname);
        // endtime is shown exactly as it arrives, with no date formatting done here.
        tvEndTime.setText(dataListBean.endtime);
    }
}
