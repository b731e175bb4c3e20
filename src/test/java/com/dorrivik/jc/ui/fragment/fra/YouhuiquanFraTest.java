/*
 * Opens the coupon chooser for a cart order of 218.00 with two cart ids, pages through the
 * coupons, and checks that only a coupon whose threshold the amount reaches can be picked and
 * returned.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YouhuiquanFraTest extends ScreenTest {

    @Test
    public void cartCouponsPageOnAndOneWithinTheAmountIsPicked() {
        Bundle b = new Bundle();
        b.putString("type", "0");
        b.putString("money", "218.00");
        b.putSerializable("cidlist", new ArrayList<>(Arrays.asList("401", "402")));
        NaviActivity act = open(YouhuiquanFra.class, b);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        // Ten rows is a full first page; after failBothPulls the next load-more must bring twelve,
        // so the second page's two rows were added exactly once.
        waitForItems(list, 10);
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        failBothPulls(refresh, "getCarCoupon");
        refresh.autoLoadMore();
        waitForItems(list, 12); // the second page, not the first again
        list.getChildAt(1).performClick(); // 满300减40
        // The threshold of 300 is above 218.00, so the tap only toasts and nothing is returned.
        assertEquals("该订单无法使用该优惠券", lastToast());
        list.getChildAt(0).performClick(); // 满100减10
        // The threshold of 100 is within 218.00, so this coupon's id 101 goes back with result
        // code 111 and the screen finishes.
        assertEquals(111, shadowOf(act).getResultCode());
        assertEquals("101", shadowOf(act).getResultIntent().getStringExtra("mycouponid"));
        assertTrue(act.isFinishing());
    }
}
