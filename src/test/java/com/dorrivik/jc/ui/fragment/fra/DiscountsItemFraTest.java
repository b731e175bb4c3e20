/*
 * Exercises one coupon page on its own. Rows come ten to a page, a load-more appends the rest, a
 * refresh goes back to the first page, and a failed pull must not move the page number on. args
 * builds the same three arguments the tabbed screen passes; here type and money are left null.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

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
        // 10 and then 12 shows a page size of ten, with twelve unused coupons in the backend.
        waitForItems(list, 10);
        assertTrue(texts(list).contains("满100减10"));
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitForItems(list, 12);
        // The refresh is only issued once the layout is back in its idle state after the
        // load-more.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // Dropping back to 10 shows that a refresh replaces the list rather than appending to it.
        waitForItems(list, 10);
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        NaviActivity act = open(DiscountsItemFra.class, args("0", null, null));
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 10);
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        // failBothPulls is given the request name "mycouponlist". The next load-more after it must
        // ask for page 2 again.
        failBothPulls(refresh, "mycouponlist");
        refresh.autoLoadMore(); // page 2 again, not page 3
        waitForItems(list, 12);
    }

}
