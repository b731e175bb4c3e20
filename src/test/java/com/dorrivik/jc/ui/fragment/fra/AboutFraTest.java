/*
 * Opens the about screen in NaviActivity and checks its title and the contact lines that arrive
 * from the backend. It also checks that a second opening shows its own new loading dialog rather
 * than the first screen's.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.Dialog;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class AboutFraTest extends ScreenTest {

    @Test
    public void showsThePlatform() {
        NaviActivity act = open(AboutFra.class, null);
        // The phone line is filled only after the backend answers, so the test polls for it.
        waitFor(() -> texts(act.findViewById(R.id.tvPhone)).contains("客服电话：4000000000"));
        assertEquals("关于我们", act.titleTv.getText().toString());
        assertEquals("微信公众号：jc_home", texts(act.findViewById(R.id.tvWeixin)).get(0));
    }

    @Test
    public void aLaterScreenShowsTheLoadingDialogOnItsOwnWindow() {
        open(AboutFra.class, null).finish();
        Dialog first = ShadowDialog.getLatestDialog();
        // Waiting until the first dialog closes after its activity finishes means the next
        // getLatestDialog can only be a dialog created by the second screen.
        waitFor(() -> !first.isShowing());
        open(AboutFra.class, null);
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }
}
