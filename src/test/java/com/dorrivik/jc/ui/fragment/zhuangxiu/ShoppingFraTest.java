/*
 * Checks the shopping home for the default city: its new-product and special-price grids, the
 * category pager, the banner, and the "more" link to the search list. It also checks how picking a
 * city changes the home. Plain screen starts are read from the application shadow. Starts that
 * wait for a result are read from the activity shadow, and their results are fed back with
 * receiveResult.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.fra.DetailFra;
import com.dorrivik.jc.ui.fragment.fra.SearchResultFra;
import com.dorrivik.jc.ui.fragment.fra.SelectCityFra;
import com.dorrivik.jc.ui.fragment.fra.SiteFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingFraTest extends ScreenTest {

    @Test
    public void bannerCategoriesAndGridsOfTheCityAndMoreOpensTheList() {
        NaviActivity act = open(ShoppingFra.class, null); // as HomeNewFra's tile 商城 does
        RecyclerView tejia = act.findViewById(R.id.ryTejia);
        waitForItems(act.findViewById(R.id.ry_xinpin), 2);
        waitForItems(tejia, 1); // 石膏板 sells at its old price
        assertTrue(texts(tejia).contains("实木复合地板"));
        waitFor(() -> texts(act.findViewById(R.id.viewpager)).containsAll(Arrays.asList("地面材料", "墙顶材料")));

        ViewPager pages = (ViewPager) ((ViewGroup) act.findViewById(R.id.banner)).getChildAt(0);
        // The banner pages are counted as children of the inner ViewPager, which is the banner
        // view's first child.
        waitFor(() -> pages.getChildCount() == 3); // the three banners of 苏州市
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.getChildAt(i).performClick();
            // Each click starts a screen whose args hold either a product id or a url. getString
            // falls back to "url" when "productid" is absent, so one list collects both kinds.
            Bundle args = shadowOf(app).getNextStartedActivity().getBundleExtra(NaviActivity.EXTRA_ARGS);
            opened.add(args.getString("productid", args.getString("url")));
        }
        // containsAll ignores order, so the test does not depend on the order of the pager's child
        // views.
        assertTrue(opened.containsAll(Arrays.asList("301", "302", System.getProperty("jc.webip") + "/activity.html")));

        act.findViewById(R.id.tvTeGengduo).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultFra.class.getName(), more.getStringExtra(NaviActivity.EXTRA_FRAGMENT));
        Bundle args = more.getBundleExtra(NaviActivity.EXTRA_ARGS);
        // The "more" link passes an empty search with type "1" and addid "1".
        assertEquals(Arrays.asList("", "1", "1"), Arrays.asList(args.getString("search"), args.getString("type"), args.getString("addid")));
    }

    @Test
    public void aPickedCityReloadsTheHomeAndBackingOutKeepsIt() {
        NaviActivity act = open(ShoppingFra.class, null);
        RecyclerView xinpin = act.findViewById(R.id.ry_xinpin);
        TextView tvSite = act.findViewById(R.id.tvSite);
        waitForItems(xinpin, 2);
        act.findViewById(R.id.imSite).performClick();
        ShadowActivity.IntentForResult city = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(111, city.requestCode);
        assertEquals(SelectCityFra.class.getName(), city.intent.getStringExtra(NaviActivity.EXTRA_FRAGMENT));
        // Cancelling the city pick must leave the label at the default city.
        shadowOf(act).receiveResult(city.intent, Activity.RESULT_CANCELED, null); // back without a choice
        assertEquals("苏州市", tvSite.getText().toString());

        tvSite.performClick();
        ShadowActivity.IntentForResult site = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(111, site.requestCode);
        assertEquals(SiteFra.class.getName(), site.intent.getStringExtra(NaviActivity.EXTRA_FRAGMENT));
        // The site picker receives the city currently shown through its "site" argument.
        assertEquals("苏州市", site.intent.getBundleExtra(NaviActivity.EXTRA_ARGS).getString("site"));
        // Result code 111 with city and addid extras is what makes the screen relabel and reload.
        shadowOf(act).receiveResult(site.intent, 111, new Intent().putExtra("city", "上海市").putExtra("addid", "2"));
        assertEquals("上海市", tvSite.getText().toString());
        waitForItems(xinpin, 1); // 石膏板 is sold in 苏州市 only
        assertFalse(texts(xinpin).contains("石膏板"));
    }
}
