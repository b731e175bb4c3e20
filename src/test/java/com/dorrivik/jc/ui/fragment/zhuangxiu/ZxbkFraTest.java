/*
 * Tests the decoration wiki, a two-list screen whose left group list and right section list keep
 * each other in step. It also tests the article detail, whose tabs load web pages or inline HTML,
 * plus an image tab and a video player. Web loads are read back from the WebView shadow.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZxbkFraTest extends ScreenTest {

    @Test
    public void groupsFollowEachOtherAndAnArticleOpensWithItsTabsAndVideo() {
        NaviActivity act = open(ZxbkFra.class, new Bundle());
        RecyclerView left = act.findViewById(R.id.rvLeft), right = act.findViewById(R.id.rvRight);
        waitForItems(left, 3);
        waitForItems(right, 3);
        assertEquals(Arrays.asList("装修前", "装修中", "装修后"), texts(left));
        left.getChildAt(1).performClick(); // the right list turns to 装修中
        // The right list is measured and laid out at 1080 by 300 so its layout manager has visible
        // positions to report after the scroll.
        right.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 1080, 300);
        // Clicking the second group scrolls the right list until its second section is the first
        // one visible.
        assertEquals(1, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        right.scrollToPosition(0); // and the left follows the right
        waitForItems(right, 3);
        waitForItems(left, 3);
        // Scrolling the right list back to 0 moves the left highlight, shown as white text, to the
        // first group.
        assertEquals(Color.WHITE, ((TextView) left.getChildAt(0)).getCurrentTextColor());
        RecyclerView articles = right.getChildAt(0).findViewById(R.id.rvList);
        articles.getChildAt(0).performClick(); // 预算怎么做
        NaviActivity detail = (NaviActivity) next();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvArticleTitle)).getText().length() > 0);
        assertEquals(Arrays.asList("预算怎么做", "2026-11-01", "预算怎么做的要点。", "播放视频", "百科", "风格", "图片"),
                texts(detail.findViewById(R.id.tvArticleTitle).getRootView()).subList(1, 8));
        WebView web = detail.findViewById(R.id.webView);
        // The first tab loads a URL built from jc.webip, the article id and the tab name.
        assertEquals(System.getProperty("jc.webip") + "/wiki/1/baike", shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.tvFg).performClick();
        assertEquals(System.getProperty("jc.webip") + "/wiki/1/fengge", shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.tvTp).performClick();
        RecyclerView images = detail.findViewById(R.id.rvImage);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(2, images.getAdapter().getItemCount());

        detail.findViewById(R.id.flVideo).performClick();
        // peekNextStartedActivity leaves the start queued, so next() can still open the player.
        Bundle args = shadowOf(app).peekNextStartedActivity().getBundleExtra(NaviActivity.EXTRA_ARGS);
        assertEquals(System.getProperty("jc.webip") + "/video/a1.mp4", args.getString("video"));
        NaviActivity player = (NaviActivity) next();
        player.findViewById(R.id.ivBack).performClick();
        assertEquals(true, player.isFinishing());
    }

    @Test
    public void aTabWhoseArticleIsHtmlShowsIt() {
        // The fixture is changed before the screen opens, so the loaded article already holds HTML
        // in its fengge field.
        backend.select("articles", a -> Backend.str(a, "id").equals("1")).get(0).addProperty("fengge", "<p>现代简约的预算分配</p>");
        Bundle b = new Bundle();
        b.putString("id", "1");
        NaviActivity detail = open(ZxbkDetailFra.class, b);
        waitFor(() -> text(detail, R.id.tvArticleTitle).length() > 0);
        detail.findViewById(R.id.tvFg).performClick();
        // HTML content is shown through loadDataWithBaseURL rather than a URL load, so the check
        // reads that call.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("现代简约的预算分配"));
    }
}
