/*
 * Drives the settings screen row by row inside a NaviActivity: the version label, a two-field
 * feedback dialog, the password change, the update link, logging out and deleting the account. The
 * shared fill helper works on whichever AlertDialog was shown last, so each row must be clicked
 * before fill is called. Results are read from toasts, from the fake backend tables and from
 * shared preferences.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.login.LoginFra;
import com.dorrivik.jc.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetFraTest extends ScreenTest {

    /**
     * Returns the dialog so the caller can use isShowing to tell whether the screen accepted the
     * input and closed it, or refused it and kept it open.
     */
    private static AlertDialog fill(String first, String second) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etInput1)).setText(first);
        ((EditText) dialog.findViewById(R.id.etInput2)).setText(second);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void rowsDoWhatTheySay() {
        NaviActivity act = open(SetFra.class, null);
        assertEquals("V1.0", texts(act.findViewById(R.id.tvVersonCode)).get(0));
        act.findViewById(R.id.llIdea).performClick();
        // Empty feedback keeps the dialog up, and the content toast is expected at once, before
        // any request.
        assertTrue(fill("", "").isShowing());
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(fill("希望增加夜间模式", "").isShowing());
        // The thanks toast only appears after the backend answers, so waitFor polls for it; the
        // next line then finds the text as the first feedbacks row.
        waitFor(() -> "感谢您的反馈".equals(lastToast()));
        assertEquals("希望增加夜间模式", backend.table("feedbacks").get(0).get("content").getAsString());
        act.findViewById(R.id.llAmend).performClick();
        // The old password typed here does not match the account, so the only expected result is
        // the wrong-password toast.
        fill("654321", "abcdef");
        waitFor(() -> "原密码错误".equals(lastToast()));
        act.findViewById(R.id.llUpdate).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent update = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The link is the jc.webip system property plus a fixed path, so this check follows
        // whatever host the test setup configured.
        assertEquals(System.getProperty("jc.webip") + "/download/jc.apk", update.getDataString());
    }

    @Test
    public void logOutAndDeleteAccountClearTheUidAndOpenLogin() {
        NaviActivity act = open(SetFra.class, null);
        act.findViewById(R.id.tvLogout).performClick();
        waitFor(act::isFinishing);
        // The null default tells the two cases apart: logout stores an empty uid rather than
        // removing the key, so the value read back is "" and not null.
        assertEquals("", SharePrefUtil.getString(app, "uid", null));
        assertEquals(LoginFra.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra(NaviActivity.EXTRA_FRAGMENT));

        // Logout cleared the uid, so a user is stored again before the second screen opens; the
        // member row deleted later must carry this same uid.
        SharePrefUtil.saveString(app, "uid", "4");
        act = open(SetFra.class, null);
        act.findViewById(R.id.llLought).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(act::isFinishing);
        assertEquals("", SharePrefUtil.getString(app, "uid", null));
        assertTrue(backend.select("members", m -> m.get("uid").getAsString().equals("4")).isEmpty());
    }
}
