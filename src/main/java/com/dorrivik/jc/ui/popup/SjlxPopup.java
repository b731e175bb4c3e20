/*
 * Shows a drop-down single-choice grid and reports each choice at once. A chip click checks only
 * that item and passes its id to OnCheckListener. The reset button unchecks everything and passes
 * an empty string. The confirm button only closes the panel, so the caller has already received
 * the last choice by then. Check flags are set on the beans of the caller's list.
 */
package com.dorrivik.jc.ui.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.SelectTypeAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import java.util.List;

public class SjlxPopup extends PartShadowPopupView {

    List<DataListBean> listBeans;
    RecyclerView rvList;
    SelectTypeAdapter adapter;
    OnCheckListener onCheckListener;
    TextView tvCz, tvConfirm;

    public SjlxPopup(@NonNull Context context, List<DataListBean> listBeans, OnCheckListener onCheckListener) {
        super(context);
        this.listBeans = listBeans;
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvList = findViewById(R.id.rvList);
        tvCz = findViewById(R.id.tvCz);
        tvConfirm = findViewById(R.id.tvConfirm);
        adapter = new SelectTypeAdapter(listBeans);
        // Three staggered columns, with a 10 dp spacing converted to pixels.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvList.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10.0F), true));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears all flags before checking the clicked item. Position is used as an index
                // into listBeans, so the adapter must show that list in order.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).ischeck = false;
                }
                listBeans.get(position).ischeck = true;
                // This adapter is the callback's parameter, which shadows the field of the same
                // name.
                adapter.notifyDataSetChanged();
                onCheckListener.onCheck(listBeans.get(position).id);
            }
        });

        tvCz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).ischeck = false;
                }
                adapter.notifyDataSetChanged();
                // Reset reports an empty string rather than null.
                onCheckListener.onCheck("");
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends nothing, because every choice was already reported when it was
                // made.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_sjlx;
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    public interface OnCheckListener {
        void onCheck(String id);
    }
}
