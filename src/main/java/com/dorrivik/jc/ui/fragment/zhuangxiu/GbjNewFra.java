/*
 * onCreateView does all the work in order. It inflates and binds the layout, fills a
 * MyPagerAdapter on the child fragment manager with fresh designer, worker and construction child
 * lists, hands the pager to the tab row with TITLES, and finally selects the start page.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Decoration services in three tabs, opened on the tab of the argument "index" (home's promo
 * blocks): the designer, worker and construction-shop lists, the pages that SjsFra, ZgrFra and
 * ZxsgFra show full-screen, titled as home's tiles for those screens.
 */
public class GbjNewFra extends TitleFragment {

    /**
     * Tab labels matched by position to the three child fragments set on the adapter, so both
     * lists must keep the same order and length.
     */
    private static final String[] TITLES = {"找设计师", "找工人", "装修施工"};

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the binding returned by ButterKnife.bind; its unbind clears tabLayout and viewPager.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "装修服务";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the tab row and pager of the coupon tabs
        rootView = inflater.inflate(R.layout.fra_discounts, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Uses the child fragment manager because the pages are nested inside this fragment's own
        // view.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(new ArrayList<Fragment>(Arrays.asList(new SjsChildFra(), new ZgrChildFra(), new ZxsgChildFra())));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, TITLES);
        // Index 0, 1 or 2 opens the designer, worker or construction page; ViewPager clamps a
        // value outside 0..2 to the nearest page.
        viewPager.setCurrentItem(getArguments().getInt("index"));
        return rootView;
    }
}
