/*
 * Generic host: builds the fragment whose class name is in EXTRA_FRAGMENT, gives it EXTRA_ARGS as
 * arguments, then lets the fragment shape the navigation bar through marker interfaces. Each
 * interface is checked with instanceof, so a fragment gets a title, left text, back handling,
 * right text or right image just by implementing it. Activity results go to the fragment and to
 * all its nested children.
 */
package com.dorrivik.jc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.jc.R;
import com.dorrivik.jc.actlink.ActDecorator;
import com.dorrivik.jc.actlink.NaviLeftListener;
import com.dorrivik.jc.actlink.NaviLeftText;
import com.dorrivik.jc.actlink.NaviRightDecorator;
import com.dorrivik.jc.actlink.NaviRightListener;
import com.dorrivik.jc.actlink.NaviTitleDecorator;
import com.dorrivik.jc.ui.fragment.TitleFragment;

/**
 * Hosts one fragment, named in the Intent by ActivitySwitcher, under a navigation bar.
 */
public class NaviActivity extends BaseFragAct {

    /**
     * Intent key for the fragment's fully qualified class name, which is passed to
     * FragmentFactory.instantiate.
     */
    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_ARGS = "args";

    public TextView titleTv;
    private View naviBar;
    private Fragment fragment;

    /**
     * Implemented by a fragment to show an image button at the right of the bar; rightImg returns
     * a drawable resource id.
     */
    public interface NaviRigthImageListener {
        int rightImg();

        void onRightClicked(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the fragment is built from the Intent. After recreation the fragment
        // manager has already restored it, so it is found by its container id instead.
        if (savedInstanceState == null) {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                    getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.naviContent);
        }
        // The two hooks bracket setContentView: one runs before the layout exists and the other
        // once its views can be found.
        if (fragment instanceof ActDecorator) ((ActDecorator) fragment).beforeContentView();
        setContentView(R.layout.activity_navi);
        if (fragment instanceof ActDecorator) ((ActDecorator) fragment).afterContentView();
        naviBar = findViewById(R.id.naviBar);
        titleTv = findViewById(R.id.naviTitle);
        TextView tvLeft = findViewById(R.id.naviLeft);
        TextView tvRight = findViewById(R.id.naviRight);
        ImageView ivRight = findViewById(R.id.naviRightImg);

        // A TitleFragment's name is set first; a NaviTitleDecorator then gets the TextView itself
        // and may override that text.
        if (fragment instanceof TitleFragment) titleTv.setText(((TitleFragment) fragment).getTitleName());
        if (fragment instanceof NaviTitleDecorator) ((NaviTitleDecorator) fragment).decorTitle(titleTv);
        if (fragment instanceof NaviLeftText) tvLeft.setText(((NaviLeftText) fragment).leftText());
        findViewById(R.id.naviBack).setOnClickListener(v -> {
            // If onLeftClicked returns true, the fragment has handled back itself; if it returns
            // false or the interface is missing, the activity finishes.
            if (!(fragment instanceof NaviLeftListener) || !((NaviLeftListener) fragment).onLeftClicked()) {
                finishSelf();
            }
        });
        // The right text button is made visible only here; decorRightBtn below is still called on
        // it whether or not it was shown.
        if (fragment instanceof NaviRightListener) {
            NaviRightListener listener = (NaviRightListener) fragment;
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(listener.rightText());
            tvRight.setOnClickListener(listener::onRightClicked);
        }
        if (fragment instanceof NaviRightDecorator) ((NaviRightDecorator) fragment).decorRightBtn(tvRight);
        if (fragment instanceof NaviRigthImageListener) {
            NaviRigthImageListener listener = (NaviRigthImageListener) fragment;
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(listener.rightImg());
            ivRight.setOnClickListener(listener::onRightClicked);
        }
        // The fragment is added only after the bar is set up; on recreation it is already
        // attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.naviContent, fragment).commitNow();
        }
    }

    /**
     * GONE removes the bar from the layout, so the content takes its space.
     */
    public void hindNaviBar() {
        naviBar.setVisibility(View.GONE);
    }

    public void setFitsSystemWindows(boolean fits) {
        findViewById(R.id.naviRoot).setFitsSystemWindows(fits);
    }

    public void finishSelf() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchResult(fragment, requestCode, resultCode, data);
    }

    /** Pickers are started by the host activity, so their results go on to the fragment and its children. */
    static void dispatchResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Stops at fragments that are not added, and recurses through child fragments to every
        // depth.
        if (fragment == null || !fragment.isAdded()) return;
        fragment.onActivityResult(requestCode, resultCode, data);
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            dispatchResult(child, requestCode, resultCode, data);
        }
    }
}
