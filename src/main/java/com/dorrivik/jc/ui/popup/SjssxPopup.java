/*
 * Shows a drop-down panel with two single-choice chip grids, backed by sfList and fgList, and
 * reports each change to OnCheckListener as it happens. A grid click checks only the clicked item
 * in its own list. It sends that item's id in its own argument slot with null in the other, so one
 * callback carries one grid's change. The reset button unchecks both grids and sends empty strings
 * for both, and confirm only closes the panel. The flags live on the beans of the caller's lists.
 */
package com.dorrivik.jc.ui.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.SelectTypeAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.widget.MaxHeightRecyclerView;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import java.util.List;

public class SjssxPopup extends PartShadowPopupView {

    List<DataListBean> sfList, fgList;
    MaxHeightRecyclerView rvSfList, rvFgList;
    SelectTypeAdapter sfAdapter, fgAdapter;
    TextView tvCz, tvConfirm;
    OnCheckListener onCheckListener;

    public SjssxPopup(@NonNull Context context, List<DataListBean> sfList, List<DataListBean> fgList, OnCheckListener onCheckListener) {
        super(context);
        this.sfList = sfList;
        this.fgList = fgList;
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvSfList = findViewById(R.id.rvSfList);
        rvFgList = findViewById(R.id.rvFgList);
        tvCz = findViewById(R.id.tvCz);
        tvConfirm = findViewById(R.id.tvConfirm);

        sfAdapter = new SelectTypeAdapter(sfList);
        // Both grids use three staggered columns and a 10 dp gap converted to pixels.
        rvSfList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvSfList.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10.0F), true));
        rvSfList.setAdapter(sfAdapter);
        sfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unchecks all of sfList, then checks the clicked entry. Position indexes sfList
                // directly, so sfAdapter must show that list in order.
                for (int i = 0; i < sfList.size(); i++) {
                    sfList.get(i).ischeck = false;
                }
                sfList.get(position).ischeck = true;
                sfAdapter.notifyDataSetChanged();
                // Argument order is (fgId, sfId), so an sf choice goes second. For example,
                // clicking an sf item with id "3" calls onCheck(null, "3").
                onCheckListener.onCheck(null, sfList.get(position).id);
            }
        });
        fgAdapter = new SelectTypeAdapter(fgList);
        rvFgList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvFgList.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10.0F), true));
        rvFgList.setAdapter(fgAdapter);
        fgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < fgList.size(); i++) {
                    fgList.get(i).ischeck = false;
                }
                fgList.get(position).ischeck = true;
                fgAdapter.notifyDataSetChanged();
                // An fg choice goes in the first slot, with null for the sf slot.
                onCheckListener.onCheck(fgList.get(position).id, null);
            }
        });


        tvCz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < sfList.size(); i++) {
                    sfList.get(i).ischeck = false;
                }
                sfAdapter.notifyDataSetChanged();

                for (int i = 0; i < fgList.size(); i++) {
                    fgList.get(i).ischeck = false;
                }
                fgAdapter.notifyDataSetChanged();

                // Reset puts empty strings in both slots, whereas a single-grid click leaves null
                // in the slot it does not touch.
                onCheckListener.onCheck("", "");
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent on confirm, because the listener already heard every change.
                dismiss();
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_sjssx;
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
        void onCheck(String fgId, String sfId);
    }
}
