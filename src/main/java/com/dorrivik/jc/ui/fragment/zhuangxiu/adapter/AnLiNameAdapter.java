/*
 * Binds each ChildrenBean in the list to an item_text_anlishow row by writing its name into the
 * row's tvName view; the library inflates the layout and calls convert once for each bound row.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ChildrenBean;

import java.util.List;

public class AnLiNameAdapter extends BaseQuickAdapter<ChildrenBean,BaseViewHolder> {
    public AnLiNameAdapter(List<ChildrenBean> data) {
        super(R.layout.item_text_anlishow, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChildrenBean dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        tvName.setText(dataListBean.name);
    }


}
