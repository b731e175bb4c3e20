/*
 * Covers the worker list with price sorting and the job and price filter dialog, plus the retry of
 * a failed load-more. It also covers booking a worker from the detail screen, with an address
 * picked during booking. The address comes back through AppConsts.addsite, which the test sets
 * before feeding back the picker's result.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.adapter.GongRenAdapter;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.fra.SiteFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZgrFraTest extends ScreenTest {

    @Test
    public void workersSortByPriceAndFilterByJobAndPrice() {
        NaviActivity act = open(ZgrFra.class, new Bundle());
        assertEquals("找工人", act.titleTv.getText().toString());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 3);
        // Each click on llPrice flips the sort, first to ascending and then to descending, so the
        // first row changes twice.
        act.findViewById(R.id.llPrice).performClick(); // cheapest first
        // first() reads the adapter's item rather than a view, so the check does not depend on the
        // rows having been rebound.
        waitFor(() -> first(list).equals("张德福"));
        act.findViewById(R.id.llPrice).performClick(); // dearest first
        waitFor(() -> first(list).equals("刘志强"));

        act.findViewById(R.id.llSx).performClick();
        RecyclerView jobs = inDialog(R.id.rvGzList);
        waitForItems(jobs, 3);
        tapRow(jobs, 1); // 水电工
        // Unlike the designer dialogs, this filter applies only when tvConfirm is pressed.
        inDialog(R.id.tvConfirm).performClick();
        waitForItems(list, 1);
        assertEquals("刘志强", texts(list).get(0));
        act.findViewById(R.id.llSx).performClick();
        ((EditText) inDialog(R.id.etMin)).setText("600"); // no 水电工 that dear
        inDialog(R.id.tvConfirm).performClick();
        waitFor(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // Three fixture workers plus nine copies make 12: a first page of 10 and a second page of
        // 2.
        copies("jobers", 0, "id", 9);
        NaviActivity act = open(ZgrFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 10);
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        failBothPulls(refresh, "getJoberList");
        refresh.autoLoadMore();
        waitForItems(list, 12);
    }

    private static String first(RecyclerView list) {
        // Reads joberName from the adapter's first item.
        return ((GongRenAdapter) list.getAdapter()).getItem(0).joberName;
    }

    @Test
    public void aWorkerIsBookedForTheCityPickedOnTheWay() {
        Bundle b = new Bundle();
        b.putString("id", "1");
        NaviActivity act = open(GrDetailFra.class, b);
        waitFor(() -> ((TextView) act.findViewById(R.id.tvJoberName)).getText().length() > 0);
        assertEquals("瓦工", ((TextView) act.findViewById(R.id.tvJobName)).getText().toString());
        // The price shows as ￥ followed by the day rate.
        assertEquals("￥400/天", ((TextView) act.findViewById(R.id.tvPrice)).getText().toString());

        AppConsts.phone = "13800000000";
        act.findViewById(R.id.tvYy).performClick();
        assertEquals("预约工人王建国", ((TextView) inDialog(R.id.tvTitle)).getText().toString());
        // The address picker opens from inside the booking dialog with request code 222. It is
        // answered with result code 111 and no extras.
        inDialog(R.id.tvAddress).performClick();
        ShadowActivity.IntentForResult site = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(222, site.requestCode);
        assertEquals(SiteFra.class.getName(), site.intent.getStringExtra(NaviActivity.EXTRA_FRAGMENT));
        AppConsts.addsite = "上海市浦东新区世纪大道100号";
        shadowOf(act).receiveResult(site.intent, 111, null);
        inDialog(R.id.tvYy).performClick();
        inDialog(R.id.confirmTv).performClick();
        assertEquals("1", backend.table("bookings").get(0).get("joberId").getAsString());
        // location must equal AppConsts.addsite, so the booking uses the address set while the
        // dialog was open.
        assertEquals(AppConsts.addsite, backend.table("bookings").get(0).get("location").getAsString());
        assertTrue(act.isFinishing());
    }
}
