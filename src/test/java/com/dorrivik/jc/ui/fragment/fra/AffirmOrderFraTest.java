/*
 * Exercises the order confirmation screen. It loads the default address and the coupons from the
 * backend, adds delivery when the order is below a threshold, and creates the order on pay.
 * cartCheckout rebuilds the bundle the cart hands on. The tests cover the normal path, a missing
 * address, a points order, picks made before the backend answers, and answers that arrive after
 * the page is gone; the last two hold the backend's monitor so that its answers wait until the
 * block ends.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AffirmOrderFraTest extends ScreenTest {

    /** What ShopCarFra's checkout hands on with both cart rows checked. */
    private Bundle cartCheckout() {
        Bundle b = new Bundle();
        // A Gson round trip turns the backend's JsonObject rows into DataListBean, so the bundle
        // holds the types the cart screen itself would put there.
        b.putSerializable("bean", new Gson().<ArrayList<DataListBean>>fromJson(new Gson().toJson(backend.table("cart")),
                new TypeToken<ArrayList<DataListBean>>() {}.getType()));
        b.putSerializable("cidlist", new ArrayList<>(Arrays.asList("401", "402")));
        b.putString("type", "2");
        // money1 is the threshold below which money2 is charged as delivery: 218 is below 500, so
        // 50 is added.
        b.putString("money1", "500");
        b.putString("money2", "50");
        return b;
    }

    @Test
    public void cartOrderWithDefaultAddressAndCouponOpensPayment() {
        NaviActivity act = open(AffirmOrderFra.class, cartCheckout());
        // 128×1 + 45×2 = 218, under 500 so delivery 50; the last coupon within 218 is 满180减18
        waitFor(() -> text(act, R.id.tvZonge).equals("¥250.00") && text(act, R.id.tvName).equals("周明"));
        assertEquals("¥218.00", text(act, R.id.tvOrderPrice));
        assertEquals("¥50", text(act, R.id.tvPeisong));
        assertEquals("-¥18", text(act, R.id.tv));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0000", text(act, R.id.tvPhone));
        ((EditText) act.findViewById(R.id.etBeizhu)).setText("周末送货");
        act.findViewById(R.id.tvPay).performClick();
        NaviActivity pay = (NaviActivity) next();
        // The order just placed is the table's last row; its number must appear on the payment
        // screen.
        JsonObject order = last(backend.table("orders"));
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("¥250.00", "订单编号：" + order.get("ordernum").getAsString())));
        assertEquals("250.00", order.get("allprice").getAsString());
        assertEquals("周末送货", order.get("remarks").getAsString());
        // Paying marks the applied coupon 109 with state 1 and empties the cart.
        assertEquals("1", backend.select("coupons", c -> c.get("mycouponid").getAsString().equals("109")).get(0).get("state").getAsString());
        assertTrue(backend.table("cart").isEmpty());
        assertTrue(act.isFinishing());
    }

    @Test
    public void noAddressIsRefusedUntilOneIsPicked() {
        backend.table("addresses").clear();
        NaviActivity act = open(AffirmOrderFra.class, cartCheckout());
        // Even with no address, the total is still computed with the automatic coupon, and the
        // prompt to choose an address is shown.
        waitFor(() -> act.findViewById(R.id.tvXuanzedihi).getVisibility() == View.VISIBLE && text(act, R.id.tvZonge).equals("¥250.00"));
        act.findViewById(R.id.tvPay).performClick();
        assertEquals("请选择收货地址", lastToast());

        act.findViewById(R.id.llSelectAddress).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        // 444 is the address-pick request code, and type "0" opens the list in its pick mode.
        assertEquals(444, pick.requestCode);
        assertEquals("0", pick.intent.getBundleExtra(NaviActivity.EXTRA_ARGS).getString("type"));
        shadowOf(act).receiveResult(pick.intent, 111, new Intent().putExtra("data", address()));
        assertEquals("浙江省杭州市西湖区文三路1号", text(act, R.id.tvSite));
        assertEquals("136****0000", text(act, R.id.tvPhone));
        assertEquals(View.GONE, act.findViewById(R.id.tvXuanzedihi).getVisibility());

        act.findViewById(R.id.llYouhuiquan).performClick();
        ShadowActivity.IntentForResult coupon = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(555, coupon.requestCode);
        // The coupon list is given the current total, 250.00, which already has the automatic
        // coupon taken off.
        assertEquals("250.00", coupon.intent.getBundleExtra(NaviActivity.EXTRA_ARGS).getString("money"));
        shadowOf(act).receiveResult(coupon.intent, 111, new Intent().putExtra("manjian", "15").putExtra("mycouponid", "108"));
        // A chosen coupon replaces the automatic one rather than stacking with it: 218 + 50 − 15 =
        // 253.
        assertEquals("¥253.00", text(act, R.id.tvZonge));
    }

    @Test
    public void aPointsOrderTakesNoCouponOff() {
        DataListBean line = new DataListBean();
        line.productid = "303";
        line.nowprice = "200";
        line.amounts = "1";
        Bundle b = new Bundle();
        b.putSerializable("bean", new ArrayList<>(Arrays.asList(line)));
        // Type "3" hides the coupon row and applies no coupon. The single line is 200, below 500,
        // so 200 + 50 = 250.
        b.putString("type", "3");
        b.putString("money1", "500");
        b.putString("money2", "50");
        NaviActivity act = open(AffirmOrderFra.class, b);
        waitFor(() -> text(act, R.id.tvName).equals("周明"));
        long end = System.currentTimeMillis() + 1000; // the time a coupon answer would take
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, act.findViewById(R.id.llYouhuiquan).getVisibility());
        assertEquals("¥250.00", text(act, R.id.tvZonge));
    }

    @Test
    public void anAddressAndCouponPickedBeforeTheAnswersStay() {
        NaviActivity act;
        synchronized (backend) { // the default address and the coupons come after the picks
            act = open(AffirmOrderFra.class, cartCheckout());
            act.findViewById(R.id.llSelectAddress).performClick();
            shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, 111, new Intent().putExtra("data", address()));
            act.findViewById(R.id.llYouhuiquan).performClick();
            shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, 111,
                    new Intent().putExtra("manjian", "15").putExtra("mycouponid", "108"));
        }
        // Once the monitor is released the default address and the coupons arrive, and they must
        // not overwrite the picks made before them.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("浙江省杭州市西湖区文三路1号", text(act, R.id.tvSite));
        assertEquals("¥253.00", text(act, R.id.tvZonge));
    }

    @Test
    public void answersThatComeAfterThePageIsLeftAreDropped() {
        synchronized (backend) { // the backend answers once the page is gone
            NaviActivity act = open(AffirmOrderFra.class, cartCheckout());
            // commitNow removes the fragment at once, while the backend is still held, so every
            // answer lands on a removed page.
            act.getSupportFragmentManager().beginTransaction()
                    .remove(act.getSupportFragmentManager().findFragmentById(R.id.naviContent)).commitNow();
        }
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end); // the answers come, and nothing fails
    }

    private static DataListBean address() {
        DataListBean address = new DataListBean();
        address.addressid = "209";
        address.username = "李雷";
        address.userphone = "13600000000";
        address.addprovince = "浙江省";
        address.addcity = "杭州市";
        address.addressdetail = "西湖区文三路1号";
        return address;
    }

    /**
     * Throws on an empty list; it is only called after an order has been placed.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
