/*
 * Binds option rows that each show whichever unit, style or position name the item carries, and
 * highlights the rows whose ischeck flag is set.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<DataListBean,BaseViewHolder> {
    public SelectClassifyAdapter(List<DataListBean> data) {
        super(R.layout.item_select_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        // The checks run in sequence, so when several names are present positionName wins over
        // styleName, which wins over unitName; if none is present, the text keeps whatever the
        // recycled view last showed.
        if (StringUtil.isNoEmpty(dataListBean.unitName)) {
            tvName.setText(dataListBean.unitName);
        }
        if (StringUtil.isNoEmpty(dataListBean.styleName)) {
            tvName.setText(dataListBean.styleName);
        }
        if (StringUtil.isNoEmpty(dataListBean.positionName)) {
            tvName.setText(dataListBean.positionName);
        }
        // Both branches set colour and background, so a recycled row never keeps an earlier
        // highlight.
        if (dataListBean.ischeck) {
            tvName.setTextColor(Color.parseColor("#FD5424"));
            tvName.setBackgroundResource(R.drawable.bg_rect_fef0ec_5dp);
        } else {
            tvName.setTextColor(Color.parseColor("#131313"));
            tvName.setBackground(null);
        }
    }
}
