/*
 * Shows a drop-down single-column list of options. Tapping one checks only that option on the
 * caller's beans, refreshes the list and reports its position, not its id, to OnCheckListener. The
 * panel has no confirm or reset button and does not close itself after a choice.
 */
package com.dorrivik.jc.ui.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.PopupSelectAdapter;
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

public class ZxxqPopup extends PartShadowPopupView {

    List<DataListBean> listBeans;
    RecyclerView rvList;
    PopupSelectAdapter adapter;
    OnCheckListener onCheckListener;

    public ZxxqPopup(@NonNull Context context, List<DataListBean> listBeans, OnCheckListener onCheckListener) {
        super(context);
        this.listBeans = listBeans;
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvList = findViewById(R.id.rvList);
        // Uses a vertical list through LinearLayoutManager instead of the three-column grids of
        // the other filter popups.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PopupSelectAdapter(listBeans);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every flag first so that exactly one option stays checked. Because the
                // listener gets a position, the caller must index into the same list it passed in.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).ischeck = false;
                }
                listBeans.get(position).ischeck = true;
                // Here adapter is the callback's parameter, which shadows the field.
                adapter.notifyDataSetChanged();
                onCheckListener.onCheck(position);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_zxxq;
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
        void onCheck(int position);
    }

}
