/*
 * Fills the new-address form one field at a time and confirms after each, so every validation
 * message is checked in the order the fragment raises them. The act field is shared by confirm and
 * type and is set by the test before either is used. The city is supplied by answering the
 * picker's result directly. The last part checks the saved row, the old default losing its flag,
 * and the paired checkboxes.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditeAddressFraTest extends ScreenTest {

    /**
     * Set at the start of the test; confirm and type dereference it.
     */
    private NaviActivity act;

    private void confirm(String toast) {
        act.findViewById(R.id.tvConfirm).performClick();
        assertEquals(toast, lastToast());
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void newAddressPassesTheChecksInOrderThenIsSaved() {
        act = open(EditeAddressFra.class, null);
        assertEquals("添加新地址", act.titleTv.getText().toString());
        confirm("请输入收货人昵称");
        type(R.id.etName, "李雷");
        confirm("请输入收货人电话");
        type(R.id.etPhone, "1360000");
        // Seven digits are refused as a phone number; the eleven digits below pass.
        confirm("手机号格式不正确");
        type(R.id.etPhone, "13600000000");
        confirm("请选择城市");

        act.findViewById(R.id.tvAddress).performClick();
        // The city picker is started for a result, and request code 555 is what the launch
        // carried.
        ShadowActivity.IntentForResult city = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(555, city.requestCode);
        // Result code 111 with city, addid and name1 is the same shape SelectCityFraTest sees the
        // picker return. The label joins province and then city.
        shadowOf(act).receiveResult(city.intent, 111, new Intent().putExtra("city", "杭州市").putExtra("addid", "4").putExtra("name1", "浙江省"));
        assertEquals("浙江省杭州市", ((TextView) act.findViewById(R.id.tvAddress)).getText().toString());
        confirm("请输入详细地址");
        type(R.id.etAddressDetail, "西湖区文三路1号");
        // Ticking ckCarNo makes the haul distance required next, and the saved louxia value below
        // follows this tick.
        act.findViewById(R.id.ckCarNo).performClick();
        confirm("请输入托运距离");
        type(R.id.etTuoyun, "30");
        // Likewise ckLifrNo makes the floor required next and is saved as dianti.
        act.findViewById(R.id.ckLifrNo).performClick();
        confirm("请输入楼层");
        type(R.id.etLouceng, "5");
        // morne makes this the default address, so the saved row has isdefault 1 and row 0 is
        // cleared to 0.
        act.findViewById(R.id.morne).performClick();
        act.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "保存成功".equals(lastToast()));
        assertTrue(act.isFinishing());

        // Index 2 assumes two addresses were already in the table before this one.
        JsonObject saved = backend.table("addresses").get(2);
        assertEquals("杭州市", saved.get("addcity").getAsString());
        assertEquals("不能", saved.get("louxia").getAsString());
        assertEquals("无", saved.get("dianti").getAsString());
        assertEquals("1", saved.get("isdefault").getAsString());
        assertEquals("0", backend.table("addresses").get(0).get("isdefault").getAsString());
        // ckCarYes stays unchecked after ckCarNo was ticked, so the pair acts as a choice of one.
        assertFalse(((android.widget.CheckBox) act.findViewById(R.id.ckCarYes)).isChecked());
    }
}
