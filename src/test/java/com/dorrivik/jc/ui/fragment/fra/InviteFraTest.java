/*
 * Checks that the invite screen shows the member's invite code in tvAmount and lists the invited
 * members with their registration times.
 */
package com.dorrivik.jc.ui.fragment.fra;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class InviteFraTest extends ScreenTest {

    @Test
    public void showsTheCodeAndTheInvitedMembers() {
        NaviActivity act = open(InviteFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 2);
        assertEquals("JC0001", texts(act.findViewById(R.id.tvAmount)).get(0));
        // The second row is checked as its full list of texts: the name, then the labelled
        // registration time.
        assertEquals(Arrays.asList("小王", "注册时间：2026-05-20 14:10"), texts(list.getChildAt(1)));
    }
}
