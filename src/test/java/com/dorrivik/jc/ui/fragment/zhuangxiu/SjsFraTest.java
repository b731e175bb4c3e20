/*
 * Exercises the designer search screen, its scope and style filter dialogs, keyword search, the
 * designer detail and booking from the designer list. Dialog views are reached through inDialog,
 * and both filters take effect as soon as a row is tapped. The last test runs the same paging
 * check over both designer lists, whose RecyclerView ids differ.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SjsFraTest extends ScreenTest {

    @Test
    public void designersByScopeStyleAndNameAndTheirDetail() {
        NaviActivity act = open(SjsFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 3);
        act.findViewById(R.id.llLx).performClick();
        RecyclerView scopes = inDialog(R.id.rvList);
        waitForItems(scopes, 3);
        tapRow(scopes, 1); // 软装设计
        // Tapping a scope row filters the list at once; tvConfirm is pressed only after the reset.
        waitForItems(list, 1);
        assertEquals("周小雨", texts(list).get(0));
        // Reset clears the scope filter, which brings back all three designers.
        inDialog(R.id.tvCz).performClick(); // reset
        waitForItems(list, 3);
        inDialog(R.id.tvConfirm).performClick();

        act.findViewById(R.id.llSx).performClick();
        RecyclerView styles = inDialog(R.id.rvFgList);
        waitForItems(styles, 3);
        tapRow(styles, 2); // 新中式
        waitForItems(list, 1);
        ((EditText) act.findViewById(R.id.etKeywords)).setText("李"); // no 新中式 designer of that name
        act.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);

        ((EditText) act.findViewById(R.id.etKeywords)).setText("陈");
        act.findViewById(R.id.tvSearch).performClick();
        waitForItems(list, 1);
        tapRow(list, 0);
        // next() yields the activity that the row click started, so the detail fields are read
        // from that new screen.
        NaviActivity detail = (NaviActivity) next();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvDesignerName)).getText().length() > 0);
        assertEquals(Arrays.asList("陈思远", "首席设计师", "从业12年", "600元/㎡", "上海", "全案设计", "别墅大宅", "新中式"),
                Arrays.asList(text(detail, R.id.tvDesignerName), text(detail, R.id.tvIdentityName), text(detail, R.id.tvBelongYear),
                        text(detail, R.id.tvPrice), text(detail, R.id.tvLocation), text(detail, R.id.tvScopeName),
                        text(detail, R.id.tvProficientName), text(detail, R.id.tvStyleName)));
    }

    @Test
    public void theListBooksOnlyWithConsent() {
        NaviActivity act = open(SjsListFra.class, new Bundle());
        waitForItems(act.findViewById(R.id.xRecyclerView), 3);
        act.findViewById(R.id.tvYy).performClick();
        // While cbAgree is unchecked, tvYy only shows a toast and opens no dialog.
        assertEquals("请先允许云筑家装修顾问稍后来电了解装修需求", lastToast());
        ((CheckBox) act.findViewById(R.id.cbAgree)).setChecked(true);
        AppConsts.phone = "13800000000";
        act.findViewById(R.id.tvYy).performClick();
        assertEquals("预约设计师", ((TextView) inDialog(R.id.tvTitle)).getText().toString());
        inDialog(R.id.tvYy).performClick();
        inDialog(R.id.confirmTv).performClick();
        // No phone is typed into the dialog, so the booking carries AppConsts.phone, which was set
        // before the dialog opened.
        assertEquals("13800000000", backend.table("bookings").get(0).get("memberPhone").getAsString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgainInBothLists() {
        // Nine copies of the first designer plus the three in the fixture give 12 designers: a
        // first page of 10 and a second page of 2.
        copies("designers", 0, "id", 9);
        for (Class<? extends Fragment> screen : Arrays.asList(SjsListFra.class, SjsFra.class)) {
            NaviActivity act = open(screen, new Bundle());
            // The two screens use different RecyclerView ids, so the id is chosen per class.
            RecyclerView list = act.findViewById(screen == SjsFra.class ? R.id.recyclerView : R.id.xRecyclerView);
            waitForItems(list, 10);
            SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
            failBothPulls(refresh, "getDesignerList");
            refresh.autoLoadMore();
            // Reaching 12 after the failed pulls shows the second page was asked for again. A
            // skipped page would leave the list at 10.
            waitForItems(list, 12);
        }
    }
}
