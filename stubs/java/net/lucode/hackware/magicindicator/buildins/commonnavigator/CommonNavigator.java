/*
 * Stand-in for MagicIndicator's CommonNavigator, which no registry serves: lays the adapter's
 * title views out in a row (spread over the width in adjust mode, else scrolling with the
 * selected title kept at the pivot), puts the indicator over them and tells both the page changes.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private boolean mAttached;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<View> mTitles = new ArrayList<>();
    private int mSelected;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScroll;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        if (mAttached) init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        Context context = getContext();
        FrameLayout inner = new FrameLayout(context);
        LinearLayout container = new LinearLayout(context);
        inner.addView(container, new LayoutParams(mAdjustMode ? MATCH : WRAP, MATCH));
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            container.addView(title, mAdjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
            mTitles.add(title);
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            inner.addView((View) mIndicator, new LayoutParams(MATCH, MATCH));
            mIndicator.onPositionDataProvide(mTitles);
        }
        if (mAdjustMode) {
            mScrollView = null;
            addView(inner, new LayoutParams(MATCH, MATCH));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(inner, new LayoutParams(WRAP, MATCH));
            addView(mScrollView, new LayoutParams(MATCH, MATCH));
        }
        if (count > 0) {
            onPageSelected(Math.min(mSelected, count - 1));
            settle();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0) return;
        int current = Math.min(position, count - 1);
        int next = Math.min(position + 1, count - 1);
        boolean leftToRight = position + positionOffset >= mLastScroll;
        mLastScroll = position + positionOffset;
        ((IPagerTitleView) mTitles.get(current)).onLeave(current, count, positionOffset, leftToRight);
        if (next != current) {
            ((IPagerTitleView) mTitles.get(next)).onEnter(next, count, positionOffset, leftToRight);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scrollToTitle(current, next, positionOffset);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, mTitles.size());
            } else {
                title.onDeselected(i, mTitles.size());
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) settle();
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) settle();
    }

    /** Puts every title, the indicator and the scroll where they belong at rest on the selected page. */
    private void settle() {
        int count = mTitles.size();
        if (count == 0) return;
        mSelected = Math.min(mSelected, count - 1);
        mLastScroll = mSelected;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == mSelected) {
                title.onEnter(i, count, 1f, false);
            } else {
                title.onLeave(i, count, 1f, false);
            }
        }
        if (mIndicator != null) mIndicator.onPageScrolled(mSelected, 0f, 0);
        post(() -> scrollToTitle(mSelected, mSelected, 0f));
    }

    private void scrollToTitle(int current, int next, float offset) {
        if (mScrollView == null || current >= mTitles.size() || next >= mTitles.size()) return;
        View a = mTitles.get(current);
        View b = mTitles.get(next);
        float centerA = (a.getLeft() + a.getRight()) / 2f;
        float centerB = (b.getLeft() + b.getRight()) / 2f;
        float center = centerA + (centerB - centerA) * offset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
    }
}
