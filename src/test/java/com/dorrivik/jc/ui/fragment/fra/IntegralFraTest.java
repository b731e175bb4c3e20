/*
 * Checks the points screen. The total shown is the integral argument as passed, and the ledger
 * lists two rows of label, time and signed points, with earned points marked plus and spent points
 * marked minus.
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

public class IntegralFraTest extends ScreenTest {

    @Test
    public void showsPointsAndTheirLedger() {
        Bundle b = new Bundle();
        b.putString("integral", "860");
        NaviActivity act = open(IntegralFra.class, b);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 2);
        assertEquals("860", texts(act.findViewById(R.id.tvAmount)).get(0));
        // Each row's texts come in the order label, time, amount, which is why index 2 is read as
        // the amount below.
        assertEquals(Arrays.asList("购物赠送积分", "2026-11-20 15:02", "+100"), texts(list.getChildAt(0)));
        assertEquals("-40", texts(list.getChildAt(1)).get(2));
    }
}
