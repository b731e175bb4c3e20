/*
 * Gives each Robolectric screen test a freshly reset backend and a logged-in member, plus helpers
 * that act for the user and the network: opening screens the way the app starts them, running the
 * main looper until answers arrive, driving lists, pickers, dialogs and pull-to-refresh, and
 * reading back what is shown. Started activities are tracked on the application's shadow, whose
 * queue next() and the tests consume one intent at a time. Nearly every helper waits through
 * waitFor, which bounds each wait at ten seconds, so a screen that never reacts fails with a
 * timeout instead of hanging.
 */
package com.dorrivik.jc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend replacement runs, the seeded member is logged in, and
 * screens start the way the program starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * The Robolectric application, set in startBackend; started activities and popups are read
     * from its shadow.
     */
    protected Application app;
    /**
     * Tests read and change its tables directly, both to set up data before a screen loads and to
     * check what a screen wrote.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // reset follows start, so each test begins from whatever state reset() restores rather
        // than the previous test's changes.
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        // GlobalBeans is initialised before any screen is built, and the stored uid then makes the
        // seeded member the logged-in one; subclasses may overwrite it after calling super.
        GlobalBeans.initForMainUI(app);
        SharePrefUtil.saveString(app, "uid", "1");
    }

    /** ActivitySwitcher.startFragment from the given activity (or the app), then NaviActivity runs the intent. */
    protected NaviActivity open(Class<? extends Fragment> cls, Bundle args) {
        // The screen is not started directly: ActivitySwitcher sends an intent and next() builds
        // the activity it names, which must be a NaviActivity or the cast throws.
        ActivitySwitcher.startFragment(app, cls, args);
        return (NaviActivity) next();
    }

    /** Runs the activity that the last start asked for, once an answer has started one. */
    protected Activity next() {
        // The start may follow a network answer, so it waits for one; peek leaves the intent
        // queued, and getNextStartedActivity then removes it so later checks see only newer
        // starts.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible, as
            // if the system had launched it.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the network answers arrive until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Each turn moves the main looper 50 ms ahead so posted answers and delays are delivered,
        // then sleeps 10 ms of real time so background threads can post; after 10 s of wall time
        // it fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is only tested after a looper turn, so even one already true costs a
            // 50 ms idle.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForItems(RecyclerView view, int count) {
        // The count must be hit exactly: if the list jumps past it or stops short, the wait times
        // out.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == count);
        // A tall 1080×4000 layout gives every row a view holder, which getChildAt, tapRow and
        // findViewHolderForAdapterPosition need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Answers the picture picker the screen started with a small file, and lets its upload finish. */
    protected static void pickPicture(Activity act) {
        // nanoTime makes each URI new, so every pick in one test gets its own unread three-byte
        // stream.
        Uri picture = Uri.parse("content://media/picture/" + System.nanoTime());
        shadowOf(act.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Answers the last activity started for result on this screen, which must exist or the
        // null record's intent throws.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        // The latest dialog right after the result is taken as the upload's loading dialog, and
        // the wait ends once it has closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** Adds count copies of the table's row, each under its own key ("9" + i), and gives them back. */
    protected List<JsonObject> copies(String table, int row, String key, int count) {
        // row is a 0-based index into the table; deepCopy keeps edits to one copy off the source
        // row and the other copies, and keys run "90", "91", … so count 10 ends at "99".
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject copy = backend.table(table).get(row).deepCopy();
            copy.addProperty(key, "9" + i);
            backend.table(table).add(copy);
            out.add(copy);
        }
        return out;
    }

    /** Pulls the list down, then up, while the endpoint answers an error: each pull ends with the error shown. */
    protected void failBothPulls(SmartRefreshLayout layout, String endpoint) {
        // route hands back the handler it replaces, which is put back after both pulls so later
        // steps get normal answers again.
        Function<JsonObject, JsonObject> own = backend.route(endpoint, req -> Backend.error("网络繁忙"));
        for (Runnable pull : new Runnable[]{layout::autoRefresh, layout::autoLoadMore}) {
            // Toasts are cleared before each pull so the check sees this pull's error text, and
            // the wait also needs the layout back in RefreshState.None, so the pull has to end,
            // not stay spinning.
            ShadowToast.reset();
            pull.run();
            waitFor(() -> "网络繁忙".equals(lastToast()) && layout.getState() == RefreshState.None);
        }
        backend.route(endpoint, own);
    }

    /** Taps the row at the position of a laid-out list. */
    protected static void tapRow(RecyclerView list, int position) {
        // Needs a laid-out list, as waitForItems leaves it; a position without a holder gives null
        // and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A view of the dialog or popup shown last, once it shows. */
    protected static <T extends View> T inDialog(int id) {
        // All three checks are needed: a dialog may exist before it shows, or show before its
        // content holds the id.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The text of the TextView with the id under the root. */
    protected static String text(View root, int id) {
        // Throws if the id is absent under the root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity act, int id) {
        // Searches the whole window, so views inside the activity's fragments are found too.
        return text(act.getWindow().getDecorView(), id);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, whatever its children's own flags
        // say.
        if (view.getVisibility() != View.VISIBLE) return;
        // Depth-first, parent before children in child order, so the list follows the layout;
        // Buttons and EditTexts count too, being TextViews, and empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
