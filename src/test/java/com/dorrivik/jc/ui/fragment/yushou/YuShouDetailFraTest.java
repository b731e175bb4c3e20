package com.dorrivik.jc.ui.fragment.yushou;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.dialog.ShareFra;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YuShouDetailFraTest extends ScreenTest {

    private NaviActivity detail() {
        Bundle b = new Bundle();
        b.putString("productid", "311");
        return open(YuShouDetailFra.class, b);
    }

    @Test
    public void reviewPicturesFavouriteAndCoupons() {
        NaviActivity act = detail();
        waitFor(() -> text(act.getWindow().getDecorView(), R.id.tvStartTime).equals("1.付定金  2027-01-31 23:59 截止："));
        RecyclerView reviews = act.findViewById(R.id.recyclerView);
        waitForItems(reviews, 2);
        // the second review's only picture opens that review's pictures, not the first one's two
        ((LinearLayout) reviews.getChildAt(1).findViewById(R.id.llImages)).getChildAt(0).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/1"));

        act.findViewById(R.id.llEnshrine).performClick();
        waitFor(() -> text(act.getWindow().getDecorView(), R.id.tvEnshrine).equals("已收藏"));
        assertEquals("311", backend.table("collections").get(0).get("productid").getAsString());

        act.findViewById(R.id.tvLingquan).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.recyclerView);
        waitForItems(coupons, 2);
        coupons.getChildAt(0).performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        assertEquals("61", backend.table("coupons").get(backend.table("coupons").size() - 1).get("couponid").getAsString());
        popup.dismiss();

        backend.table("shopcoupons").clear();
        act.findViewById(R.id.tvLingquan).performClick();
        waitFor(() -> "暂无可领优惠券".equals(lastToast()));
    }

    @Test
    public void chosenSpecGoesToTheDepositOrderAndShareOpens() {
        NaviActivity act = detail();
        waitForItems(act.findViewById(R.id.rySku), 2);
        act.findViewById(R.id.llBuy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择规格", lastToast());
        ViewGroup values = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.llSpecs)).getChildAt(1);
        values.getChildAt(0).performClick();
        assertEquals("已选：标准款", text(dialog.getWindow().getDecorView(), R.id.tvSelected));
        dialog.findViewById(R.id.tvConfirm).performClick();
        NaviActivity order = (NaviActivity) next();
        assertEquals("等待支付定金", order.titleTv.getText().toString());
        assertEquals("¥300.00", text(order.getWindow().getDecorView(), R.id.tvZonge));
        assertEquals("2699.00", text(order.getWindow().getDecorView(), R.id.tvDjPrice2));

        act.findViewById(R.id.naviRightImg).performClick();
        act.getSupportFragmentManager().executePendingTransactions();
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("Menu") instanceof ShareFra);
    }
}
