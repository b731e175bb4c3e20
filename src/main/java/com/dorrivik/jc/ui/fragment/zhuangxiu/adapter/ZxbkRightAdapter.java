/*
 * Binds each group of a two-level list: the group's name goes into a text view, and its article
 * entries go into a nested three-column staggered grid backed by a new ZxbkChildAdapter. The group
 * objects are changed in place, since the last group gets fifteen blank ChildrenBean entries and
 * its isAdd flag is set. Tapping a child entry with a non-null id opens ZxbkDetailFra and passes
 * that id under "id".
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ChildrenBean;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.fragment.zhuangxiu.ZxbkDetailFra;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import java.util.List;

public class ZxbkRightAdapter extends BaseQuickAdapter<DataListBean2, BaseViewHolder> {
    public ZxbkRightAdapter(List<DataListBean2> data) {
        super(R.layout.item_zxbk_right, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean2 dataListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        tvName.setText(dataListBean.encyclopediaName);

        RecyclerView rvList = baseViewHolder.getView(R.id.rvList);
        // Pad the last group with empty placeholder items, only once
        if (getItemPosition(dataListBean) == getData().size() - 1 && !dataListBean.isAdd) {
            dataListBean.isAdd = true;
            for (int i = 0; i < 15; i++) {
                dataListBean.articleVOList.add(new ChildrenBean());
            }
        }

        ZxbkChildAdapter zxbkChildAdapter = new ZxbkChildAdapter(dataListBean.articleVOList);
        rvList.setAdapter(zxbkChildAdapter);
        // A new adapter and layout manager are set on every bind, so a recycled row never shows
        // the previous group's entries.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        // Decorations stay on a recycled RecyclerView, so the spacing is added only once; adding
        // it on every bind would stack the gaps.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10), true));
        }

        zxbkChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes articleVOList, the list the child adapter was built from; an
                // entry with a null id does nothing when tapped.
                if (dataListBean.articleVOList.get(position).id != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataListBean.articleVOList.get(position).id);
                    ActivitySwitcher.startFragment(getContext(), ZxbkDetailFra.class, bundle);
                }
            }
        });
    }
}
