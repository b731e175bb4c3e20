/*
 * Exercises MainActivity's tabs against the backend: home tiles, blocks, presale and the city
 * picker, the case category pager with paging and an empty page, the coupon popup, the cart's
 * totals, checkout, delete and cut-to-size popup, and the mine tab's entries and certification
 * states. Each tap is judged by the intent opened() reads and removes, so every tap that starts
 * something needs exactly one opened() call, or the next check reads a stale intent. Fixture data
 * is changed in the backend tables before start, because each start builds a new MainActivity that
 * loads from them.
 */
package com.dorrivik.jc.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTest {

    /**
     * Replaced by every start call; the last one built receives the permission result and the
     * isFinishing check.
     */
    private MainActivity main;

    /** MainActivity on the tab, and that tab's view. */
    private View start(int tab) {
        // Builds a new MainActivity on each call without closing the previous one, then taps the
        // given radio id to choose the tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Tabs are switched by hiding fragments, so the first fragment not hidden is taken as the
        // shown tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /** The simple name of what the last tap started: the screen NaviActivity hosts, the activity, or the action. */
    private String opened() {
        // Removes the intent from the queue, so each call consumes one start, and throws if
        // nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checks NaviActivity's fragment extra first, then the component, then the action, and
        // keeps the part after the last '.', e.g. android.intent.action.CALL gives "CALL".
        String name = intent.hasExtra(NaviActivity.EXTRA_FRAGMENT) ? intent.getStringExtra(NaviActivity.EXTRA_FRAGMENT)
                : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private Bundle args() {
        // Only peeks, so for the same tap it must run before opened(), which removes the intent.
        return shadowOf(app).peekNextStartedActivity().getBundleExtra(NaviActivity.EXTRA_ARGS);
    }

    /** Taps the text, or the row holding it. */
    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings regardless of case and the first match is taken; it
        // throws when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
    }

    @Test
    public void homeTilesBlocksAndPresaleOpenTheirScreensAndThePickedPlaceShows() {
        View home = start(R.id.rbHome);
        // The tile texts come from the backend, so nothing is checked until the first has arrived.
        waitFor(() -> text(home, R.id.tvTx1).equals("名师设计"));
        assertEquals(Arrays.asList("名师设计", "匠心工人", "品质施工"), Arrays.asList(text(home, R.id.tvTx1), text(home, R.id.tvTx2), text(home, R.id.tvTx3)));
        // Each pair is a tile label in the banner and the fragment NaviActivity should host for
        // it.
        String[][] tiles = {{"免费设计", "MfsjFra"}, {"商城", "ShoppingFra"}, {"找设计师", "SjsFra"}, {"找工人", "ZgrFra"},
                {"全屋定制", "QwdzFra"}, {"装修百科", "ZxbkFra"}, {"装修施工", "ZxsgFra"}, {"看案例", "AnLiFra"}};
        for (String[] tile : tiles) {
            tapText(home.findViewById(R.id.banner), tile[0]);
            assertEquals(tile[1], opened());
        }
        // Each block opens GbjNewFra with an index; the fourth, flMore, expects index 0 again (3 %
        // 3).
        int[] blocks = {R.id.llGbj, R.id.llGsq, R.id.llGfx, R.id.flMore};
        for (int i = 0; i < blocks.length; i++) {
            home.findViewById(blocks[i]).performClick();
            assertEquals(i % 3, args().getInt("index"));
            assertEquals("GbjNewFra", opened());
        }
        RecyclerView presale = home.findViewById(R.id.rvYs);
        // Waits for both presale rows so row 1 has a holder to tap; its productid is read with
        // args() before opened() removes the intent.
        waitForItems(presale, 2);
        tapRow(presale, 1);
        assertEquals("312", args().getString("productid"));
        assertEquals("YuShouDetailFra", opened());
        home.findViewById(R.id.tvMoreYs).performClick();
        assertEquals("YuShouListFra", opened());
        home.findViewById(R.id.tvSearch).performClick();
        assertEquals("SearchFra", opened());
        home.findViewById(R.id.ivMessage).performClick();
        assertEquals("MessageFra", opened());

        // The city tap shows up in both the application's queue and the activity's for-result
        // queue; the application entry is discarded so later opened() calls stay in step.
        home.findViewById(R.id.tvCity).performClick();
        shadowOf(app).getNextStartedActivity();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(222, pick.requestCode);
        // The picker intent is run as a NaviActivity built here, and its result code and intent
        // are handed back to main by hand, as the system would after it finishes.
        NaviActivity site = Robolectric.buildActivity(NaviActivity.class, pick.intent).setup().get();
        RecyclerView places = site.findViewById(R.id.recyclerView);
        waitForItems(places, 2);
        tapRow(places, 1);
        shadowOf(main).receiveResult(pick.intent, shadowOf(site).getResultCode(), shadowOf(site).getResultIntent());
        assertEquals("上海市上海市浦东新区世纪大道100号", text(home, R.id.tvCity));
    }

    /** Whether the tab row shows its underline indicator. */
    private static boolean holdsIndicator(View view) {
        // Depth-first search that stops at the first LinePagerIndicator found under the view.
        if (view instanceof LinePagerIndicator) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsIndicator(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void categoryTabsListCasesByPagesWithRefreshAndAnEmptyView() {
        // Ten copies of cases row 1 get ids "90" to "99", and the fourth points at an image under
        // jc.webip, a system property that must be set or the URL begins with "null".
        copies("cases", 1, "id", 10).get(3).addProperty("images", System.getProperty("jc.webip") + "/img-missing.jpg"); // fails to load
        View home = start(R.id.rbHome);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Waits for the tab row's indicator and for page 2's view; getItem is expected to return
        // the pager's existing fragments, as a new one would never get a view.
        waitFor(() -> holdsIndicator(home.findViewById(R.id.magicIndicator)));
        waitFor(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView() != null);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView cases = page.findViewById(R.id.recyclerView);
        // Page 0 first shows 10 cases, a load-more brings 16, and a refresh goes back to the first
        // 10.
        waitForItems(cases, 10);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitForItems(cases, 16);
        // Lets the load-more finish before the refresh pull starts.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitForItems(cases, 10);
        tapRow(cases, 1);
        // args() runs before opened(), which would otherwise remove the intent it reads.
        assertEquals("1", args().getString("indexCategoryId"));
        assertEquals("AnLiDetailFra", opened());

        // The tab is chosen by its label, and the third page is expected to show llNoData; a
        // refresh on the empty page must still end.
        tapText(home.findViewById(R.id.magicIndicator), "别墅");
        assertEquals(2, pager.getCurrentItem());
        View empty = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        waitFor(() -> empty.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        SmartRefreshLayout emptyRefresh = empty.findViewById(R.id.refreshLayout);
        emptyRefresh.autoRefresh();
        waitFor(() -> emptyRefresh.getState() == RefreshState.None);
    }

    @Test
    public void loggedInTheUnclaimedCouponsPopUpAndATapClaimsOne() {
        start(R.id.rbHome);
        // The coupon popup is a PopupWindow, not a Dialog, so it is found through the application
        // shadow; it comes up for the member logged in by setup.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.recyclerView);
        waitForItems(coupons, 2);
        tapRow(coupons, 0);
        waitFor(() -> "领取成功".equals(lastToast()));
        // After the first claim the popup stays open and its list reloads to one row; claiming the
        // last one closes it.
        assertTrue(popup.isShowing());
        assertEquals("61", backend.table("coupons").get(backend.table("coupons").size() - 1).get("couponid").getAsString());
        waitForItems(coupons, 1);
        tapRow(coupons, 0);
        waitFor(() -> !popup.isShowing());
        // Closing the popup leaves the member's phone in both AppConsts and the stored
        // preferences.
        assertEquals("13800000000", AppConsts.phone);
        assertEquals("13800000000", SharePrefUtil.getString(app, "phone", ""));
    }

    @Test
    public void aMemberAnswerAfterTheTabsCloseIsLeft() {
        // The controller is kept so the activity can go through pause, resume and destroy while
        // the mine tab's request is still pending.
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup();
        tabs.get().findViewById(R.id.rbMine).performClick();
        tabs.pause().resume().pause().stop().destroy(); // the answer to the resumed tab's request comes later
        long end = System.currentTimeMillis() + 1500;
        // No assertion: the test passes if answers that keep arriving for 1.5 s after destroy run
        // without throwing.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theCategoriesTabStartsOnTheFirstCategory() {
        View classify = start(R.id.rbClassify);
        // Waits for both category names anywhere in the tab row; the pager must still be on page
        // 0.
        waitFor(() -> texts(classify.findViewById(R.id.tabLayout)).containsAll(Arrays.asList("地面材料", "墙顶材料")));
        assertEquals(0, ((ViewPager) classify.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void cartChecksTotalsDeletesAndChecksOut() {
        View cart = start(R.id.rbCart);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        waitForItems(rows, 2);
        // Checking row 0 alone gives its price for one piece, and '+' raises the amount to 2,
        // doubling the total.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCheck).performClick();
        assertEquals("128.00", text(cart, R.id.tv_sell_moeney));
        plus(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("256.00", text(cart, R.id.tv_sell_moeney));
        cart.findViewById(R.id.tv_accounts).performClick();
        // cidlist holds the checked rows' cart ids, read with args() before opened() removes the
        // intent.
        assertEquals(Arrays.asList("401"), args().getSerializable("cidlist")); // the changed row once
        assertEquals("AffirmOrderFra", opened());
        // imageSel toggles every row: this tap checks both, and the one below clears all back to
        // 0.00.
        cart.findViewById(R.id.imageSel).performClick();
        assertEquals("346.00", text(cart, R.id.tv_sell_moeney)); // 128 × 2 + 45 × 2
        cart.findViewById(R.id.tv_accounts).performClick();
        assertEquals(Arrays.asList("401", "402"), args().getSerializable("cidlist"));
        assertEquals("AffirmOrderFra", opened());

        cart.findViewById(R.id.imageSel).performClick();
        assertEquals("0.00", text(cart, R.id.tv_sell_moeney));
        cart.findViewById(R.id.tv_accounts).performClick();
        // With nothing checked, checkout and delete both refuse with a toast and start nothing.
        assertEquals("请选择您需要结算的商品", lastToast());
        cart.findViewById(R.id.tvShanchu).performClick();
        assertEquals("请选择您需要删除的商品", lastToast());
        // Lays the rows out again so position 1 has a holder before its check box is tapped.
        waitForItems(rows, 2);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCheck).performClick();
        cart.findViewById(R.id.tvShanchu).performClick();
        // Delete asks first; tvRight of that dialog confirms, after which the list reloads to one
        // row and only cart id 401 is left.
        inDialog(R.id.tvRight).performClick();
        waitForItems(rows, 1);
        assertEquals("401", backend.table("cart").get(0).get("productcarid").getAsString());
    }

    /** Taps "+" of the AmountView under the view. */
    private static void plus(View root) {
        ((ViewGroup) root.findViewById(R.id.amountView)).getChildAt(2).performClick();
    }

    @Test
    public void cartCutToSizeChecksThePiecesThenSavesThem() {
        View cart = start(R.id.rbCart);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        waitForItems(rows, 2);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ckJiekai).performClick(); // 截开 of 石膏板 × 2
        // Waits until the latest popup is the cut popup, the one holding tvButton2.
        waitFor(() -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvButton2) != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View p = popup.getContentView();
        EditText chang = p.findViewById(R.id.etChang), kuan = p.findViewById(R.id.etKuan);
        // etNumber is taken from the custom length field's own parent, since other rows in the
        // popup use the same id.
        EditText number = ((View) chang.getParent()).findViewById(R.id.etNumber); // the custom size's, not a standard one's
        // Each row is {amount, length, width, expected toast}, and tvButton2 must refuse each with
        // its toast; the last asks for 3 pieces while the cart row holds 2.
        String[][] tries = {{"1", "", "", "请完善自定义尺寸的长度"}, {"1", "300", "", "最大只能输入240"}, {"1", "100", "", "请完善自定义尺寸的宽度"},
                {"1", "100", "200", "最大只能输入120"}, {"3", "100", "60", "截开数量不能大于选择的总数量"}};
        for (String[] t : tries) {
            number.setText(t[0]);
            chang.setText(t[1]);
            kuan.setText(t[2]);
            p.findViewById(R.id.tvButton2).performClick();
            assertEquals(t[3], lastToast());
        }
        number.setText("1");
        ViewGroup colors = p.findViewById(R.id.tagFlow);
        colors.getChildAt(0).performClick(); // the chosen colour again: none
        // Saving with no colour chosen is refused.
        p.findViewById(R.id.tvButton2).performClick();
        assertEquals("请选择商品颜色", lastToast());

        colors.getChildAt(1).performClick(); // 灰色
        plus(p); // 3 in all
        RecyclerView sizes = p.findViewById(R.id.ryChanggui);
        // The standard sizes list; one piece of the first size is entered next to the custom
        // 100*60 piece.
        waitForItems(sizes, 2);
        ((EditText) sizes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etNumber)).setText("1");
        p.findViewById(R.id.tvButton2).performClick();
        // A valid save closes the popup at once, and the row is then reloaded from the backend.
        assertFalse(popup.isShowing());
        View saved = rows.findViewHolderForAdapterPosition(1).itemView;
        // The holder taken before the save is checked after each relayout; waitForItems returns at
        // once when the count is already 2 and only lays the rows out again.
        waitFor(() -> {
            waitForItems(rows, 2); // lays the reloaded rows out
            return text(saved, R.id.tvSku).equals("灰色");
        });
        // Three lines for three pieces, one each, matching the saved amount of 3 in the cart
        // table.
        assertEquals("120*120 ×1\n100*60 ×1\n240*120 ×1", text(saved, R.id.tvDetail));
        assertEquals("3", backend.table("cart").get(1).get("amounts").getAsString());
    }

    @Test
    public void mineEntriesOpenTheirScreensAndCertificationFollowsAuthstate() {
        View mine = start(R.id.rbMine);
        // Waits until the member from the backend is shown, so the taps below act on the loaded
        // member.
        waitFor(() -> text(mine, R.id.tvName).equals("小周"));
        // entries and screens are parallel arrays, entry i opening screens[i]: llYue opens
        // FoundFra, and llFound opens DiscountsFra.
        int[] entries = {R.id.llUser, R.id.llBankCard, R.id.llYue, R.id.llIntegral, R.id.llFound, R.id.llCollet, R.id.llSite,
                R.id.llKaipiao, R.id.llAbout, R.id.llSet, R.id.llXuzhi, R.id.llPaizhao, R.id.tv_all, R.id.llDaipingjia,
                R.id.llTuikuan, R.id.imMessage, R.id.tvChongzhi, R.id.llFenxiao, R.id.llQiye};
        String[] screens = {"UserFra", "BankCardFra", "FoundFra", "IntegralFra", "DiscountsFra", "ColletFra", "AddressListFra",
                "InvoiceFra", "AboutFra", "SetFra", "WebFra", "WebFra", "OrderFra", "OrderFra",
                "Tuikuan", "MessageActivity", "ChongZhiActivity", "DistributionFra", "QiyeFra"};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertEquals(screens[i], opened());
        }
        mine.findViewById(R.id.llInvite).performClick();
        // For the seeded member llInvite starts nothing and only shows a toast.
        assertEquals("您还不是代理，请先认证为代理", lastToast());
        mine.findViewById(R.id.llKefu).performClick();
        // The first llKefu tap asks for CALL_PHONE; the denial is fed back by hand and gives a
        // toast instead of a call.
        assertEquals("REQUEST_PERMISSIONS", opened()); // the system asks first
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请设置电话权限", lastToast());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Retaps each turn, since the call starts only once the permission is granted and the
        // number has arrived; peek keeps the intent for the checks below.
        waitFor(() -> { // once getaboutus has brought the number
            mine.findViewById(R.id.llKefu).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        assertEquals("tel:4000000000", shadowOf(app).peekNextStartedActivity().getDataString());
        assertEquals("CALL", opened());

        // Edits the seeded member's row in the backend; each start below builds a new MainActivity
        // that loads these states.
        JsonObject me = backend.table("members").get(0);
        me.addProperty("authstate", "1");
        me.addProperty("authstate1", "2");
        // authstate "1" with authstate1 "2" gives different refusals from llFenxiao and llQiye.
        View reviewed = start(R.id.rbMine);
        waitFor(() -> text(reviewed, R.id.tvName).equals("小周"));
        reviewed.findViewById(R.id.llFenxiao).performClick();
        assertEquals("认证审核中，请耐心等待", lastToast());
        reviewed.findViewById(R.id.llQiye).performClick();
        assertEquals("您已认证，无需再次认证", lastToast());

        // authstate "2" then shows tvDaili, and llInvite starts ShareActivity.
        me.addProperty("authstate", "2");
        View agent = start(R.id.rbMine);
        waitFor(() -> agent.findViewById(R.id.tvDaili).getVisibility() == View.VISIBLE);
        agent.findViewById(R.id.llFenxiao).performClick();
        assertEquals("您已认证，无需再次认证", lastToast());
        agent.findViewById(R.id.llInvite).performClick();
        // The share intent carries the member's name, read with a peek before opened() removes it.
        assertEquals("小周", shadowOf(app).peekNextStartedActivity().getStringExtra("name"));
        assertEquals("ShareActivity", opened());
        // Starting ShareActivity leaves the last MainActivity open.
        assertFalse(main.isFinishing());
    }
}
