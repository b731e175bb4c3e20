/*
 * Lists rebate records and tests withdrawing against AppConsts.balance2, which the test sets
 * before opening the screen. Asking for 100.01 of 100.00 is refused with a toast. Asking for 10
 * succeeds: 90.00 is left both on screen and in balance2, and the amount is recorded in the
 * withdrawals table.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class CommissionFraTest extends ScreenTest {

    @Test
    public void listsRebatesAndWithdraws() {
        // The balance is a static field, so it has to be set before the screen opens and checks
        // amounts against it.
        AppConsts.balance2 = "100.00";
        NaviActivity act = open(CommissionFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 2);
        // Each row shows the name with its rebate rate, then the time, then the signed amount.
        assertEquals(Arrays.asList("小李  返利10%", "2026-11-21 18:30", "+¥19.90"), texts(list.getChildAt(0)));
        EditText money = act.findViewById(R.id.etMoney);
        // 100.01 is one cent over the 100.00 balance, so it is refused.
        money.setText("100.01");
        act.findViewById(R.id.tvWithdraw).performClick();
        waitFor(() -> "可提现金额不足".equals(lastToast()));
        money.setText("10");
        act.findViewById(R.id.tvWithdraw).performClick();
        // 100.00 − 10 = 90.00. The update follows the backend's answer, so the test polls for it.
        waitFor(() -> "90.00".equals(texts(act.findViewById(R.id.tvAmount)).get(0)));
        assertEquals("90.00", AppConsts.balance2);
        assertEquals("10", backend.table("withdrawals").get(0).get("money").getAsString());
    }
}
