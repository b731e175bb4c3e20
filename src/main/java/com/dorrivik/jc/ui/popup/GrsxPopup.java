/*
 * Shows a drop-down filter panel with two single-choice chip grids, one for job types and one for
 * price ranges, plus typed minimum and maximum price fields. Chip clicks and text edits only
 * update jobId, minPrice and maxPrice held on the popup. Nothing reaches the caller until the
 * confirm button passes all three to OnCheckListener and closes the panel. The reset button clears
 * the chips, both fields and the held values. Check flags are written onto the beans of the lists
 * given to the constructor, so the caller's list objects carry the selection.
 */
package com.dorrivik.jc.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

public class GrsxPopup extends PartShadowPopupView {

    List<DataListBean> gzList, priceList;
    MaxHeightRecyclerView rvGzList, rvPriceList;
    SelectTypeAdapter gzAdapter, priceAdapter;
    TextView tvCz, tvConfirm;
    OnCheckListener onCheckListener;
    EditText etMin, etMax;
    /**
     * Pending filter values. jobId stays null until a job chip is picked or reset runs, and
     * minPrice and maxPrice stay null until a price chip, typed text or reset sets them, so
     * confirm can pass null.
     */
    private String jobId, minPrice, maxPrice;

    public GrsxPopup(@NonNull Context context, List<DataListBean> gzList, List<DataListBean> priceList, OnCheckListener onCheckListener) {
        super(context);
        this.gzList = gzList;
        this.priceList = priceList;
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvGzList = findViewById(R.id.rvGzList);
        rvPriceList = findViewById(R.id.rvPriceList);
        tvCz = findViewById(R.id.tvCz);
        tvConfirm = findViewById(R.id.tvConfirm);
        etMin = findViewById(R.id.etMin);
        etMax = findViewById(R.id.etMax);

        gzAdapter = new SelectTypeAdapter(gzList);
        // Both grids use three staggered columns with a 10 dp gap, converted to pixels for the
        // spacing decoration.
        rvGzList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvGzList.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10.0F), true));
        rvGzList.setAdapter(gzAdapter);
        gzAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every flag before setting the clicked one, so at most one job chip is
                // checked. Position indexes gzList directly, which relies on gzAdapter showing
                // that same list in the same order.
                for (int i = 0; i < gzList.size(); i++) {
                    gzList.get(i).ischeck = false;
                }
                gzList.get(position).ischeck = true;
                jobId = gzList.get(position).id;
                gzAdapter.notifyDataSetChanged();
            }
        });
        priceAdapter = new SelectTypeAdapter(priceList);
        rvPriceList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvPriceList.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10.0F), true));
        rvPriceList.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).ischeck = false;
                }
                priceList.get(position).ischeck = true;
                priceAdapter.notifyDataSetChanged();
                // A preset range overwrites both bounds at once. For example, a chip with minPrice
                // "100" and maxPrice "200" replaces anything typed earlier, but the text fields
                // keep their text.
                minPrice = priceList.get(position).minPrice;
                maxPrice = priceList.get(position).maxPrice;
            }
        });


        tvCz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < gzList.size(); i++) {
                    gzList.get(i).ischeck = false;
                }
                gzAdapter.notifyDataSetChanged();
                // Reset stores empty strings rather than null, so confirm right after a reset
                // reports "" for all three values.
                jobId = "";

                minPrice = "";
                maxPrice = "";
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).ischeck = false;
                }
                priceAdapter.notifyDataSetChanged();
                etMin.setText("");
                etMax.setText("");

            }
        });

        etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Typing a minimum replaces any chip choice: it unchecks all price chips and
                // stores the text. Emptying the field leaves minPrice at its previous value,
                // because only non-empty text is stored.
                if (!TextUtils.isEmpty(etMin.getText())) {
                    for (int i = 0; i < priceList.size(); i++) {
                        priceList.get(i).ischeck = false;
                    }
                    priceAdapter.notifyDataSetChanged();
                    minPrice = etMin.getText().toString();
                }

            }
        });
        etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Works like the minimum field: non-empty text unchecks the price chips and
                // becomes maxPrice, and a later chip click overwrites it again.
                if (!TextUtils.isEmpty(etMax.getText())) {
                    for (int i = 0; i < priceList.size(); i++) {
                        priceList.get(i).ischeck = false;
                    }
                    priceAdapter.notifyDataSetChanged();
                    maxPrice = etMax.getText().toString();
                }

            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order follows the interface, with maxPrice before minPrice. Typed text
                // is passed as entered.
                onCheckListener.onCheck(jobId, maxPrice, minPrice);

                dismiss();

            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_grsx;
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
        void onCheck(String jobId, String maxPrice, String minPrice);
    }

}
