package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscountsItemFraTest extends ScreenTest {

    private static Bundle args(String state, String type, String money) {
        Bundle b = new Bundle();
        b.putString("state", state);
        b.putString("type", type);
        b.putString("money", money);
        return b;
    }

    @Test
    public void listsUnusedCouponsPageByPage() {
        NaviActivity act = open(DiscountsItemFra.class, args("0", null, null));
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 10);
        assertTrue(texts(list).contains("满100减10"));
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitForItems(list, 12);
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitForItems(list, 10);
    }

    @Test
    public void pickReturnsTheCouponAndRefusesTooHighOrUsedOnes() {
        NaviActivity act = open(DiscountsItemFra.class, args("", "0", "120"));
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 10);
        list.getChildAt(2).performClick(); // 满50减5, used
        assertEquals("该优惠券已使用", lastToast());
        list.getChildAt(1).performClick(); // 满300减40
        assertEquals("该订单无法使用该优惠券", lastToast());
        assertFalse(act.isFinishing());
        list.getChildAt(0).performClick(); // 满100减10
        assertEquals(111, shadowOf(act).getResultCode());
        assertEquals("10", shadowOf(act).getResultIntent().getStringExtra("manjian"));
        assertEquals("101", shadowOf(act).getResultIntent().getStringExtra("mycouponid"));
        assertTrue(act.isFinishing());
    }
}
