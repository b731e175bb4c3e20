/*
 * Builds a three-page pager of coupon lists under a sliding tab row. Each page is a new
 * DiscountsItemFra whose arguments carry its tab index as "state" plus the host's own "type" and
 * "money". The host's arguments must therefore be set before the pager first asks for a page.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 优惠券: the member's coupons in three tabs by state, each a DiscountsItemFra. "type" and "money"
 * (a picker for an order) are handed on to every page, which returns the picked coupon itself.
 * All three pages keep their views, so an answer that comes after a tab switch finds its page.
 */
public class DiscountsFra extends TitleFragment {

    /**
     * Tab labels. Their count is also the page count, and it sets how many pages stay off screen.
     */
    private static final String[] TITLES = {"待使用", "已使用", "已过期"};

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "优惠券";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_discounts, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A limit of length − 1, here 2, keeps every page's view alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        // With this behaviour only the shown page is resumed; the others stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The page index as text: "0", "1" or "2", in the order of TITLES.
                bundle.putString("state", String.valueOf(position));
                bundle.putString("type", getArguments().getString("type"));
                bundle.putString("money", getArguments().getString("money"));
                DiscountsItemFra fra = new DiscountsItemFra();
                fra.setArguments(bundle);
                return fra;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        tabLayout.setViewPager(viewPager, TITLES);
        return rootView;
    }
}
