/*
 * Base fragment that keeps its root view after the view is destroyed. The first onCreateView
 * inflates rootLayout(), binds it with ButterKnife and calls initView(); later calls return that
 * same view. It reads the member id and location from shared preferences on each attach. It
 * receives EventCenter events through an onEvent that does nothing until a subclass overrides it.
 */
package com.dorrivik.jc.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.jc.biz.EventCenter;
import com.dorrivik.jc.http.OkHttpHelper;
import com.dorrivik.jc.utils.SharePrefUtil;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments: the root view is inflated, bound and set up once, then kept.
 */
public abstract class CachableFrg extends Fragment implements EventCenter.EventListener {

    protected String userId;
    /** the located place, saved by WelcomeActivity */
    protected String lat, lng;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    protected EventCenter eventCenter = EventCenter.getInstance();
    private View cachedView;

    protected abstract int rootLayout();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read on every attach, so a fragment that is attached again sees the values saved since.
        userId = SharePrefUtil.getString(context, "uid", "");
        lat = SharePrefUtil.getString(context, "lat", "");
        lng = SharePrefUtil.getString(context, "lng", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls first remove the kept view from its old parent, because a view can have only
        // one parent and the new container adds it again.
        if (cachedView == null) {
            cachedView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, cachedView);
            initView();
        } else if (cachedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cachedView.getParent()).removeView(cachedView);
        }
        return cachedView;
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
    }
}
