/*
 * Checks the payment screen, opened with an order number and an amount. Paying from the balance
 * sets the order's state to 2, takes the amount off balance1 and opens the success screen. The
 * WeChat and Alipay choices only toast and leave the order unpaid. A balance below the amount is
 * refused with nothing changed. state reads an order's stored state for these checks.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayFraTest extends ScreenTest {

    private NaviActivity pay(String ordernum, String money) {
        Bundle b = new Bundle();
        b.putString("ordernum", ordernum);
        b.putString("money", money);
        return open(PayFra.class, b);
    }

    private String state(String ordernum) {
        // get(0) throws if no order has the number, so a wrong ordernum fails here.
        JsonObject order = backend.select("orders", o -> o.get("ordernum").getAsString().equals(ordernum)).get(0);
        return order.get("state").getAsString();
    }

    @Test
    public void balancePaysTheOrderAndOpensPayOk() {
        NaviActivity act = pay("JC900", "250.00");
        assertTrue(texts(act.getWindow().getDecorView()).containsAll(Arrays.asList("¥250.00", "订单编号：JC900")));
        act.findViewById(R.id.tvPay).performClick();
        assertEquals("支付成功", ((NaviActivity) next()).titleTv.getText().toString());
        assertEquals("2", state("JC900"));
        // 1200.00 less 250.00 leaves 950.00; 1200.00 is the balance the second test sees left
        // unchanged.
        assertEquals("950.00", backend.table("members").get(0).get("balance1").getAsString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void weixinAndAlipayLeaveItUnpaidAndTheBalanceMustCoverIt() {
        NaviActivity act = pay("JC901", "5400.00");
        act.findViewById(R.id.rbWeixin).performClick();
        act.findViewById(R.id.tvPay).performClick();
        waitFor(() -> "微信支付暂不可用，订单未支付".equals(lastToast()));
        act.findViewById(R.id.rbZhifubao).performClick();
        act.findViewById(R.id.tvPay).performClick();
        waitFor(() -> "支付宝支付暂不可用，订单未支付".equals(lastToast()));
        act.findViewById(R.id.rbYue).performClick();
        act.findViewById(R.id.tvPay).performClick();
        // 5400.00 is more than the 1200.00 balance, so the payment is refused.
        waitFor(() -> "余额不足".equals(lastToast()));
        // The state stays 1, unpaid, after all three attempts.
        assertEquals("1", state("JC901"));
        assertEquals("1200.00", backend.table("members").get(0).get("balance1").getAsString());
        assertFalse(act.isFinishing());
    }
}
