/*
 * Drives the recharge screen against the backend: the package list loads, the recharge button
 * refuses with a toast until a row is tapped, and then it opens the payment screen hosted by
 * NaviActivity and records the recharge.
 */
package com.dorrivik.jc.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChongZhiActivityTest extends ScreenTest {

    @Test
    public void aPackageMustBeChosenThenTheRechargeGoesToPayment() {
        ChongZhiActivity act = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 3);
        // getChildAt(1) is the second row, available because waitForItems laid all three out; its
        // shown texts are compared in layout order.
        assertEquals(Arrays.asList("充500", "送60"), texts(list.getChildAt(1)));
        act.findViewById(R.id.tvChongzhi).performClick();
        assertEquals("请选择需要充值的金额", lastToast());
        list.getChildAt(1).performClick();
        act.findViewById(R.id.tvChongzhi).performClick();
        // The payment screen starts only after the backend answers, so next() waits for it; the
        // first recharges row then holds the chosen package's rpid.
        NaviActivity pay = (NaviActivity) next();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥500"));
        // The balance option rbYue is hidden on this payment screen.
        assertEquals(View.GONE, pay.findViewById(R.id.rbYue).getVisibility());
        assertEquals("602", backend.table("recharges").get(0).get("rpid").getAsString());
    }
}
