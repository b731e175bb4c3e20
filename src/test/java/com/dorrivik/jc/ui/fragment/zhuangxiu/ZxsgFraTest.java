/*
 * Checks the decoration shop list with its price-band dialog and keyword search. It also checks
 * the shop detail: tags, media tabs, map choice, and booking with phone validation. Further tests
 * cover the retry of a failed load-more on the directory's shop tab. Others check that no map
 * sheet appears for a shop that failed to load or after the screen is recreated. Map sheets are
 * counted as BottomMenuDialogFra children of the fragment in naviContent.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.dialog.BottomMenuDialogFra;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZxsgFraTest extends ScreenTest {

    @Test
    public void shopsByPriceAndNameAndNoneFound() {
        NaviActivity act = open(ZxsgFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 3);
        act.findViewById(R.id.llPrice).performClick();
        RecyclerView prices = inDialog(R.id.rvList);
        // The price dialog offers six bands, and tapping row 3 filters the list at once.
        waitForItems(prices, 6);
        tapRow(prices, 3); // 10-15万
        waitForItems(list, 1);
        assertEquals("姑苏家装", texts(list).get(0));
        ((EditText) act.findViewById(R.id.etKeywords)).setText("明居"); // not in that price band
        act.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aShopShowsItsMediaAndIsBookedOnceThePhoneIsRight() {
        Bundle b = new Bundle();
        b.putString("id", "1");
        NaviActivity act = open(ZxShopFra.class, b);
        waitFor(() -> ((TextView) act.findViewById(R.id.tvShopName)).getText().length() > 0);
        assertEquals(Arrays.asList("小户型", "老房翻新"), texts(act.findViewById(R.id.flowLx)));
        // rbAl is hidden because the shop has no case pictures, yet the pager still has three
        // pages, and rbMdt moves it to page 2.
        assertEquals(View.GONE, act.findViewById(R.id.rbAl).getVisibility()); // no case pictures
        ViewPager pager = act.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        act.findViewById(R.id.rbMdt).performClick();
        assertEquals(2, pager.getCurrentItem());

        act.findViewById(R.id.tvDistance).performClick();
        RecyclerView maps = inDialog(R.id.rvItems);
        waitForItems(maps, 3);
        // The first map choice needs an app the test device lacks, so only the install toast
        // follows.
        tapRow(maps, 0);
        assertEquals("请先安装高德地图", lastToast());

        AppConsts.phone = "13800000000";
        act.findViewById(R.id.tvYy).performClick();
        assertEquals("预约门店苏州明居装饰", ((TextView) inDialog(R.id.tvTitle)).getText().toString());
        // ivEdit opens the dialog's phone and name fields for editing before they are typed into.
        inDialog(R.id.ivEdit).performClick();
        ((EditText) inDialog(R.id.etPhone)).setText("1391234");
        ((EditText) inDialog(R.id.etName)).setText("周");
        inDialog(R.id.tvYy).performClick();
        // The 7-digit number is rejected with a format toast, and the first stored booking is the
        // one made with the 11-digit number.
        assertEquals("手机格式不正确", lastToast());
        ((EditText) inDialog(R.id.etPhone)).setText("13912345678");
        inDialog(R.id.tvYy).performClick();
        inDialog(R.id.confirmTv).performClick(); // the success dialog
        JsonObject booking = backend.table("bookings").get(0);
        assertEquals(Arrays.asList("1", "苏州市", "周先生", "13912345678"), Arrays.asList(booking.get("shopId").getAsString(),
                booking.get("location").getAsString(), booking.get("memberName1").getAsString(), booking.get("memberPhone").getAsString()));
        assertTrue(act.isFinishing());
    }

    @Test
    public void aFailedLoadMoreOfTheShopsTabAsksForTheSamePageAgain() {
        // Three fixture shops plus nine copies make 12: a first page of 10 and a second page of 2.
        copies("shops", 0, "id", 9);
        Bundle b = new Bundle();
        b.putInt("index", 2);
        NaviActivity act = open(GbjNewFra.class, b);
        ViewPager pager = act.findViewById(R.id.viewPager);
        // The shop tab's list and refresh layout are looked up inside that page fragment's view,
        // because other pages use the same ids.
        View page = ((MyPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitForItems(list, 10);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        failBothPulls(refresh, "getShopList");
        refresh.autoLoadMore();
        waitForItems(list, 12);
    }

    @Test
    public void noMapsAreOfferedForAShopThatDidNotLoad() {
        Bundle b = new Bundle();
        b.putString("id", "99");
        NaviActivity act = open(ZxShopFra.class, b);
        // The unknown id 99 produces a not-found toast and leaves the shop unloaded before
        // tvDistance is tapped.
        waitFor(() -> "信息不存在".equals(lastToast()));
        act.findViewById(R.id.tvDistance).performClick();
        waitFor(() -> true);
        // Zero sheets: a shop that did not load offers no map choice.
        assertEquals(0, sheets(act));
    }

    @Test
    public void theMapSheetClosesWhenItComesBackWithoutItsMaps() {
        Bundle b = new Bundle();
        b.putString("id", "1");
        ActivitySwitcher.startFragment(app, ZxShopFra.class, b);
        // The activity is built from the intent that startFragment queued, through an
        // ActivityController, so the test can recreate it later.
        ActivityController<NaviActivity> shop = Robolectric.buildActivity(NaviActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> ((TextView) shop.get().findViewById(R.id.tvShopName)).getText().length() > 0);
        shop.get().findViewById(R.id.tvDistance).performClick();
        waitForItems(inDialog(R.id.rvItems), 3);
        // After recreation the restored screen must hold no map sheet, although one was open with
        // three choices.
        shop.recreate(); // e.g. the phone turned
        waitFor(() -> true);
        assertEquals(0, sheets(shop.get()));
    }

    /** The map sheets that the shop screen holds. */
    private static long sheets(NaviActivity act) {
        // The sheets are child fragments of the screen fragment in naviContent, so the activity's
        // own fragment manager would not list them.
        return act.getSupportFragmentManager().findFragmentById(R.id.naviContent).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof BottomMenuDialogFra).count();
    }
}
