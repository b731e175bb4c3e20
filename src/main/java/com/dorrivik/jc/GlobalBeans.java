/*
 * Holds one static instance made by initForMainUI, with a Handler on the main looper for posting
 * work to the UI thread from anywhere.
 */
package com.dorrivik.jc;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context and the main-thread handler, set up by the first screen.
 */
public class GlobalBeans {

    private static GlobalBeans self;
    private final Application application;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GlobalBeans(Application application) {
        this.application = application;
    }

    public static void initForMainUI(Application application) {
        // The instance is replaced only for a different Application, so repeated calls from the
        // same app keep the handler and whatever is queued on it.
        if (self == null || self.application != application) self = new GlobalBeans(application);
    }

    public static GlobalBeans getSelf() {
        // Null until initForMainUI has run.
        return self;
    }

    public Application getApplication() {
        return application;
    }

    public Handler getHandler() {
        return handler;
    }

    public void onTerminate() {
        // The null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
