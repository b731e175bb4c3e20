/*
 * Checks the coupon screen, whose tabs each hold a child page fragment keyed by a "state"
 * argument. page finds a tab's list by that argument rather than by position, so the lookup holds
 * whatever order the ViewPager creates its pages in. The first test passes an order's type and
 * money and checks which taps only toast and which finish with a result. The second checks that
 * each page gets its own rows after a tab switch.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscountsFraTest extends ScreenTest {

    /**
     * Throws AssertionError with the state in the message, so a missing page fails clearly instead
     * of with a null.
     */
    private static RecyclerView page(NaviActivity act, String state) {
        Fragment fra = act.getSupportFragmentManager().findFragmentById(R.id.naviContent);
        for (Fragment page : fra.getChildFragmentManager().getFragments()) {
            if (state.equals(page.getArguments().getString("state"))) return page.getView().findViewById(R.id.xRecyclerView);
        }
        throw new AssertionError("no page " + state);
    }

    @Test
    public void pickingFromTheTabsForAnOrder() {
        Bundle b = new Bundle();
        b.putString("type", "0");
        b.putString("money", "250.00");
        NaviActivity act = open(DiscountsFra.class, b);
        assertTrue(texts(act.findViewById(R.id.tabLayout)).containsAll(Arrays.asList("待使用", "已使用", "已过期")));
        // A used coupon must only toast and leave the activity open.
        RecyclerView used = page(act, "1");
        waitForItems(used, 1);
        used.getChildAt(0).performClick();
        assertEquals("该优惠券已使用", lastToast());
        assertFalse(act.isFinishing());

        RecyclerView unused = page(act, "0");
        waitForItems(unused, 10);
        unused.getChildAt(1).performClick(); // 满300减40, over the order's 250
        assertEquals("该订单无法使用该优惠券", lastToast());
        unused.getChildAt(0).performClick(); // 满100减10
        // A usable coupon finishes the activity with result code 111 and its reduction, 10, under
        // "manjian".
        assertEquals(111, shadowOf(act).getResultCode());
        assertEquals("10", shadowOf(act).getResultIntent().getStringExtra("manjian"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void anAnswerAfterATabSwitchFindsItsPage() {
        NaviActivity act = open(DiscountsFra.class, new Bundle());
        ViewPager viewPager = act.findViewById(R.id.viewPager);
        // Switching to the last tab and back before waiting is the case under test. State 0 must
        // still show its 10 rows and state 2 its 1 row.
        viewPager.setCurrentItem(2);
        viewPager.setCurrentItem(0);
        waitForItems(page(act, "0"), 10);
        waitForItems(page(act, "2"), 1);
    }
}
