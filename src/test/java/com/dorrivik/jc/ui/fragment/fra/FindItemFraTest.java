/*
 * Checks the product list that type "1" selects. Each row shows the current price, the old price
 * and the sales count, and a tap opens the detail screen. A failed pull is retried on the next
 * load-more. copies adds eleven product rows modelled on row 0, so the list has more than one
 * page.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

public class FindItemFraTest extends ScreenTest {

    @Test
    public void specialProductsOpenTheirDetail() {
        Bundle b = new Bundle();
        b.putString("type", "1");
        NaviActivity act = open(FindItemFra.class, b);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 1); // 石膏板 sells at its old price
        assertTrue(texts(list).containsAll(Arrays.asList("实木复合地板", "¥120.00/㎡", "¥150.00", "已售56")));
        list.getChildAt(0).performClick();
        NaviActivity detail = (NaviActivity) next();
        // The detail screen loads asynchronously, so its price is polled rather than read once.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString().equals("¥120.00/㎡"));
    }

    @Test
    public void aFailedPullEndsAndItsPageComesOnTheNext() {
        // Eleven copies with new productid values, plus the seeded row, give the twelve rows
        // waited for below: ten on page 1 and two on page 2.
        copies("products", 0, "productid", 11);
        Bundle b = new Bundle();
        b.putString("type", "1");
        NaviActivity act = open(FindItemFra.class, b);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 10);
        SmartRefreshLayout layout = act.findViewById(R.id.refreshLayout);
        failBothPulls(layout, "getnewproductList");
        layout.autoLoadMore(); // page 2 again, not page 3
        waitForItems(list, 12);
    }
}
