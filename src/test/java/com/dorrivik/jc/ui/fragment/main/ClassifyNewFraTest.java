/*
 * Tests the category tabs screen. Its ViewPager holds one page per top-level category, and each
 * page has a left list of subcategories, two tag rows and a right product list that loads ten at a
 * time under a SmartRefreshLayout. The tests change backend tables and routes before opening the
 * screen, reach a page through page(), and drive it by tapping left rows, tags and pulls. They
 * check which products show after each choice, that a new choice starts again from the first page,
 * and that a failed pull does not skip a page.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.function.Function;

import backend.Backend;

import static org.junit.Assert.assertTrue;

public class ClassifyNewFraTest extends ScreenTest {

    /** The category page at index, once its view is made. */
    private static View page(NaviActivity act, int index) {
        // Polls until the adapter is set and the fragment at index has made its view, then calls
        // getItem again to return it. This relies on the adapter handing back the same fragment
        // each time; otherwise the checked view would never appear.
        ViewPager pager = act.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theChosenTabListsItsCategoriesAndAProductOpensItsDetail() {
        Bundle b = new Bundle();
        b.putInt("position", 1);
        NaviActivity act = open(ClassifyNewFra.class, b);
        View page = page(act, 1);
        // The "position" argument picks the starting tab, here index 1.
        assertTrue(((ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        assertTrue(texts(act.findViewById(R.id.tabLayout)).containsAll(Arrays.asList("地面材料", "墙顶材料")));
        RecyclerView products = page.findViewById(R.id.RecyclerViewRight);
        waitForItems(products, 1);
        assertTrue(texts(page).containsAll(Arrays.asList("板材", "石膏板", "¥45.00/张")));
        // Tapping the product opens a detail NaviActivity, whose name field fills only after its
        // own request returns.
        products.getChildAt(0).performClick();
        NaviActivity detail = (NaviActivity) next();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvName)).getText().toString().equals("石膏板"));
    }

    @Test
    public void anotherTagOrCategoryListsItsProductsFromTheFirstPage() {
        // The copies are moved into category 112, so the tag picked below lists eleven products: a
        // first page of ten, then one more.
        for (JsonObject p : copies("products", 0, "productid", 11)) p.addProperty("cid", "112");
        View page = page(open(ClassifyNewFra.class, new Bundle()), 0);
        RecyclerView products = page.findViewById(R.id.RecyclerViewRight);
        waitForItems(products, 1); // 复合地板
        // llXiala opens the full tag row; its child at index 1 is the tag that lists category 112.
        page.findViewById(R.id.llXiala).performClick();
        tap(page, R.id.tagFlowAll, 1); // 实木地板
        waitForItems(products, 10);
        ((SmartRefreshLayout) page.findViewById(R.id.smart)).autoLoadMore();
        waitForItems(products, 11);
        tap(page, R.id.tagFlow, 0); // back to 复合地板 in the other row: its first page alone
        waitForItems(products, 1);
        // Going back to tag 1 must start again from its first page: ten rows, not the eleven
        // loaded before.
        tap(page, R.id.tagFlow, 1);
        waitForItems(products, 10);
        RecyclerView left = page.findViewById(R.id.RecyclerViewLeft);
        waitForItems(left, 2);
        left.getChildAt(0).performClick(); // the tags load again, the first one chosen
        waitForItems(products, 1);
        // After the left row reloads the tags, the first tag in the tagFlow row is checked again.
        assertTrue(((Checkable) ((ViewGroup) page.findViewById(R.id.tagFlow)).getChildAt(0)).isChecked());
        tap(page, R.id.tagFlow, 1);
        waitForItems(products, 10);
    }

    @Test
    public void aFailedPullEndsAndItsPageComesOnTheNext() {
        // Left in their category, the copies and the original make twelve products: ten on page 1
        // and two on page 2.
        copies("products", 0, "productid", 11);
        View page = page(open(ClassifyNewFra.class, new Bundle()), 0);
        RecyclerView products = page.findViewById(R.id.RecyclerViewRight);
        waitForItems(products, 10); // 复合地板
        SmartRefreshLayout smart = page.findViewById(R.id.smart);
        failBothPulls(smart, "getnewproductList");
        smart.autoLoadMore(); // page 2 again, not page 3
        // Twelve is ten plus the second page's two; had the page counter moved past the failed
        // page, the list would have stayed at ten.
        waitForItems(products, 12);
    }

    @Test
    public void aCategoryWithoutSubcategoriesShowsItsOwnProducts() {
        // a server that answers a category without subcategories with an empty list
        Function<JsonObject, JsonObject> children = req -> Backend.list(backend.select("classifies",
                c -> Backend.str(c, "parentid").equals(Backend.str(req, "cid"))));
        // One lookup answers both sublevel routes: it returns the classifies rows whose parentid
        // equals the requested cid, so a cid with no children gets an empty list. The loop adds
        // child 13 under category 1 and a top-level category 3 with an empty parentid.
        for (String[] c : new String[][]{{"13", "踢脚线", "1"}, {"3", "灯具", ""}}) {
            JsonObject row = new JsonObject();
            row.addProperty("cid", c[0]);
            row.addProperty("name", c[1]);
            row.addProperty("parentid", c[2]);
            backend.table("classifies").add(row);
        }
        // A copy of the first product, renamed and moved to cid 13, is the only product that
        // subcategory can list.
        JsonObject p = backend.table("products").get(0).deepCopy();
        p.addProperty("productname", "实木踢脚线");
        p.addProperty("cid", "13");
        backend.table("products").add(p);
        backend.route("twoClassifyList", children);
        backend.route("threeClassifyList", children);
        Bundle b = new Bundle();
        b.putInt("position", 2); // 灯具, with no second level: its empty page shows
        NaviActivity act = open(ClassifyNewFra.class, b);
        // Tab 2 is made to load first, and then the test moves to tab 0, the category that has
        // subcategories.
        page(act, 2);
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(0);
        View page = page(act, 0);
        RecyclerView left = page.findViewById(R.id.RecyclerViewLeft);
        RecyclerView products = page.findViewById(R.id.RecyclerViewRight);
        // Category 1 now has three subcategories, with the added one last at index 2.
        waitForItems(left, 3);
        waitForItems(products, 1); // 复合地板
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.tagFlow)).getChildCount() > 0); // its tags
        left.getChildAt(2).performClick(); // 踢脚线, with no third level
        waitFor(() -> texts(products).contains("实木踢脚线"));
        // With no third level under cid 13, the tag row has no children, while the list shows the
        // subcategory's own products.
        assertTrue(((ViewGroup) page.findViewById(R.id.tagFlow)).getChildCount() == 0);
    }

    /**
     * Clicks the child at index in the given tag row, so the row must already hold that many
     * children.
     */
    private static void tap(View page, int row, int index) {
        ((ViewGroup) page.findViewById(row)).getChildAt(index).performClick();
    }
}
