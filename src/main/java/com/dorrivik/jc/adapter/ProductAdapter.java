/*
 * Reuses all of RightAdapter's binding and callbacks and changes only the inflated layout.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

/**
 * The same products as RightAdapter, as cards for a two-column grid.
 */
public class ProductAdapter extends RightAdapter {

    public ProductAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }

    /**
     * item_product must contain the six ids that RightAdapter's holder looks up.
     */
    @Override
    protected int layout() {
        return R.layout.item_product;
    }
}
