/*
 * Checks the share sheet's targets. The sheet is opened the way the program opens it, from
 * ShareActivity's share button. Tapping the timeline entry sends an ACTION_SEND intent aimed at a
 * fixed activity class, with the name and the share URL as its text, and dismisses the sheet. Once
 * Robolectric is made to reject intents that nothing resolves, the second entry only shows a "not
 * installed" toast.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.content.Intent;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ShareFraTest extends ScreenTest {

    /** ShareActivity's share button opens the sheet, as the program does. */
    private static ShareFra openSheet(ShareActivity act) {
        act.findViewById(R.id.tvShare).performClick();
        act.getSupportFragmentManager().executePendingTransactions();
        return (ShareFra) act.getSupportFragmentManager().findFragmentByTag("Menu");
    }

    @Test
    public void sharesTheTextAndLinkToTheChosenApp() {
        Intent start = new Intent(app, ShareActivity.class).putExtra("name", "小周").putExtra("url", "");
        ShareActivity act = Robolectric.buildActivity(ShareActivity.class, start).setup().get();
        ShareFra share = openSheet(act);
        // llPyq is read as a field of the fragment and clicked directly.
        share.llPyq.performClick();
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.getComponent().getClassName());
        // The text is the intent's name, one space, then AppConsts.SHAREURL.
        assertEquals("小周 " + AppConsts.SHAREURL, sent.getStringExtra(Intent.EXTRA_TEXT));
        // Dismissal goes through a pending transaction, which has to run before isAdded reports
        // false.
        act.getSupportFragmentManager().executePendingTransactions();
        assertFalse(share.isAdded());

        // checkActivities(true) makes starting an intent that no installed activity resolves fail,
        // which sends the QQ entry down its toast path.
        shadowOf(app).checkActivities(true);
        openSheet(act).llQQ.performClick();
        assertEquals("未安装QQ", lastToast());
    }
}
