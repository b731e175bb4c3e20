/*
 * Shows tag labels in a strip and highlights the one whose position equals selectPosition.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ChildrenBean;

import java.util.List;

public class TagShowAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
    public TagShowAdapter(List<ChildrenBean> data) {
        super(R.layout.item_tag_al_image, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChildrenBean dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        tvName.setText(dataListBean.name);
        if (selectPosition == getItemPosition(dataListBean)) {
            tvName.setBackgroundResource(R.drawable.bg_select_tag_image);
        } else {
            tvName.setBackgroundResource(R.drawable.bg_unselect_tag_image);
        }
    }

    /**
     * Starts at 0, so the first tag is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the previous tag loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }
}
