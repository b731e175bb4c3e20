/*
 * Walks the agent application form through its checks in order. A 17-character id number is
 * refused, and both id-card pictures are required. Only then does submitting finish the screen and
 * update the member row, whose fields keep the spelling idcrad.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.EditText;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DistributionFraTest extends ScreenTest {

    @Test
    public void sendsTheAgentApplicationForReview() {
        NaviActivity act = open(DistributionFra.class, null);
        ((EditText) act.findViewById(R.id.etName)).setText("周明");
        EditText idcard = act.findViewById(R.id.etIdcard);
        // 17 characters, one short of the 18-character value the check accepts below.
        idcard.setText("32050119900101123");
        act.findViewById(R.id.naviRight).performClick();
        assertEquals("请输入正确的身份证号", lastToast());
        idcard.setText("32050119900101123X");
        act.findViewById(R.id.ivFront).performClick();
        // Called right after each image tap, so the picked picture goes to the slot that was
        // tapped.
        pickPicture(act);
        act.findViewById(R.id.naviRight).performClick();
        assertEquals("请上传身份证正反面", lastToast());
        act.findViewById(R.id.ivBack).performClick();
        pickPicture(act);
        act.findViewById(R.id.naviRight).performClick();
        waitFor(act::isFinishing);
        JsonObject me = backend.table("members").get(0);
        assertEquals("1", me.get("authstate").getAsString());
        assertEquals("32050119900101123X", me.get("idcrad").getAsString());
        // The front and back must be stored as two different images.
        assertTrue(!me.get("idcradimg1").getAsString().equals(me.get("idcradimg2").getAsString()));
    }
}
