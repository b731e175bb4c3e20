/*
 * Loads the member's saved card into the bind-card form and checks that a too-short number is
 * refused with a toast. It then saves a bank name and a 19-digit number through the title-bar
 * button, and checks that the screen finishes and the member row holds both values.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.EditText;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BankCardFraTest extends ScreenTest {

    @Test
    public void bindsTheCard() {
        NaviActivity act = open(BankCardFra.class, null);
        EditText card = act.findViewById(R.id.etBankCard);
        // The saved number and the real name arrive from the backend, so the test polls for them.
        waitFor(() -> "6225880000000001".equals(card.getText().toString()));
        assertEquals("周明", texts(act.findViewById(R.id.tvRealname)).get(0));
        // An 8-digit number is refused with a toast and the screen stays open.
        card.setText("62258800");
        act.findViewById(R.id.naviRight).performClick();
        assertEquals("请输入正确的银行卡号", lastToast());
        ((EditText) act.findViewById(R.id.etBankName)).setText("工商银行");
        card.setText("6222020000000000002");
        act.findViewById(R.id.naviRight).performClick();
        // The save goes through the backend, and the screen finishes only after that, so the test
        // polls.
        waitFor(act::isFinishing);
        assertEquals("6222020000000000002", backend.table("members").get(0).get("bankcard").getAsString());
        assertEquals("工商银行", backend.table("members").get(0).get("bankname").getAsString());
    }
}
