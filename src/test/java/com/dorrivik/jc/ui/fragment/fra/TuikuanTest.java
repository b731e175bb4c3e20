/*
 * Requests a refund for an order in the list filtered by state "2", then opens the refunds screen
 * and checks that the order shows there as refunding beside the earlier refunds. The order helpers
 * come from OrderFraTest, so its row layout and reason dialog are shared here.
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

public class TuikuanTest extends ScreenTest {

    @Test
    public void askedRefundJoinsTheRefunds() {
        Bundle b = new Bundle();
        b.putString("state", "2");
        RecyclerView list = OrderFraTest.orders(open(OrderFra.class, b), 1);
        OrderFraTest.action(list, "JC20261201002", "申请退款");
        // An empty reason keeps the dialog open with a toast; a real reason submits, and the order
        // leaves the state-2 list, which drops to zero rows.
        assertTrue(OrderFraTest.answer("").isShowing());
        assertEquals("请输入退款原因", lastToast());
        OrderFraTest.answer("颜色与图片不符");
        waitForItems(list, 0);

        NaviActivity act = open(Tuikuan.class, new Bundle());
        assertEquals("退款/售后", act.titleTv.getText().toString());
        list = OrderFraTest.orders(act, 3);
        // The total is unit price times quantity: 45.00 × 20 = 900.00.
        assertEquals(Arrays.asList("订单号：JC20261201002", "退款中", "瓷砖 800×800  ¥45.00 ×20", "合计：¥900.00"), texts(list.getChildAt(0)));
        assertEquals("已退款", texts(list.getChildAt(2)).get(1));
    }
}
