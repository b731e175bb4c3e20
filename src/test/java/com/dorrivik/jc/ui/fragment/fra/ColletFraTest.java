/*
 * Tests the favourites list. One test opens a favourite's detail and waits for it to show as
 * already saved. Another grows the data past one page of ten, makes both pull gestures fail, and
 * checks that the next load-more asks for the failed page again. The last removes the fragment
 * while the backend is held and checks that the late answer does nothing.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ColletFraTest extends ScreenTest {

    @Test
    public void favouritesOpenTheirDetail() {
        NaviActivity act = open(ColletFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 1);
        assertTrue(texts(list).contains("实木复合地板"));
        list.getChildAt(0).performClick();
        NaviActivity detail = (NaviActivity) next();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvEnshrine)).getText().toString().equals("已收藏"));
    }

    @Test
    public void aFailedPullEndsAndItsPageComesOnTheNext() {
        // Eleven extra products and favourites make twelve rows, more than the first page of ten.
        copies("products", 0, "productid", 11);
        copies("collections", 0, "productid", 11);
        NaviActivity act = open(ColletFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 10);
        SmartRefreshLayout layout = act.findViewById(R.id.refreshLayout);
        // The refresh and the load-more for getmycollproductList both fail, and each must end its
        // spinner so that the layout accepts another pull.
        failBothPulls(layout, "getmycollproductList");
        layout.autoLoadMore(); // page 2 again, not page 3
        // The ten rows already shown plus the two on page 2 make twelve.
        waitForItems(list, 12);
    }

    @Test
    public void anAnswerAfterTheScreenIsGoneIsDropped() {
        // The fragment is removed while the backend is held, so its answer can only arrive after
        // the screen is gone.
        synchronized (backend) { // the backend answers once the screen is gone
            NaviActivity act = open(ColletFra.class, null);
            act.getSupportFragmentManager().beginTransaction()
                    .remove(act.getSupportFragmentManager().findFragmentById(R.id.naviContent)).commitNow();
        }
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end); // the answer comes, and nothing fails
    }
}
