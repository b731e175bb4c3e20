/*
 * Covers the renovation order tabs with their per-status counts, paging, cancelling, and paying by
 * balance. It also covers the order detail, with its cost breakdown, the customer service link,
 * and a payment the balance cannot cover. status reads each order's state straight from the
 * backend fake, and the tests expect "0" for unpaid, "1" for paid and "2" for cancelled.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZxOrderFraTest extends ScreenTest {

    private String status(String id) {
        // Returns orderStatus of the first zxorders record with that id; it fails if no record
        // matches.
        return backend.select("zxorders", o -> o.get("id").getAsString().equals(id)).get(0).get("orderStatus").getAsString();
    }

    @Test
    public void unpaidOrdersPageWithCountsAreCancelledAndPaid() {
        // Ten copies of order 1 join the two unpaid orders, giving 12 unpaid. The tabs then show
        // 12, 1 and 1, and the list pages as 10 rows and then 2.
        copies("zxorders", 1, "id", 10);
        Bundle b = new Bundle();
        b.putInt("index", 1);
        NaviActivity act = open(ZxOrderFra.class, b);
        View tabs = act.findViewById(R.id.magic_indicator);
        // Each count follows its tab title in the indicator's text order; the all tab shows no
        // count.
        waitFor(() -> texts(tabs).equals(Arrays.asList("全部", "待付款", "12", "已付款", "1", "已取消", "1")));
        ViewPager pager = act.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        View page = ((MyPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView unpaid = page.findViewById(R.id.recyclerView);
        waitForItems(unpaid, 10);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitForItems(unpaid, 12);
        // Cancelling the first row moves one order from unpaid to cancelled, so the counts go from
        // 12 to 11 and from 1 to 2. The list reloads from page 1 and drops back to 10 rows.
        unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLeft).performClick(); // 取消订单
        waitFor(() -> texts(tabs).equals(Arrays.asList("全部", "待付款", "11", "已付款", "1", "已取消", "2")));
        waitForItems(unpaid, 10); // reloaded from page 1
        assertEquals("2", status("501"));

        unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRight).performClick(); // 去付款
        NaviActivity pay = (NaviActivity) next();
        // Paying by balance succeeds, and the members record's balance1 falls from 1200.00 to
        // 400.00.
        pay.findViewById(R.id.tvPay).performClick(); // by the balance
        assertEquals("支付成功", ((NaviActivity) next()).titleTv.getText().toString());
        assertEquals("1", status("502"));
        assertEquals("400.00", backend.table("members").get(0).get("balance1").getAsString());
    }

    @Test
    public void theDetailShowsItsPartsOpensServiceAndTheBalanceMustCoverIt() {
        Bundle b = new Bundle();
        b.putString("id", "501");
        NaviActivity act = open(ZxOrderDetailFra.class, b);
        waitFor(() -> ((TextView) act.findViewById(R.id.tvOrderNum)).getText().length() > 0);
        // The parts add up as 1600.00 + 1000.00 + 1000.00 = 3600.00, which is the amount to pay.
        assertEquals(Arrays.asList("20", "¥1600.00", "1", "¥1000.00", "1", "¥1000.00"), Arrays.asList(
                text(act, R.id.tvProductNum), text(act, R.id.tvProductPrice), text(act, R.id.tvDesignerNum),
                text(act, R.id.tvDesignerPrice), text(act, R.id.tvJoberNum), text(act, R.id.tvJoberPrice)));
        act.findViewById(R.id.tvLxmj).performClick();
        assertEquals("在线客服", ((NaviActivity) next()).titleTv.getText().toString());

        act.findViewById(R.id.tvRight).performClick(); // 去付款 3600.00 with 1200.00 in the balance
        NaviActivity pay = (NaviActivity) next();
        pay.findViewById(R.id.tvPay).performClick();
        // A balance of 1200.00 cannot cover 3600.00, so the payment fails with a toast and the
        // order stays "0".
        waitFor(() -> "余额不足".equals(lastToast()));
        assertEquals("0", status("501"));

        act.findViewById(R.id.tvLeft).performClick(); // 取消订单
        // Once the order is cancelled, the cancel button is hidden and the stored status is "2".
        waitFor(() -> act.findViewById(R.id.tvLeft).getVisibility() == View.GONE);
        assertEquals("2", status("501"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // These are the same 12 unpaid orders as above, so a failed second page can be checked for
        // a retry that reaches 12.
        copies("zxorders", 1, "id", 10);
        Bundle b = new Bundle();
        b.putInt("index", 1);
        NaviActivity act = open(ZxOrderFra.class, b);
        View page = ((MyPagerAdapter) ((ViewPager) act.findViewById(R.id.viewPager)).getAdapter()).getItem(1).getView();
        RecyclerView unpaid = page.findViewById(R.id.recyclerView);
        waitForItems(unpaid, 10);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        failBothPulls(refresh, "getOrdersList");
        refresh.autoLoadMore();
        waitForItems(unpaid, 12);
    }

    @Test
    public void anOrderThatDidNotLoadIsNotPaid() {
        Bundle b = new Bundle();
        b.putString("id", "999");
        NaviActivity act = open(ZxOrderDetailFra.class, b);
        waitFor(() -> "订单不存在".equals(lastToast()));
        act.findViewById(R.id.tvRight).performClick();
        // No screen is started, because an order that failed to load has nothing to pay.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
