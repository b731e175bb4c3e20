/*
 * Drives the product detail screen against the test backend. Buying requires an in-stock spec and
 * leads to the order confirmation. Adding to the cart writes a cart row, and the favourite toggle
 * writes a collections row. detail opens the fragment with a product id. choose walks the spec
 * dialog the same way both tests do, so both rely on llSpecs keeping the spec's value buttons in
 * its second child.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DetailFraTest extends ScreenTest {

    /**
     * Puts the id under the "productid" key and opens DetailFra through ScreenTest's open, which
     * returns the hosting NaviActivity.
     */
    private NaviActivity detail(String productid) {
        Bundle b = new Bundle();
        b.putString("productid", productid);
        return open(DetailFra.class, b);
    }

    /** Opens the spec dialog with the button, taps the value at index of the only spec, confirms. */
    private static Dialog choose(NaviActivity act, int button, int index) {
        act.findViewById(button).performClick();
        // getLatestDialog is read after the click, so it returns the dialog that click opened
        // rather than an older one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.llSpecs)).getChildAt(1)).getChildAt(index).performClick();
        dialog.findViewById(R.id.tvConfirm).performClick();
        return dialog;
    }

    @Test
    public void buyNowNeedsASpecInStockAndOrdersIt() {
        NaviActivity act = detail("301");
        waitForItems(act.findViewById(R.id.rySku), 1);
        // The check only asks that these texts appear somewhere in the window, not where. The
        // stock figure and the collected label come from product 301's data.
        assertTrue(texts(act.getWindow().getDecorView()).containsAll(Arrays.asList("实木复合地板", "¥120.00/㎡", "库存量：200", "已收藏", "橡木色 胡桃色")));
        act.findViewById(R.id.tvBuy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming before any value is tapped must toast and leave the dialog open, which is why
        // the dialog is still read below.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择规格", lastToast());
        ViewGroup colours = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.llSpecs)).getChildAt(1);
        assertFalse(colours.getChildAt(1).isEnabled()); // 胡桃色: none in stock
        // Dismissed so that the next click in choose opens a new dialog, and getLatestDialog
        // returns that one instead of this one.
        dialog.dismiss();
        choose(act, R.id.tvBuy, 0);
        NaviActivity order = (NaviActivity) next();
        assertEquals("确认订单", order.titleTv.getText().toString());
        assertEquals("¥128.00", text(order.getWindow().getDecorView(), R.id.tvOrderPrice));
        assertEquals("¥50", text(order.getWindow().getDecorView(), R.id.tvPeisong)); // under the product's 500
    }

    @Test
    public void boardsOfAColourGoToTheCartAndTheProductIsCollected() {
        NaviActivity act = detail("302");
        waitForItems(act.findViewById(R.id.rySku), 1);
        assertTrue(texts(act.findViewById(R.id.rySku)).contains("白色 灰色"));
        // Index 1 is the second colour of product 302. The cart row below stores it as pccolors.
        choose(act, R.id.tvCart, 1);
        waitFor(() -> "已加入购物车".equals(lastToast()));
        List<JsonObject> cart = backend.table("cart");
        // The last row is the one just added, so rows already in the cart don't affect the check.
        JsonObject row = cart.get(cart.size() - 1);
        assertEquals(Arrays.asList("302", "2", "32", "灰色", "1"), Arrays.asList(row.get("productid").getAsString(), row.get("type").getAsString(),
                row.get("pcid").getAsString(), row.get("pccolors").getAsString(), row.get("amounts").getAsString()));
        assertEquals("240", row.getAsJsonArray("detailList").get(0).getAsJsonObject().get("name1").getAsString());

        // The favourite reply arrives asynchronously, so the label is polled before the
        // collections table is read.
        act.findViewById(R.id.llEnshrine).performClick();
        waitFor(() -> text(act.getWindow().getDecorView(), R.id.tvEnshrine).equals("已收藏"));
        // Reading index 0 only works if the collections table holds no other row at this point.
        assertEquals("302", backend.table("collections").get(0).get("productid").getAsString());
    }
}
