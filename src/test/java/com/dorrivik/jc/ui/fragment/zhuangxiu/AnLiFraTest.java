/*
 * Tests the design case list and the two screens it leads to. The list filters by unit and by
 * style, each a row whose choice toggles off on a second tap, and loads ten cases a page. Tapping
 * a case opens a feed that starts with that case, a feed row opens a case show, and a picture in
 * the show opens the image preview. Each screen is reached through the intent started by the one
 * before.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AnLiFraTest extends ScreenTest {

    /**
     * Reads the title from the bound row at position, so the row must be laid out;
     * findViewHolderForAdapterPosition gives no holder for an unbound position.
     */
    private static String title(RecyclerView feed, int position) {
        return ((TextView) feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void filtersNarrowTheCasesAndAnEmptyChoiceShowsNoData() {
        NaviActivity act = open(AnLiFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 10);
        RecyclerView units = act.findViewById(R.id.rvUnit), styles = act.findViewById(R.id.rvStyle);
        waitForItems(units, 3);
        waitForItems(styles, 3);
        tapRow(units, 1); // 两居
        waitForItems(list, 4);
        // Filtering by unit cuts the list to four cases, with these two first.
        assertEquals(Arrays.asList("湖景两居", "书香三居"), texts(list).subList(0, 2));
        tapRow(styles, 1); // 北欧: no 两居 case has it
        // No case matches both filters, so the empty view shows instead of rows.
        waitFor(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        tapRow(styles, 1); // a second tap clears the choice
        waitForItems(list, 4);
    }

    @Test
    public void aCaseOpensTheFeedFromItsPageAndItsShow() {
        NaviActivity act = open(AnLiFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 10);
        ((SmartRefreshLayout) act.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Twelve cases split into a first page of ten and a second of two.
        waitForItems(list, 12);
        tapRow(list, 10); // 原木小家, first of page 2
        NaviActivity detail = (NaviActivity) next();
        RecyclerView feed = detail.findViewById(R.id.rvList);
        waitForItems(feed, 2);
        // The feed opens with the tapped case followed by the next one.
        assertEquals("原木小家", title(feed, 0));
        assertEquals("云端三居", title(feed, 1));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        // Waits for the feed's first load to end, so the refresh below starts instead of running
        // into a load already under way.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh(); // the tapped case, then page 1 once
        // Eleven rows: the tapped case stays first, followed by page 1's ten, so the first case of
        // page 1 sits at position 1.
        waitForItems(feed, 11);
        assertEquals("湖景两居", title(feed, 1));

        // Before the show starts, its intent is written to a parcel, so any extras that cannot be
        // parcelled fail here.
        tapRow(feed, 1);
        shadowOf(app).peekNextStartedActivity().writeToParcel(Parcel.obtain(), 0); // as Android sends it
        NaviActivity show = (NaviActivity) next();
        RecyclerView sections = show.findViewById(R.id.rvList);
        waitForItems(sections, 2);
        // The show's header lists the title and city first, then the case's other fields in a
        // fixed order.
        assertEquals(Arrays.asList("湖景两居", "苏州", "11万", "60-90㎡", "两居", "现代简约"),
                texts(show.findViewById(R.id.scrollView)).subList(0, 6));
        sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), viewer.getComponent().getClassName());
        // The preview is expected to start at picture index 2 for the picture tapped in section 1.
        assertEquals(2, viewer.getIntExtra(ImagePreviewActivity.CURRENT_ITEM, -1));
    }
}
