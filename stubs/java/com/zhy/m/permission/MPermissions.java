/*
 * Stand-in for MPermissions, which no registry serves: asks the system for the permissions not yet
 * granted (all granted: straight to the grant path) and sends the answer to the target's
 * checked-in X$$PermissionProxy: grant when every one was granted, else denied.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        String[] denied = findDenied(activity, permissions);
        if (denied.length == 0) {
            proxyOf(activity).grant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        String[] denied = findDenied(fragment.requireContext(), permissions);
        if (denied.length == 0) {
            proxyOf(fragment).grant(fragment, requestCode);
        } else {
            fragment.requestPermissions(denied, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        route(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        route(fragment, requestCode, grantResults);
    }

    /** Grant when every permission was granted; an empty answer (a cancelled request) is a denial. */
    private static void route(Object target, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            proxyOf(target).grant(target, requestCode);
        } else {
            proxyOf(target).denied(target, requestCode);
        }
    }

    private static String[] findDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object target) {
        String name = target.getClass().getName() + "$$PermissionProxy";
        try {
            return (PermissionProxy<Object>) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + name, e);
        }
    }
}
