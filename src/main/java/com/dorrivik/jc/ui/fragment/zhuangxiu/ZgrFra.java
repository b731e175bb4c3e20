/*
 * Hosts a ZgrChildFra in the flContent container of fra_zgr and titles the page with the
 * worker-search string.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.TitleFragment;

/**
 * 找工人: ZgrChildFra's worker list as a full page.
 */
public class ZgrFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zgr, container, false);
        // Adds the child only on a fresh start. After recreation the child fragment manager
        // restores the earlier child, and adding again would stack two lists.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.flContent, new ZgrChildFra()).commit();
        }
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "找工人";
    }
}
