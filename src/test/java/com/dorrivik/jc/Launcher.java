package com.dorrivik.jc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend replacement, then the screen named by -Dscreen
 * (an activity, or a fragment through ActivitySwitcher and NaviActivity) with the string
 * arguments of -Dargs=key=value,..., lets the answers arrive, prints the texts it shows and
 * writes target/screen.png. -Duid=1 starts it logged in as the seeded member.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends ScreenTest {

    @Override
    public void startBackend() throws Exception {
        super.startBackend();
        SharePrefUtil.saveString(app, "uid", System.getProperty("uid", ""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Class<?> cls = Class.forName(System.getProperty("screen", "com.dorrivik.jc.ui.fragment.system.WebFra"));
        Bundle args = new Bundle();
        for (String pair : System.getProperty("args", "").split(",")) {
            if (pair.contains("=")) args.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity activity;
        if (Activity.class.isAssignableFrom(cls)) {
            activity = Robolectric.buildActivity((Class<? extends Activity>) cls, new Intent().putExtras(args)).setup().get();
        } else {
            ActivitySwitcher.startFragment(app, (Class<? extends Fragment>) cls, args);
            activity = next();
        }
        long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
        waitFor(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : texts(root)) System.out.println(text);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }
}
