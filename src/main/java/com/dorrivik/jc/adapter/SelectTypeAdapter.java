/*
 * One single-line option row reused for several kinds of bean. The label comes from whichever of
 * several name fields on the bean is filled in. The ischeck flag picks the text colour and the
 * background drawable together.
 */
package com.dorrivik.jc.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

public class SelectTypeAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SelectTypeAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_select_type, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);

        // The checks run in order and each non-empty field overwrites the text, so the last
        // non-empty field wins: styleName, then area, jobName, name, identityName, scopeName.
        // Example: a bean with name "A" and jobName "B" shows "B".
        if (StringUtil.isNoEmpty(dataListBean.scopeName)) {
            tvName.setText(dataListBean.scopeName);
        }
        if (StringUtil.isNoEmpty(dataListBean.identityName)) {
            tvName.setText(dataListBean.identityName);
        }
        if (StringUtil.isNoEmpty(dataListBean.styleName)) {
            tvName.setText(dataListBean.styleName);
        }
        if (StringUtil.isNoEmpty(dataListBean.name)) {
            tvName.setText(dataListBean.name);
        }
        if (StringUtil.isNoEmpty(dataListBean.jobName)) {
            tvName.setText(dataListBean.jobName);
        }
        if (StringUtil.isNoEmpty(dataListBean.area)) {
            tvName.setText(dataListBean.area);
        }
        if (StringUtil.isNoEmpty(dataListBean.styleName)) {
            tvName.setText(dataListBean.styleName);
        }
        // Text colour and background change together, so each row shows its own ischeck state even
        // after it has been recycled.
        if (dataListBean.ischeck) {
            tvName.setTextColor(Color.parseColor("#FD5424"));
            tvName.setBackgroundResource(R.drawable.bg_rect_ffeee9_5dp);
        } else {
            tvName.setTextColor(Color.parseColor("#26272B"));
            tvName.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
        }
    }
}
