/*
 * Walks the login form through each check in order: missing phone, missing password, a wrong
 * password the backend rejects, and then a correct one. The correct one starts MainActivity,
 * finishes the login screen and saves uid "2".
 */
package com.dorrivik.jc.ui.fragment.login;

import android.widget.EditText;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.MainActivity;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.utils.SharePrefUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginFraTest extends ScreenTest {

    @Test
    public void logsInSavesTheUidAndOpensTheTabs() {
        // The uid is blanked first so the final check proves the login wrote it.
        SharePrefUtil.saveString(app, "uid", "");
        NaviActivity act = open(LoginFra.class, null);
        EditText phone = act.findViewById(R.id.etPhone);
        EditText password = act.findViewById(R.id.etPassword);
        act.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入手机号", lastToast());
        phone.setText("13800000002");
        act.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入密码", lastToast());
        password.setText("000000");
        act.findViewById(R.id.tvLogin).performClick();
        // Only this case reaches the backend, so its toast is awaited instead of read at once.
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        password.setText("123456");
        act.findViewById(R.id.tvLogin).performClick();
        // No waitFor comes before this, so the started MainActivity must already be there when
        // next() is called.
        assertTrue(next() instanceof MainActivity);
        assertTrue(act.isFinishing());
        assertEquals("2", SharePrefUtil.getString(app, "uid", ""));
    }
}
