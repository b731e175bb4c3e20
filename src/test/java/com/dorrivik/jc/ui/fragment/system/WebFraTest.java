/*
 * Opens the web screen with a title and a URL, and checks that the title goes to the bar, the
 * WebView loads exactly that URL, and the back button finishes the activity.
 */
package com.dorrivik.jc.ui.fragment.system;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebFraTest extends ScreenTest {

    @Test
    public void showsTheTitledPage() {
        Bundle b = new Bundle();
        b.putString("title", "购物须知");
        b.putString("url", "http://127.0.0.1/agreement");
        NaviActivity act = open(WebFra.class, b);
        assertEquals("购物须知", act.titleTv.getText().toString());
        assertEquals("http://127.0.0.1/agreement", shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadedUrl());
        act.findViewById(R.id.naviBack).performClick();
        assertEquals(true, act.isFinishing());
    }
}
