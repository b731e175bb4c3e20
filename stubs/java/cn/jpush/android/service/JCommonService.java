/*
 * Stand-in for JPush's JCommonService, which no registry serves: the push service is a host that
 * can't be had, so this is a plain Service that can be created and bound (onBind hands back a
 * Binder) and receives no pushes; it lets the app's PushService run.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
