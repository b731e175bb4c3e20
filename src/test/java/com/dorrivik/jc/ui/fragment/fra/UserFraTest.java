/*
 * Edits the profile screen. It waits for the nickname loaded from the backend, refuses an empty
 * nickname, picks a new avatar and saves, then checks the stored member row and the EVT_EDITINFO
 * event the save posts.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.EditText;
import android.widget.TextView;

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

public class UserFraTest extends ScreenTest {

    @Test
    public void editsNicknameAndAvatar() {
        // Collects every EVT_EDITINFO event so the end can count them; the refused empty save must
        // add none, leaving exactly one.
        List<EventCenter.HcbEvent> events = new ArrayList<>();
        EventCenter.getInstance().registEvent(events::add, EventCenter.EventType.EVT_EDITINFO);
        NaviActivity act = open(UserFra.class, null);
        EditText nickname = act.findViewById(R.id.etNickname);
        waitFor(() -> "小周".equals(nickname.getText().toString()));
        assertEquals("13800000000", ((TextView) act.findViewById(R.id.tvPhone)).getText().toString());
        nickname.setText("");
        act.findViewById(R.id.naviRight).performClick();
        assertEquals("请输入昵称", lastToast());
        act.findViewById(R.id.riIcon).performClick();
        pickPicture(act);
        nickname.setText("周周");
        act.findViewById(R.id.naviRight).performClick();
        // The screen finishes only after the save, so the member row is read afterwards; the
        // uploaded avatar's stored path must contain "/files/".
        waitFor(act::isFinishing);
        JsonObject me = backend.table("members").get(0);
        assertEquals("周周", me.get("nickname").getAsString());
        assertTrue(me.get("icon").getAsString().contains("/files/"));
        assertEquals(1, events.size());
    }
}
