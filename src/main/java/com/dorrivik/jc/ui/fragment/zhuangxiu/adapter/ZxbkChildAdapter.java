/*
 * Binds article cells, loading the article icon and title only when the item has an icon.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ChildrenBean;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.StringUtils;

import java.util.List;

public class ZxbkChildAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
    public ZxbkChildAdapter(List<ChildrenBean> data) {
        super(R.layout.item_zxbk_child, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChildrenBean dataListBean) {
        ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        // The icon alone decides: an item with a title but no icon shows nothing, and clearing
        // both views keeps a recycled cell from showing an earlier article.
        if (StringUtils.isNotEmpty(dataListBean.articleIcon)) {
            GlideUtil.setImag(getContext(), dataListBean.articleIcon, ivIcon);
            tvName.setText(dataListBean.articleTitle);
        } else {
            ivIcon.setImageDrawable(null);
            tvName.setText("");
        }
    }
}
