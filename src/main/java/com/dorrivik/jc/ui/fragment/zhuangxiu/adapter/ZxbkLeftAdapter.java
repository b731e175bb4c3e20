/*
 * Binds category rows, showing each encyclopediaName and styling the row whose ischeck flag is set
 * as the selected one.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;

import java.util.List;

public class ZxbkLeftAdapter extends BaseQuickAdapter<DataListBean2,BaseViewHolder> {
    public ZxbkLeftAdapter(List<DataListBean2> data) {
        super(R.layout.item_zxbk_left, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean2 dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        tvName.setText(dataListBean.encyclopediaName);
        // Each branch sets both colour and background, so a recycled row drops an earlier
        // selection; white text on bg_rect_000000_5dp marks the selected row.
        if (dataListBean.ischeck) {
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
            tvName.setBackgroundResource(R.drawable.bg_rect_000000_5dp);
        } else {
            tvName.setTextColor(Color.parseColor("#909090"));
            tvName.setBackground(null);
        }
    }
}
