/*
 * Checks that PushService is declared in the merged manifest, since getServiceInfo throws
 * NameNotFoundException rather than returning null for an undeclared service, and that a created
 * instance returns a non-null binder from onBind.
 */
package com.dorrivik.jc.service;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void theDeclaredPushServiceIsCreatedAndBound() throws Exception {
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), PushService.class), 0);
        assertNotNull(info);
        assertNotNull(Robolectric.buildService(PushService.class, new Intent()).create().get().onBind(new Intent()));
    }
}
