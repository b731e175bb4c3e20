/*
 * Drives the share screen end to end under Robolectric. The activity is started with a name and an
 * icon URL in its intent, and the test checks that the name and a code image are shown. It then
 * clicks each button in turn: saving shows a toast, the two link buttons each start a NaviActivity
 * whose fragment extra names the screen to host, sharing adds the sheet and copies the name and
 * icon into AppConsts, and the close button finishes the activity.
 */
package com.dorrivik.jc.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.fragment.dialog.ShareFra;
import com.dorrivik.jc.ui.fragment.fra.CommissionFra;
import com.dorrivik.jc.ui.fragment.fra.InviteFra;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareActivityTest extends ScreenTest {

    @Test
    public void showsTheCardSavesItOpensRebatesInvitationsAndShares() {
        // The URL only has to pass through unchanged, which the test checks later against
        // AppConsts.FENGMIAN.
        String icon = "http://127.0.0.1:1/icon.png";
        Intent start = new Intent(app, ShareActivity.class).putExtra("name", "小周").putExtra("url", icon);
        ShareActivity act = Robolectric.buildActivity(ShareActivity.class, start).setup().get();
        assertTrue(texts(act.findViewById(R.id.llmip)).contains("小周"));
        assertNotNull(((ImageView) act.findViewById(R.id.imCode)).getDrawable());

        act.findViewById(R.id.tvBaocun).performClick();
        assertEquals("图片已保存到相册", lastToast());
        act.findViewById(R.id.tvDailiquanyi).performClick();
        // getNextStartedActivity takes the started intents off a queue in order, so each click is
        // checked right after it; checked later, the second assertion would read the first click's
        // intent.
        assertEquals(CommissionFra.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra(NaviActivity.EXTRA_FRAGMENT));
        act.findViewById(R.id.tvYaoqing).performClick();
        assertEquals(InviteFra.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra(NaviActivity.EXTRA_FRAGMENT));

        act.findViewById(R.id.tvShare).performClick();
        // The sheet is added by a fragment transaction that runs later, and without
        // executePendingTransactions findFragmentByTag would not find it yet.
        act.getSupportFragmentManager().executePendingTransactions();
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("Menu") instanceof ShareFra);
        assertEquals("小周", AppConsts.SHAREDES);
        assertEquals(icon, AppConsts.FENGMIAN);
        act.findViewById(R.id.imFinish).performClick();
        assertTrue(act.isFinishing());
    }
}
