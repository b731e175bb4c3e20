/*
 * Checks the balance screen. The amount shown is the yue argument as passed, and the ledger lists
 * three rows of label, time and signed amount, with spending marked minus and income marked plus.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class FoundFraTest extends ScreenTest {

    @Test
    public void showsBalanceAndItsLedger() {
        Bundle b = new Bundle();
        b.putString("yue", "1200.00");
        NaviActivity act = open(FoundFra.class, b);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 3);
        // The figure reads back exactly as it was passed in the argument.
        assertEquals("1200.00", texts(act.findViewById(R.id.tvAmount)).get(0));
        assertEquals(Arrays.asList("购物消费", "2026-11-20 15:02", "-¥199.00"), texts(list.getChildAt(1)));
        assertEquals("+¥59.00", texts(list.getChildAt(2)).get(2));
    }
}
