/*
 * Opens the tabbed directory screen on the tab named by the "index" argument, then switches tabs
 * by clicking a tab title's container. Each page's list comes from the fragment that
 * MyPagerAdapter holds for the current item, so the helper always reads the page on show.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GbjNewFraTest extends ScreenTest {

    @Test
    public void opensOnTheAskedTabAndSwitches() {
        Bundle b = new Bundle();
        b.putInt("index", 1);
        NaviActivity act = open(GbjNewFra.class, b);
        ViewPager pager = act.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView workers = page(pager);
        waitForItems(workers, 3);
        assertTrue(texts(workers).contains("王建国"));

        SlidingTabLayout tabs = act.findViewById(R.id.tabLayout);
        assertEquals("装修施工", tabs.getTitleView(2).getText().toString());
        ((View) tabs.getTitleView(2).getParent()).performClick();
        RecyclerView shops = page(pager);
        waitForItems(shops, 3);
        assertTrue(texts(shops).contains("姑苏家装"));
    }

    /** The list of the page shown. */
    private static RecyclerView page(ViewPager pager) {
        // Returns the list of whichever page is current, found through that page fragment's view.
        // It requires that the view already exists.
        return ((MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }
}
