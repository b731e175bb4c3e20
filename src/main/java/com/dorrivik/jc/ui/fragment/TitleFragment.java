/*
 * Base fragment that, on attach, records the context, the hosting NaviActivity when there is one,
 * and the member id and location read from shared preferences, for use in subclasses' requests and
 * navigation.
 */
package com.dorrivik.jc.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.jc.http.OkHttpHelper;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.utils.SharePrefUtil;

/**
 * Base of the screens hosted by NaviActivity; the host shows getTitleName() in its bar.
 */
public class TitleFragment extends Fragment {

    protected View rootView;
    /**
     * Null unless the host is a NaviActivity.
     */
    protected NaviActivity act;
    protected Context mContext;
    protected String userId;
    /** the located place, saved by WelcomeActivity */
    protected String lat, lng;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof NaviActivity) act = (NaviActivity) context;
        userId = SharePrefUtil.getString(context, "uid", "");
        lat = SharePrefUtil.getString(context, "lat", "");
        lng = SharePrefUtil.getString(context, "lng", "");
    }

    /**
     * Empty by default; the host sets this text before any NaviTitleDecorator runs.
     */
    public String getTitleName() {
        return "";
    }
}
