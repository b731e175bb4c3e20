/*
 * Opens the shipment tracking screen with a tracking number, a company code and a company name,
 * and checks the steps it lists and the case with no steps.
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
import static org.junit.Assert.assertTrue;

public class WuLiuInfoFraTest extends ScreenTest {

    /**
     * Only the number changes between tests, so the company code and name stay fixed.
     */
    private NaviActivity track(String number) {
        Bundle b = new Bundle();
        b.putString("logisticsnum", number);
        b.putString("logisticsconstant", "SF");
        b.putString("logisticsname", "顺丰速运");
        return open(WuLiuInfoFra.class, b);
    }

    @Test
    public void showsTheStepsNewestFirst() {
        NaviActivity act = track("SF1001");
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 3);
        assertEquals("物流信息", act.titleTv.getText().toString());
        assertTrue(texts(act.getWindow().getDecorView()).contains("物流单号：SF1001"));
        // Row 0 is the newest step, and each row holds exactly its status and its time, in that
        // order.
        assertEquals(Arrays.asList("派送中", "2026-12-02 10:05"), texts(list.getChildAt(0)));
    }

    @Test
    public void unknownShipmentShowsNoSteps() {
        NaviActivity act = track("XX0");
        // For a number the backend does not know, the screen shows a toast and its adapter holds
        // zero items.
        waitFor(() -> "暂无物流信息".equals(lastToast()));
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
