package com.dorrivik.jc.ui.fragment.dialog;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ShareFraTest extends ScreenTest {

    @Test
    public void sharesTheTextAndLinkToTheChosenApp() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppConsts.SHAREDES = "小周";
        AppConsts.miaoshu = "小周";
        AppConsts.SHAREURL = "https://example.com/app";
        ShareFra share = new ShareFra();
        share.show(act.getSupportFragmentManager(), "Menu");
        act.getSupportFragmentManager().executePendingTransactions();
        share.llPyq.performClick();
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.getComponent().getClassName());
        assertEquals("小周 https://example.com/app", sent.getStringExtra(Intent.EXTRA_TEXT));
        act.getSupportFragmentManager().executePendingTransactions();
        assertFalse(share.isAdded());

        shadowOf(app).checkActivities(true);
        share = new ShareFra();
        share.show(act.getSupportFragmentManager(), "Menu");
        act.getSupportFragmentManager().executePendingTransactions();
        share.llQQ.performClick();
        assertEquals("未安装QQ", lastToast());
    }
}
