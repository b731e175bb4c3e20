/*
 * Drives the free-design and whole-house-custom booking forms by pressing submit after each
 * missing field, so every validation toast appears in its fixed order before a booking is sent.
 * Each test fills the form one step at a time and confirms the success dialog. It then reads the
 * single stored booking from the backend fake and checks that the screen closes. The tap helper
 * lets list rows settle between taps, because a selection change rebinds the rows.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DesignFormsTest extends ScreenTest {

    @Test
    public void freeDesignAsksForAreaStyleNamePhoneAndConsentInTurn() {
        NaviActivity act = open(MfsjFra.class, new Bundle());
        RecyclerView areas = act.findViewById(R.id.rvMj), styles = act.findViewById(R.id.rvFg);
        waitForItems(areas, 3);
        waitForItems(styles, 3);
        View submit = act.findViewById(R.id.tvDz);
        submit.performClick();
        // With nothing filled in, the area check fires first. Each later toast shows that every
        // earlier field now passes.
        assertEquals("请选择房屋面积", lastToast());
        tap(areas, 0);
        tap(areas, 1); // one area only: the last tapped
        submit.performClick();
        assertEquals("请选择设计风格", lastToast());
        tap(styles, 2);
        submit.performClick();
        assertEquals("请输入您的姓名", lastToast());
        ((EditText) act.findViewById(R.id.etName)).setText("王");
        submit.performClick();
        assertEquals("请输入手机号码", lastToast());
        ((EditText) act.findViewById(R.id.etPhone)).setText("13800000000");
        submit.performClick();
        assertEquals("请阅读并同意《个人信息保护声明》", lastToast());
        ((View) act.findViewById(R.id.tvHint).getParent()).findViewById(R.id.ivCheck).performClick(); // the rows have one too
        submit.performClick();
        inDialog(R.id.confirmTv).performClick();
        JsonObject request = backend.table("bookings").get(0);
        // Each expected id is one above the tapped position: area row 1 gives housingId 2 and
        // style row 2 gives styleId 3. No location was picked, so location holds the default city.
        assertEquals("2|3|苏州市|王", request.get("housingId").getAsString() + "|" + request.get("styleId").getAsString()
                + "|" + request.get("location").getAsString() + "|" + request.get("memberName1").getAsString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void wholeHouseCustomAsksForBrandsNamePhoneAndConsentInTurn() {
        NaviActivity act = open(QwdzFra.class, new Bundle());
        RecyclerView brands = act.findViewById(R.id.rvPps);
        waitForItems(brands, 3);
        View submit = act.findViewById(R.id.tvYy);
        submit.performClick();
        assertEquals("请选择品牌商", lastToast());
        tap(brands, 0);
        tap(brands, 1);
        tap(brands, 2);
        // Brand selection toggles. Taps on 0, 1, 2 and then 1 again leave rows 0 and 2 chosen, and
        // the request joins their ids as "1,3".
        tap(brands, 1); // a second tap takes it back
        submit.performClick();
        assertEquals("请输入您的姓名", lastToast());
        ((EditText) act.findViewById(R.id.etName)).setText("王");
        submit.performClick();
        assertEquals("请输入手机号码", lastToast());
        ((EditText) act.findViewById(R.id.etPhone)).setText("13800000000");
        submit.performClick();
        assertEquals("请阅读并同意《个人信息保护声明》", lastToast());
        ((View) act.findViewById(R.id.tvHint).getParent()).findViewById(R.id.ivCheck).performClick(); // the rows have one too

        ((RadioButton) act.findViewById(R.id.rbNv)).setChecked(true);
        act.findViewById(R.id.llLocation).performClick();
        ShadowActivity.IntentForResult site = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(222, site.requestCode);
        // The form takes the address from AppConsts.addsite when the result arrives, so the value
        // must be set before receiveResult. The result's extras intent is null.
        AppConsts.addsite = "苏州市工业园区星湖街328号";
        shadowOf(act).receiveResult(site.intent, 111, null);
        submit.performClick();
        inDialog(R.id.confirmTv).performClick();
        JsonObject request = backend.table("bookings").get(0);
        assertEquals("1,3|" + AppConsts.addsite + "|王女士", request.get("brandId").getAsString() + "|"
                + request.get("location").getAsString() + "|" + request.get("memberName1").getAsString());
        assertTrue(act.isFinishing());
    }

    /** Taps a row of a list laid out again, as a tap changes every row. */
    private static void tap(RecyclerView list, int position) {
        // Waiting for the adapter's full count lets the previous tap's rebind finish, so tapRow
        // hits a bound row.
        waitForItems(list, list.getAdapter().getItemCount());
        tapRow(list, position);
    }
}
