/*
 * Draws selectable popup rows from item_pop_select. Each row shows the bean's name or
 * proficientName as its label. The ischeck flag switches the text colour and the visibility of the
 * select marker.
 */
package com.dorrivik.jc.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

public class PopupSelectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public PopupSelectAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_pop_select, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        ImageView ivSelect = baseViewHolder.getView(R.id.ivSelect);
        TextView tvName = baseViewHolder.getView(R.id.tvName);

        // The text is cleared in the else branch so a recycled row does not keep the previous
        // item's label.
        if (StringUtil.isNoEmpty(dataListBean.name)) {
            tvName.setText(dataListBean.name);
        } else {
            tvName.setText("");
        }
        // proficientName wins over name when both are set; if both are empty the row shows no
        // text.
        if (StringUtil.isNoEmpty(dataListBean.proficientName)) {
            tvName.setText(dataListBean.proficientName);
        }
        // INVISIBLE keeps the marker's space, so the text stays in the same place whether or not
        // the row is selected.
        if (dataListBean.ischeck) {
            tvName.setTextColor(Color.parseColor("#FD5424"));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(Color.parseColor("#020201"));
            ivSelect.setVisibility(View.INVISIBLE);
        }
    }
}
