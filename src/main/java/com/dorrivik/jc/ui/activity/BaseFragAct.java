/*
 * Common base for the app's activities: each one first runs the framework setup, then
 * GlobalBeans.initForMainUI with the application.
 */
package com.dorrivik.jc.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorrivik.jc.GlobalBeans;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's activities.
 */
public class BaseFragAct extends FragmentActivity {

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass calls setContentView, because subclasses call super.onCreate
        // first.
        GlobalBeans.initForMainUI(getApplication());
    }
}
