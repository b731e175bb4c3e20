/*
 * Pages products from Url.getintegersproductList into JifenAdapter, and opens DetailFra with the
 * tapped row's "productid".
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.adapter.JifenAdapter;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * 积分商城: the products to exchange for points, paged; a product opens DetailFra, where it is
 * exchanged.
 */
public class JiFenFra extends PageListFra {

    @Override
    public String getTitleName() {
        return "积分商城";
    }

    @Override
    protected String url() {
        return Url.getintegersproductList;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // A fresh adapter, with its click listener set before it is handed to the base.
        JifenAdapter adapter = new JifenAdapter(mContext, list);
        adapter.setOnItemClickListener(new JifenAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("productid", list.get(position).productid);
                // Only "productid" is passed on.
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            @Override
            public void OnGouwuClickListener(int position) {
            }
        });
        return adapter;
    }
}
