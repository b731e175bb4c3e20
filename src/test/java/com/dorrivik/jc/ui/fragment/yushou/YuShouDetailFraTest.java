/*
 * Drives the presale product detail for product 311. It covers the reviews and their picture
 * viewer, favouriting, the coupon popup, choosing a spec that leads to the deposit order screen,
 * and the share menu. It also covers review paging after a failed pull, answers arriving after the
 * page is removed, and pausing the video when it is swiped away. detail() opens the screen, and
 * several tests edit backend tables first so the screen loads the data they need.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.dialog.ShareFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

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
        // The start-time label fills only after the detail request returns, so it signals that the
        // screen has loaded.
        waitFor(() -> text(act.getWindow().getDecorView(), R.id.tvStartTime).equals("1.付定金  2027-01-31 23:59 截止："));
        RecyclerView reviews = act.findViewById(R.id.recyclerView);
        waitForItems(reviews, 2);
        // the second review's only picture opens that review's pictures, not the first one's two
        ((LinearLayout) reviews.getChildAt(1).findViewById(R.id.llImages)).getChildAt(0).performClick();
        // The counter text in the latest dialog's view tree shows how many pictures the viewer was
        // given.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/1"));

        act.findViewById(R.id.llEnshrine).performClick();
        waitFor(() -> text(act.getWindow().getDecorView(), R.id.tvEnshrine).equals("已收藏"));
        // The label switches once the backend confirms, and the favourite is stored as a
        // collections row for this product.
        assertEquals("311", backend.table("collections").get(0).get("productid").getAsString());

        act.findViewById(R.id.tvLingquan).performClick();
        // The coupon popup appears only after its list request returns, so the test waits for it
        // before reading its list.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.recyclerView);
        waitForItems(coupons, 2);
        coupons.getChildAt(0).performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        // Taking a coupon appends a row to coupons; the newest row is last, so its couponid shows
        // which coupon was taken.
        assertEquals("61", backend.table("coupons").get(backend.table("coupons").size() - 1).get("couponid").getAsString());
        popup.dismiss();

        // With no shop coupons left, the same button toasts instead of opening the popup.
        backend.table("shopcoupons").clear();
        act.findViewById(R.id.tvLingquan).performClick();
        waitFor(() -> "暂无可领优惠券".equals(lastToast()));
    }

    @Test
    public void chosenSpecGoesToTheDepositOrderAndShareOpens() {
        NaviActivity act = detail();
        // Two entries in the spec list mean the skus have loaded before the buy dialog is opened.
        waitForItems(act.findViewById(R.id.rySku), 2);
        act.findViewById(R.id.llBuy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirming before a value is chosen is refused with a toast and opens nothing.
        assertEquals("请选择规格", lastToast());
        // The ViewGroup at child 1 of llSpecs holds the clickable values; tapping its first one
        // selects the spec that the label then names.
        ViewGroup values = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.llSpecs)).getChildAt(1);
        values.getChildAt(0).performClick();
        assertEquals("已选：标准款", text(dialog.getWindow().getDecorView(), R.id.tvSelected));
        dialog.findViewById(R.id.tvConfirm).performClick();
        NaviActivity order = (NaviActivity) next();
        assertEquals("等待支付定金", order.titleTv.getText().toString());
        assertEquals("¥300.00", text(order.getWindow().getDecorView(), R.id.tvZonge));
        // For one unit, the deposit is 300.00 and the balance is 2999.00 − 300.00 = 2699.00.
        assertEquals("2699.00", text(order.getWindow().getDecorView(), R.id.tvDjPrice2));

        act.findViewById(R.id.naviRightImg).performClick();
        // The share fragment is added by a transaction, and running the pending ones makes it
        // findable by its "Menu" tag at once.
        act.getSupportFragmentManager().executePendingTransactions();
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("Menu") instanceof ShareFra);
    }

    @Test
    public void answersThatComeAfterThePageIsLeftAreDropped() {
        Dialog loading;
        synchronized (backend) { // the backend answers once the page is gone
            NaviActivity act = detail();
            // The loading dialog shown for the detail request is captured while the lock holds its
            // answer back.
            loading = ShadowDialog.getLatestDialog();
            FragmentManager fm = act.getSupportFragmentManager();
            fm.beginTransaction().remove(fm.findFragmentById(R.id.naviContent)).commitNow();
        }
        // waitFor ends only when the dialog closes, which requires the answer to be handled after
        // the fragment is gone.
        waitFor(() -> !loading.isShowing()); // the detail's answer has come, and nothing failed
    }

    @Test
    public void aFailedReviewPageFinishesAndIsAskedForAgain() {
        // Ten copies plus the two reviews already there make twelve: a first page of ten and a
        // second of two.
        for (int i = 0; i < 10; i++) backend.table("evaluates").add(backend.table("evaluates").get(0).deepCopy());
        NaviActivity act = detail();
        RecyclerView reviews = act.findViewById(R.id.recyclerView);
        waitForItems(reviews, 10);
        SmartRefreshLayout smart = act.findViewById(R.id.smart);
        failBothPulls(smart, "getproductevaluatelist");
        smart.autoLoadMore(); // page 2 again
        // Twelve rows mean page 2 was asked for again after the failure and added once.
        waitForItems(reviews, 12);
    }

    @Test
    public void swipingOffTheVideoPausesIt() {
        // Giving product 311 a video URL makes the banner hold a video page.
        backend.select("products", p -> Backend.str(p, "productid").equals("311")).get(0)
                .addProperty("productvideos", System.getProperty("jc.webip") + "/video/p311.mp4");
        NaviActivity act = detail();
        waitFor(() -> text(act, R.id.tvName).length() > 0);
        // The banner's first child is its ViewPager, and the loop keeps the page whose player is
        // visible.
        ViewPager pager = (ViewPager) ((ViewGroup) act.findViewById(R.id.banner)).getChildAt(0);
        Jzvd player = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.videoPlayer);
            if (page.getVisibility() == View.VISIBLE) player = (Jzvd) page;
        }
        // it plays: no media runs under the test, so its state says so and its player only pauses
        player.mediaInterface = new JZMediaSystem(player) {
            @Override
            public void pause() {
            }
        };
        // Marking the player as playing and making it the current one is what lets the page change
        // pause it.
        player.state = Jzvd.STATE_PLAYING;
        Jzvd.CURRENT_JZVD = null; // a player an earlier test left is not this screen's
        Jzvd.setCurrentJzvd(player);
        try {
            pager.setCurrentItem(2, false); // the first picture
            assertEquals(Jzvd.STATE_PAUSE, player.state);
        } finally {
            // CURRENT_JZVD is static, so it is cleared even when the assertion fails, keeping this
            // player out of later tests.
            Jzvd.CURRENT_JZVD = null;
        }
    }
}
