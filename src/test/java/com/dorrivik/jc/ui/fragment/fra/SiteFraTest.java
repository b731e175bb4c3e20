/*
 * Checks the address picker opened with a "site" argument. Choosing a saved address or the current
 * location must send result code 111 with city and addid, set AppConsts.addsite, save the city in
 * preferences under the key passed as "site", and finish. It also checks the city picker round
 * trip with request code 444, and the search-tips list. The tests share the static AppConsts
 * fields, so each case sets the ones it reads before opening the screen.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SiteFraTest extends ScreenTest {

    /**
     * The "site" value doubles as the preferences key the chosen city is saved under, which is why
     * the assertions read that key.
     */
    private NaviActivity site() {
        Bundle b = new Bundle();
        b.putString("site", "苏州市");
        return open(SiteFra.class, b);
    }

    @Test
    public void aSavedAddressOrTheCurrentPlaceGoesBackWithItsCity() {
        NaviActivity act = site();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        // Row 1 is the second saved address; its city and addid come back in the result intent.
        list.getChildAt(1).performClick();
        assertEquals(111, shadowOf(act).getResultCode());
        assertEquals("上海市", shadowOf(act).getResultIntent().getStringExtra("city"));
        assertEquals("2", shadowOf(act).getResultIntent().getStringExtra("addid"));
        assertEquals("上海市上海市浦东新区世纪大道100号", AppConsts.addsite);
        assertEquals("上海市", SharePrefUtil.getString(app, "苏州市", ""));
        assertTrue(act.isFinishing());

        // the place WelcomeActivity located
        AppConsts.city = "杭州市";
        // The current location is taken from these statics and the "address" preference, so they
        // are set before the screen opens.
        AppConsts.addid = "4";
        SharePrefUtil.saveString(app, "address", "浙江省杭州市西湖区文三路90号");
        NaviActivity here = site();
        here.findViewById(R.id.tvSite).performClick();
        assertEquals(111, shadowOf(here).getResultCode());
        assertEquals("杭州市", shadowOf(here).getResultIntent().getStringExtra("city"));
        assertEquals("4", shadowOf(here).getResultIntent().getStringExtra("addid"));
        assertEquals("浙江省杭州市西湖区文三路90号", AppConsts.addsite);
        assertEquals("杭州市", SharePrefUtil.getString(app, "苏州市", ""));
        assertTrue(here.isFinishing());
    }

    @Test
    public void cityPickerAndPlaceTips() {
        NaviActivity act = site();
        act.findViewById(R.id.tvCity).performClick();
        ShadowActivity.IntentForResult city = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(444, city.requestCode);
        // Feeding the picker's result back with code 111 makes the screen show the new city and
        // copy its addid into AppConsts.addid.
        shadowOf(act).receiveResult(city.intent, 111, new Intent().putExtra("city", "杭州市").putExtra("addid", "4"));
        assertEquals("杭州市", ((TextView) act.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("4", AppConsts.addid);

        // the tips come from AMap; offline the query fails and the list stays empty
        ((EditText) act.findViewById(R.id.etSearch)).setText("文三路");
        ListView tips = act.findViewById(R.id.lv);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // After typing, the list is visible even though its adapter holds no rows.
        assertEquals(0, tips.getAdapter().getCount());
    }
}
