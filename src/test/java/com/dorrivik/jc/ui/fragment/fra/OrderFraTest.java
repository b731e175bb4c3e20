/*
 * Drives the order list through each state's actions against the test backend. openOrders picks
 * the list by a "state" argument. action finds a row by its order number and clicks the matching
 * button, and answer fills in and confirms the latest alert dialog. orders and order read the
 * screen and the orders table to check the effect. Each step follows the same order: an action
 * opens a dialog, answer confirms it, then the list is awaited at its new size.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFraTest extends ScreenTest {

    /**
     * Waits for count rows before returning the list, so callers never search rows that are still
     * loading.
     */
    static RecyclerView orders(NaviActivity act, int count) {
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, count);
        return list;
    }

    /** Taps the action of the order's row. */
    static void action(RecyclerView list, String ordernum, String action) {
        // Only rows laid out as children are searched, so the target order must be on screen. If
        // no row matches, nothing is clicked and the next wait in the test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (!texts(row).contains("订单号：" + ordernum)) continue;
            ViewGroup actions = row.findViewById(R.id.llActions);
            for (int j = 0; j < actions.getChildCount(); j++) {
                // Every action whose label matches is clicked, not only the first one.
                if (((TextView) actions.getChildAt(j)).getText().toString().equals(action)) actions.getChildAt(j).performClick();
            }
        }
    }

    static AlertDialog answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.etInput1);
        // Plain confirmations have no etInput1, and text is ignored for them.
        if (input != null) input.setText(text);
        // The positive button can leave the dialog open when its input is refused. The tests check
        // this through isShowing on the returned dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private NaviActivity openOrders(String state) {
        Bundle b = new Bundle();
        b.putString("state", state);
        return open(OrderFra.class, b);
    }

    JsonObject order(String ordernum) {
        // Returns null once no row has the number, which is how the deletion is checked.
        return backend.select("orders", o -> o.get("ordernum").getAsString().equals(ordernum)).stream().findFirst().orElse(null);
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        // State 1 is the unpaid list.
        NaviActivity act = openOrders("1");
        assertEquals("待付款", act.titleTv.getText().toString());
        RecyclerView list = orders(act, 3);
        assertTrue(texts(list).containsAll(Arrays.asList("实木复合地板 橡木色  ¥199.00 ×1", "取消订单", "去付款")));
        action(list, "JC20261201001", "去付款");
        // 去付款 opens the pay screen, which shows the order number and amount.
        assertTrue(texts(next().getWindow().getDecorView()).containsAll(Arrays.asList("订单编号：JC20261201001", "¥199.00")));
        action(list, "JC20261201001", "取消订单");
        // Confirming the cancel drops the row from this list and stores state 6.
        answer(null);
        waitForItems(list, 2);
        assertEquals("6", order("JC20261201001").get("state").getAsString());

        // State 0 lists every order, so the cancelled order shows again here with a delete action,
        // and deleting it removes it from the table.
        list = orders(openOrders("0"), 10);
        action(list, "JC20261201001", "删除订单");
        answer(null);
        waitForItems(list, 9);
        assertEquals(null, order("JC20261201001"));
    }

    @Test
    public void shippedOrderIsTrackedReceivedReviewedAndInvoiced() {
        RecyclerView list = orders(openOrders("3"), 1);
        action(list, "JC20261201003", "查看物流");
        // The tracking screen is launched through the application, so it is read from
        // shadowOf(app). The launch is a NaviActivity intent naming WuLiuInfoFra, with
        // logisticsnum in its args.
        Intent track = shadowOf(app).getNextStartedActivity();
        assertEquals(WuLiuInfoFra.class.getName(), track.getStringExtra(NaviActivity.EXTRA_FRAGMENT));
        assertEquals("SF1001", track.getBundleExtra(NaviActivity.EXTRA_ARGS).getString("logisticsnum"));
        action(list, "JC20261201003", "确认收货");
        answer(null);
        // Confirming receipt empties the shipped list of its one row.
        waitForItems(list, 0);

        list = orders(openOrders("4"), 2);
        action(list, "JC20261201003", "去评价");
        // An empty review keeps the dialog showing and toasts.
        assertTrue(answer("").isShowing());
        assertEquals("请输入评价内容", lastToast());
        answer("地板质量很好");
        waitForItems(list, 1);
        assertEquals("5", order("JC20261201003").get("state").getAsString());
        // Star 5 is stored even though the test never chose a rating.
        assertEquals("5", backend.table("evaluates").get(0).get("star").getAsString());

        action(list, "JC20261201004", "申请开票");
        // An empty invoice title is refused in the same way.
        assertTrue(answer("").isShowing());
        assertEquals("请输入发票抬头", lastToast());
        answer("周明");
        // The invoice reply arrives asynchronously, so the toast is polled.
        waitFor(() -> "开票申请已提交".equals(lastToast()));
        assertEquals("JC20261201004", backend.table("invoices").get(0).get("ordernum").getAsString());
    }
}
