/*
 * Covers the search entry and the results list. An empty keyword only toasts and starts nothing,
 * and a keyword sent with the keyboard's search action opens the results screen. On that screen, a
 * new sort or keyword must restart paging at page 1, and a failed pull must be retried on the next
 * load-more instead of skipping a page.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchFraTest extends ScreenTest {

    @Test
    public void anEmptySearchIsRefusedAndAKeywordShowsItsProducts() {
        NaviActivity act = open(SearchFra.class, null);
        act.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入搜索内容", lastToast());
        // peekNextStartedActivity leaves the queue unchanged, and null shows that the empty search
        // started no screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
        EditText etSearch = act.findViewById(R.id.etSearch);
        etSearch.setText("地板");
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, so the keyboard
        // path is covered as well as the button.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NaviActivity result = (NaviActivity) next();
        assertEquals("搜索", result.titleTv.getText().toString());
        RecyclerView list = result.findViewById(R.id.ryList);
        waitForItems(list, 1);
        assertTrue(texts(list).contains("实木复合地板"));
    }

    @Test
    public void aNewSortOrKeywordListsFromTheFirstPage() {
        // Eleven copies of product 0, all named with the keyword, give twelve matches: a full
        // first page and two on the second.
        for (int i = 0; i < 11; i++) {
            JsonObject p = backend.table("products").get(0).deepCopy();
            p.addProperty("productid", "90" + i);
            p.addProperty("productname", "仿古地板" + i);
            backend.table("products").add(p);
        }
        Bundle b = new Bundle();
        b.putString("search", "地板");
        NaviActivity act = open(SearchResultFra.class, b);
        RecyclerView list = act.findViewById(R.id.ryList);
        SmartRefreshLayout smart = act.findViewById(R.id.smart);
        waitForItems(list, 10);
        smart.autoLoadMore();
        waitForItems(list, 12);
        // Waiting for idle keeps the sort tap from landing while the load-more is still running.
        waitFor(() -> smart.getState() == RefreshState.None);
        act.findViewById(R.id.llClass).performClick(); // by sales: page 1 again, not page 2 appended
        waitForItems(list, 10);
        smart.autoLoadMore();
        waitForItems(list, 12);
        EditText etSearch = act.findViewById(R.id.etSearch);
        // A new keyword also starts from page 1, and only one product matches it.
        etSearch.setText("石膏");
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForItems(list, 1);
        assertTrue(texts(list).contains("石膏板"));
    }

    @Test
    public void aFailedPullEndsAndItsPageComesOnTheNext() {
        // The same twelve-row setup as above, done through copies.
        copies("products", 0, "productid", 11);
        Bundle b = new Bundle();
        b.putString("search", "地板");
        NaviActivity act = open(SearchResultFra.class, b);
        RecyclerView list = act.findViewById(R.id.ryList);
        waitForItems(list, 10);
        SmartRefreshLayout smart = act.findViewById(R.id.smart);
        failBothPulls(smart, "getnewproductList");
        smart.autoLoadMore(); // page 2 again, not page 3
        waitForItems(list, 12);
    }
}
