/*
 * Starts activities from any Context, and opens fragments by sending NaviActivity the fragment's
 * class name and an argument bundle. Every fragment start, plain or for result, goes through
 * fragmentIntent, so the extras NaviActivity reads are always both present. Starts for result need
 * a real Activity, because the result returns to that activity's onActivityResult with the given
 * request code.
 */
package com.dorrivik.jc.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrivik.jc.ui.activity.NaviActivity;

/**
 * Starts activities, and fragments hosted by NaviActivity.
 */
public class ActivitySwitcher {

    public static void start(Context context, Class<? extends Activity> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls) {
        startFragment(context, cls, null);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        Intent intent = fragmentIntent(context, cls, bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity, such as the application context.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFrgForResult(Activity activity, Class<? extends Fragment> cls, int requestCode) {
        startFrgForResult(activity, cls, null, requestCode);
    }

    public static void startFrgForResult(Activity activity, Class<? extends Fragment> cls, Bundle bundle, int requestCode) {
        // The new-task flag is never added here. The caller is always an Activity, which the
        // result has to come back to.
        activity.startActivityForResult(fragmentIntent(activity, cls, bundle), requestCode);
    }

    private static Intent fragmentIntent(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        Intent intent = new Intent(context, NaviActivity.class);
        // Only the class name string is sent, so the fragment class must be one NaviActivity can
        // create from its name.
        intent.putExtra(NaviActivity.EXTRA_FRAGMENT, cls.getName());
        // A null bundle becomes an empty one, so EXTRA_ARGS is always present.
        intent.putExtra(NaviActivity.EXTRA_ARGS, bundle == null ? new Bundle() : bundle);
        return intent;
    }
}
