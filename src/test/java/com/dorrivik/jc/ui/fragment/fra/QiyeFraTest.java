/*
 * Submits the company certification form. A company name alone is refused until the licence
 * picture is chosen. After that the screen finishes, the member row records the company and an
 * uploaded image path, and exactly one EVT_RZSUCCESS event is posted.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.EditText;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.biz.EventCenter;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QiyeFraTest extends ScreenTest {

    @Test
    public void sendsTheCompanyForReview() {
        List<EventCenter.HcbEvent> events = new ArrayList<>();
        // Registered before the screen opens, so the event posted on success is captured in the
        // list.
        EventCenter.getInstance().registEvent(events::add, EventCenter.EventType.EVT_RZSUCCESS);
        NaviActivity act = open(QiyeFra.class, null);
        ((EditText) act.findViewById(R.id.etCompany)).setText("苏州明居装饰有限公司");
        act.findViewById(R.id.naviRight).performClick();
        assertEquals("请上传营业执照", lastToast());
        act.findViewById(R.id.ivLicense).performClick();
        pickPicture(act);
        act.findViewById(R.id.naviRight).performClick();
        waitFor(act::isFinishing);
        JsonObject me = backend.table("members").get(0);
        assertEquals("1", me.get("authstate1").getAsString());
        assertEquals("苏州明居装饰有限公司", me.get("companyname").getAsString());
        // The stored image is a path under /files/.
        assertTrue(me.get("image").getAsString().contains("/files/"));
        // Exactly one event is expected, so a second post on success would fail the test.
        assertEquals(1, events.size());
    }
}
