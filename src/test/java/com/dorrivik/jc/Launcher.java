/*
 * Runs as a Robolectric test steered by system properties: it stores the uid, starts the chosen
 * screen, can click through the agreement dialog and the login form, waits a set time for answers,
 * then lays the window out at 1080×1920, prints its texts and paints it to a PNG. Each step after
 * the start replaces activity with whatever next() builds, so later steps act on the screen the
 * previous one led to. Texts and picture come from the same laid-out view tree, so the printout
 * lists what the PNG shows.
 */
package com.dorrivik.jc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend replacement, then the screen named by -Dscreen
 * (an activity, or a fragment through ActivitySwitcher and NaviActivity) with the string
 * arguments of -Dargs=key=value,..., lets the answers arrive, prints the texts it shows and
 * writes target/screen.png (with the dialog shown over it). -Duid=1 starts it logged in as the
 * seeded member. With no -Dscreen it is the program's start, WelcomeActivity: -Dagree agrees to
 * the agreement and follows the countdown to the next screen; -Dlogin=phone:password logs in there.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher extends ScreenTest {

    /**
     * JUnit runs only this override, so super must be called to start the backend; its uid "1" is
     * then overwritten, with the empty string when -Duid is absent.
     */
    @Override
    public void startBackend() throws Exception {
        super.startBackend();
        SharePrefUtil.saveString(app, "uid", System.getProperty("uid", ""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Class<?> cls = Class.forName(System.getProperty("screen", "com.dorrivik.jc.ui.activity.WelcomeActivity"));
        Bundle args = new Bundle();
        // Pairs are split on commas and at their first '=', so values may hold '=' but not ',';
        // pairs without '=' are dropped, e.g. "id=5,x" gives only id → "5", and every value is put
        // as a String.
        for (String pair : System.getProperty("args", "").split(",")) {
            if (pair.contains("=")) args.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity activity;
        // Activities are built directly with the arguments as extras; any other class is cast to
        // Fragment and sent through ActivitySwitcher, and next() builds the activity that start
        // asked for.
        if (Activity.class.isAssignableFrom(cls)) {
            activity = Robolectric.buildActivity((Class<? extends Activity>) cls, new Intent().putExtras(args)).setup().get();
        } else {
            ActivitySwitcher.startFragment(app, (Class<? extends Fragment>) cls, args);
            activity = next();
        }
        // Clicks tvRight of the latest dialog, expected to be the agreement shown at start, then
        // builds whatever the countdown starts.
        if (System.getProperty("agree") != null) {
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRight)).performClick();
            activity = next();
        }
        String login = System.getProperty("login");
        // Split at the first ':', so the password may contain ':' but the phone may not; a value
        // without ':' makes substring throw.
        if (login != null) {
            ((EditText) activity.findViewById(R.id.etPhone)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) activity.findViewById(R.id.etPassword)).setText(login.substring(login.indexOf(':') + 1));
            activity.findViewById(R.id.tvLogin).performClick();
            activity = next();
        }
        // -Dwait is in milliseconds, 3000 by default; waitFor keeps the main looper running
        // meanwhile, and since it gives up after 10 s, larger values end in its timeout.
        long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
        waitFor(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        // 1080×1920 is the pixel size of the configured 360×640 dp screen at xxhdpi (×3), laid out
        // by hand so the text walk and the drawing see a full layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : texts(root)) System.out.println(text);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Only the latest dialog is drawn, and only while it still shows; AT_MOST lets it keep its
        // own size before it is centred over a translucent black layer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            System.out.println("== the dialog over it shows:");
            for (String text : texts(window)) System.out.println(text);
            canvas.drawColor(0x99000000);
            // Centring example: a 900×600 dialog is shifted by (90, 660).
            canvas.translate((1080 - window.getWidth()) / 2f, (1920 - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }
}
