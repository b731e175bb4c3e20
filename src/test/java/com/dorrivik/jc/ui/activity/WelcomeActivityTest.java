/*
 * Covers the splash screen's start-up paths, with the main looper advanced by hand. On a first run
 * the agreement dialog is shown: refusing finishes the screen, while accepting stores isAgree and
 * starts a countdown that ends on login. Later runs show no dialog, start location, and let the
 * icon jump straight to the tabs. Location callbacks are fed directly to check what SharePrefUtil
 * ends up holding, and back must be pressed twice within two seconds to leave.
 */
package com.dorrivik.jc.ui.activity;

import android.os.Looper;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.fragment.login.LoginFra;
import com.dorrivik.jc.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends ScreenTest {

    private WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * idleFor runs every main-looper task due within the span, so delayed countdown ticks fire as
     * if that much time had passed.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theFirstRunAsksForTheAgreementThenCountsDownToLogin() {
        SharePrefUtil.saveString(app, "uid", "");
        // Two starts in one test: the first is refused with tvLeft, so isAgree stays false and the
        // second start asks again.
        WelcomeActivity refused = start();
        inDialog(R.id.tvLeft).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(SharePrefUtil.getBoolean(app, "isAgree", false));

        WelcomeActivity act = start();
        inDialog(R.id.tvRight).performClick();
        assertTrue(SharePrefUtil.getBoolean(app, "isAgree", false));
        // Partway through, the label shows a remaining count with the skip text and the screen is
        // still open, so the countdown's end, not a click, is what leaves.
        idle(1500);
        assertEquals("3跳过", ((TextView) act.findViewById(R.id.tvgetcode)).getText().toString());
        assertFalse(act.isFinishing());
        // When the countdown ends it starts a NaviActivity whose first fragment is LoginFra, and
        // the welcome screen finishes with it.
        NaviActivity login = (NaviActivity) next();
        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof LoginFra);
        assertTrue(act.isFinishing());
    }

    @Test
    public void laterRunsCountDownAndTheIconSkipsToTheTabsWhenLoggedIn() {
        // With isAgree already stored, no dialog is shown, which the null latest dialog confirms.
        SharePrefUtil.saveBoolean(app, "isAgree", true);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity act = welcome.get();
        assertNull(ShadowDialog.getLatestDialog());
        // Location is already running once setup returns.
        assertTrue(act.mLocationClient.isStarted());
        act.findViewById(R.id.imIcon).performClick();
        assertTrue(next() instanceof MainActivity);
        assertTrue(act.isFinishing());
        // Driving the lifecycle down to destroy is what stops the location client, and waitFor
        // polls until it reports stopped.
        welcome.pause().stop().destroy();
        waitFor(() -> !act.mLocationClient.isStarted());
    }

    @Test
    public void aFixIsStoredAndTheHomeTabShowsItsCity() {
        SharePrefUtil.saveBoolean(app, "isAgree", true);
        // MainActivity is built first so that its home tab is alive to show the city when a fix
        // arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WelcomeActivity act = start();
        AMapLocation none = new AMapLocation("lbs");
        none.setErrorCode(12); // no fix: nothing stored
        act.mLocationListener.onLocationChanged(none);
        assertEquals("", SharePrefUtil.getString(app, "lat", ""));
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCity("苏州市");
        fix.setAddress("江苏省苏州市昆山市前进路1号");
        fix.setLatitude(31.38);
        fix.setLongitude(120.98);
        act.mLocationListener.onLocationChanged(fix);
        assertEquals("31.38", SharePrefUtil.getString(app, "lat", ""));
        assertEquals("120.98", SharePrefUtil.getString(app, "lng", ""));
        assertEquals("江苏省苏州市昆山市前进路1号", SharePrefUtil.getString(app, "address", ""));
        // A fix stores latitude, longitude and address as strings, and the entry under the key 苏州市
        // gets the district part of the address.
        assertEquals("昆山市", SharePrefUtil.getString(app, "苏州市", ""));
        // The home tab updates on its own schedule, so the test polls its city label.
        waitFor(() -> "苏州市".equals(((TextView) main.findViewById(R.id.tvCity)).getText().toString()));
        fix.setCity("上海市");
        // A second fix with another city overwrites that same entry, so it follows the latest fix.
        act.mLocationListener.onLocationChanged(fix);
        assertEquals("上海市", SharePrefUtil.getString(app, "苏州市", ""));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        WelcomeActivity act = start(); // the agreement is asked, so no countdown runs
        // Three idle seconds with no countdown show that nothing else closes the screen.
        idle(3000);
        act.onBackPressed();
        assertEquals(app.getString(R.string.press_again_to_leave), lastToast());
        // 2.5 s after the first press is outside the two-second window, so the next press counts
        // as a new first press and does not leave.
        idle(2500);
        act.onBackPressed();
        assertFalse(act.isFinishing());
        // One second later is inside the window, so this press finishes the activity.
        idle(1000);
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }
}
