/*
 * Runs the address list against the test backend, which starts with two rows. One test deletes the
 * second row through the confirm dialog and checks that both the list and the table shrink, then
 * opens editing for the remaining row and the add screen from the title bar. The other opens pick
 * mode with type "0", where tapping a row hands it back as result 111 and closes the screen.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressListFraTest extends ScreenTest {

    @Test
    public void deleteEditAndAdd() {
        NaviActivity act = open(AddressListFra.class, null);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        assertTrue(texts(list.getChildAt(1)).contains("上海市上海市浦东新区世纪大道100号"));
        list.getChildAt(1).findViewById(R.id.tvDelete).performClick();
        // tvRight is the confirming button of the delete dialog; the row is removed only after the
        // backend agrees, hence the wait for one item.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitForItems(list, 1);
        assertEquals(1, backend.table("addresses").size());

        // After the delete the only row left is at index 0, and its edit screen opens prefilled
        // with that row.
        list.getChildAt(0).findViewById(R.id.tvEdit).performClick();
        NaviActivity edit = (NaviActivity) next();
        assertEquals("编辑地址", edit.titleTv.getText().toString());
        assertEquals("周明", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        // naviRight is clicked on the list's activity, not on the edit screen started just before.
        act.findViewById(R.id.naviRight).performClick();
        assertEquals("添加新地址", ((NaviActivity) next()).titleTv.getText().toString());
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        Bundle b = new Bundle();
        b.putString("type", "0");
        NaviActivity act = open(AddressListFra.class, b);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        list.getChildAt(1).performClick();
        // Row 1 carries address id 202. The 111 result code is the same one AffirmOrderFraTest
        // feeds back when it stands in for this pick.
        assertEquals(111, shadowOf(act).getResultCode());
        assertEquals("202", ((DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("data")).addressid);
        assertTrue(act.isFinishing());
    }
}
