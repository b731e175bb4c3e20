/*
 * Follows a points product from the points list to its detail screen, through the spec dialog, to
 * the order screen, and pays for it. The order screen hides the coupon row for this order. Paying
 * opens the success screen, and the member's stored integrals then read 560.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JiFenFraTest extends ScreenTest {

    @Test
    public void aPointsProductIsExchangedWithoutPayment() {
        NaviActivity act = open(JiFenFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 1);
        assertTrue(texts(list).containsAll(Arrays.asList("保温杯", "300积分", "已兑：12")));
        list.getChildAt(0).performClick();
        NaviActivity detail = (NaviActivity) next();
        waitForItems(detail.findViewById(R.id.rySku), 1);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("300积分", "白色")));
        detail.findViewById(R.id.tvBuy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.llSpecs)).getChildAt(1)).getChildAt(0).performClick();
        // A value of the only spec is tapped before confirming, since DetailFraTest shows that
        // confirming without one is refused.
        dialog.findViewById(R.id.tvConfirm).performClick();
        NaviActivity order = (NaviActivity) next();
        // This order offers no coupon, so llYouhuiquan is gone from the layout.
        assertEquals(View.GONE, order.findViewById(R.id.llYouhuiquan).getVisibility());
        // Waits for the order screen's loaded name, so the pay tap acts on a filled form.
        waitFor(() -> ((TextView) order.findViewById(R.id.tvName)).getText().toString().equals("周明"));
        order.findViewById(R.id.tvPay).performClick();
        assertEquals("支付成功", ((NaviActivity) next()).titleTv.getText().toString());
        assertEquals("560", backend.table("members").get(0).get("integrals").getAsString());
    }
}
