/*
 * Binds a plain list of strings into rows built from item_menu_bottom, with each string used as
 * that row's tvName text and nothing else on the row changed.
 */
package com.dorrivik.jc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;

import java.util.List;

public class BottomMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BottomMenuAdapter(@Nullable List<String> data) {
        super(R.layout.item_menu_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String label) {
        baseViewHolder.setText(R.id.tvName,label);
    }
}
