/*
 * Checks that the notices list looks the same whether it is opened as MessageFra inside
 * NaviActivity or as MessageActivity. Also checks that MessageActivity's imFinish closes it.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageFraTest extends ScreenTest {

    @Test
    public void bothEntriesListTheMembersNotices() {
        Activity fromHome = open(MessageFra.class, null);
        // setup takes the activity through create, start and resume, so its list loads the same
        // way the fragment's does.
        Activity fromMine = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both entry points get the same checks: two notices, with the second row read as title,
        // text and time.
        for (Activity act : new Activity[]{fromHome, fromMine}) {
            RecyclerView list = act.findViewById(R.id.xRecyclerView);
            waitForItems(list, 2);
            assertEquals(Arrays.asList("订单发货", "您的订单JC20261201003已发货", "2026-12-01 09:12"), texts(list.getChildAt(1)));
        }
        fromMine.findViewById(R.id.imFinish).performClick();
        assertTrue(fromMine.isFinishing());
    }
}
