/*
 * Subclasses supply getCount and getView. Each page is added to the container and used as its own
 * key, then removed when the pager destroys it.
 */
package com.dorrivik.jc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of a ViewPager made as views by getView.
 */
public abstract class DynamicPagerAdapter extends PagerAdapter {

    public abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is added to the container, so it must not already have a parent.
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself.
        return view == object;
    }
}
