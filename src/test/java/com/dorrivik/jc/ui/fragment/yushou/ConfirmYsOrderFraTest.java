/*
 * Exercises the presale deposit confirmation screen with one item at a quantity of 2. It checks
 * the amounts shown, the agreement checkbox gate, the order written to the backend and the payment
 * screen that follows, the refusal when no address exists, and that an address answer arriving
 * after the fragment is removed causes no failure. confirm() sets the region id and the item list
 * that every test relies on.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmYsOrderFraTest extends ScreenTest {

    /** What YuShouDetailFra hands on for two of the standard model. */
    private NaviActivity confirm() {
        AppConsts.addid = "1"; // 苏州, the default address's city
        // The bean carries the sale price and the per-unit deposit; the screen derives both totals
        // from them and the quantity.
        DataListBean item = new DataListBean();
        item.productid = "311";
        item.skuid = "3111";
        item.skuname = "标准款";
        item.productname = "智能马桶一体机";
        item.nowprice = "2999.00";
        item.djPrice = "300.00";
        item.amounts = "2";
        Bundle b = new Bundle();
        b.putSerializable("bean", new ArrayList<>(Arrays.asList(item)));
        return open(ConfirmYsOrderFra.class, b);
    }

    @Test
    public void depositIsOrderedOnceAgreedAndOpensPayment() {
        NaviActivity act = confirm();
        waitFor(() -> text(act, R.id.tvName).equals("周明"));
        // The deposit is the per-unit deposit times the quantity: 300.00 × 2 = 600.00. The balance
        // is 2999.00 × 2 − 600.00 = 5398.00.
        assertEquals("¥600.00", text(act, R.id.tvZonge));
        assertEquals("5398.00", text(act, R.id.tvDjPrice2));
        // The checkbox is still unchecked, so paying only toasts and no order is made.
        act.findViewById(R.id.tvPay).performClick();
        assertEquals("请阅读并同意相关协议", lastToast());

        ((CheckBox) act.findViewById(R.id.cbAgree)).setChecked(true);
        act.findViewById(R.id.tvPay).performClick();
        NaviActivity pay = (NaviActivity) next();
        List<JsonObject> orders = backend.table("orders");
        // The newest order is the last row; it stores the deposit as allprice and the balance as
        // wkprice.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("600.00", order.get("allprice").getAsString());
        assertEquals("5398.00", order.get("wkprice").getAsString());
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥600.00"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void noAddressIsRefusedAndTheAgreementOpens() {
        // Clearing the addresses before the screen opens makes it show the choose-address prompt
        // instead of an address.
        backend.table("addresses").clear();
        NaviActivity act = confirm();
        waitFor(() -> act.findViewById(R.id.tvXuanzedihi).getVisibility() == View.VISIBLE);
        ((CheckBox) act.findViewById(R.id.cbAgree)).setChecked(true);
        act.findViewById(R.id.tvPay).performClick();
        assertEquals("请选择收货地址", lastToast());

        act.findViewById(R.id.tvXy).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        // The agreement link opens a NaviActivity whose arguments bundle carries Url.YSYX under
        // "url".
        assertEquals(Url.YSYX, web.getBundleExtra(NaviActivity.EXTRA_ARGS).getString("url"));
    }

    @Test
    public void theAddressThatComesAfterThePageIsLeftIsDropped() {
        synchronized (backend) { // the backend answers once the page is gone
            // commitNow removes the fragment synchronously, so it is already gone when the lock is
            // released and the answer can be delivered.
            FragmentManager fm = confirm().getSupportFragmentManager();
            fm.beginTransaction().remove(fm.findFragmentById(R.id.naviContent)).commitNow();
        }
        // The test only waits out one second of wall time; it passes as long as the late answer
        // throws nothing.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end); // the address comes, and nothing fails
    }
}
