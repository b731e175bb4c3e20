/*
 * Fills item_gongren rows from DataListBean fields: a round avatar loaded through GlideUtil, the
 * name, the current price with its unit, a struck-through old price and a service-area label.
 * Every bind reads straight from the bean, and nothing is cached between rows.
 */
package com.dorrivik.jc.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GongRenAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GongRenAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_gongren, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        CircleImageView ivJoberIcon = baseViewHolder.getView(R.id.ivJoberIcon);
        TextView tvJoberName = baseViewHolder.getView(R.id.tvJoberName);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        TextView tvLocation = baseViewHolder.getView(R.id.tvLocation);
        TextView tvOldPrice = baseViewHolder.getView(R.id.tvOldPrice);
        // 原价文字中间画一道横线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 开启抗锯齿
        tvOldPrice.getPaint().setAntiAlias(true);
        GlideUtil.setImag(getContext(), dataListBean.joberIcon, ivJoberIcon);
        tvJoberName.setText(dataListBean.joberName);
        // Example: price 80 with unitName "㎡" gives "￥80/㎡"; a null field is joined in as the text
        // "null".
        tvPrice.setText("￥" + dataListBean.price + "/" + dataListBean.unitName);
        tvOldPrice.setText("￥" + dataListBean.oldPrice);
        tvLocation.setText("服务区域：" + dataListBean.location);
    }
}
