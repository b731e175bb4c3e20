/*
 * Runs a ViewPager whose adapter is rebuilt by execute, and maps every page number through toIndex
 * before any outside listener sees it. Auto play is a Runnable that posts itself again.
 * startAutoPlay clears it and posts it anew, a touch down cancels it, touch up or cancel restarts
 * it, and attaching to or detaching from the window starts or stops it. The loop holds because the
 * pager jumps, without animation, from an edge copy to the real page whenever scrolling goes idle.
 * The callbacks should be set before execute, since the pages are built from them once the adapter
 * is set.
 */
package cn.dalmelin.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.jc.R;

import java.util.ArrayList;
import java.util.List;

import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

/**
 * The app's banner: pages the items given to execute() in a looping ViewPager. Each page is made
 * by the CreateViewCallBack and filled by the BindViewCallBack; a tap on a page goes to the
 * OnClickBannerListener. With more than one item the pages are laid out as a loop, page 0 being
 * a copy of the last item and page n + 1 a copy of the first, so item i is page i + 1
 * (setCurrentItem takes pages, the listeners get item indexes). Layout attributes:
 * app:banner_auto_play (default false) turns to the next page every app:banner_interval ms
 * (default 5000) while shown and not touched.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {

    // The frame's only child, filling it; all paging goes through it.
    private final ViewPager pager;
    // Read once from the layout attributes in the constructor and fixed afterwards.
    private final boolean autoPlay;
    private final int interval;
    private CreateViewCallBack createViewCallBack;
    private BindViewCallBack bindViewCallBack;
    private OnClickBannerListener onClickBannerListener;
    // The outside page listener; the inner listener passes it item indexes, not raw pages.
    private ViewPager.OnPageChangeListener onPageChangeListener;
    // The list given to execute, held as is. It starts empty so that isLoop is false and the page
    // count is 0 before execute.
    private List data = new ArrayList();

    // One auto-play step, which posts itself again every interval. With n = 3 the pages are 0..4.
    // From page 2 it animates to 3. From page 3 it animates to 4, the copy of item 0, and the idle
    // jump then moves it to page 1. If it still finds itself on page 4, it first jumps to page 1
    // and then animates to page 2.
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int page = pager.getCurrentItem();
            if (page == data.size() + 1) pager.setCurrentItem(page = 1, false);
            pager.setCurrentItem(page + 1);
            postDelayed(this, interval);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs this yields the defaults, false and 5000; the array is recycled as soon
        // as both values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        autoPlay = a.getBoolean(R.styleable.Banner_banner_auto_play, false);
        interval = a.getInt(R.styleable.Banner_banner_interval, 5000);
        a.recycle();
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inner listener: it turns pages into items for the outer listener and keeps the loop by
        // jumping off the edge copies.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(toIndex(position), offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(toIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On the loop's copies, move without animation to the page they copy.
                if (state == ViewPager.SCROLL_STATE_IDLE && isLoop()) {
                    int page = pager.getCurrentItem();
                    // With n = 3, page 0 (the copy of item 2) becomes page 3, and page 4 (the copy
                    // of item 0) becomes page 1. The jump waits for idle so that a drag or a
                    // running animation is not cut short.
                    if (page == 0) pager.setCurrentItem(data.size(), false);
                    else if (page == data.size() + 1) pager.setCurrentItem(1, false);
                }
                // Forwarded after the jump, so the outer listener sees the idle state with the
                // real page already selected.
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner createView(CreateViewCallBack createViewCallBack) {
        this.createViewCallBack = createViewCallBack;
        return this;
    }

    public Banner bindView(BindViewCallBack bindViewCallBack) {
        this.bindViewCallBack = bindViewCallBack;
        return this;
    }

    public Banner setOnClickBannerListener(OnClickBannerListener onClickBannerListener) {
        this.onClickBannerListener = onClickBannerListener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /** Shows the items, from the first. */
    public <T> void execute(List<T> data) {
        this.data = data;
        // A new adapter each time makes the pager drop the old pages and read the new count.
        pager.setAdapter(new PageAdapter());
        // When looping, page 1 is item 0. With one item or none there are no copies, and page 0 is
        // the first.
        pager.setCurrentItem(isLoop() ? 1 : 0, false);
        startAutoPlay();
    }

    /** Turns to the given page (see the class comment: item i is page i + 1 when looping). */
    public void setCurrentItem(int page) {
        // Passed straight to the pager with no toIndex mapping; the idle jump still applies if
        // this lands on a copy.
        pager.setCurrentItem(page);
    }

    private boolean isLoop() {
        // The copies and auto play exist only with two or more items.
        return data.size() > 1;
    }

    private int toIndex(int page) {
        // (page - 1 + n) % n, adding n so page 0 stays non-negative. With n = 3: page 0 gives 2,
        // page 2 gives 1, and page 4 gives 0.
        return isLoop() ? (page - 1 + data.size()) % data.size() : page;
    }

    private void startAutoPlay() {
        // Cleared first so that repeated calls (from execute, attach and every touch up) never
        // leave two steps pending; the next step always comes a full interval later.
        removeCallbacks(next);
        if (autoPlay && isLoop()) postDelayed(next, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down stops auto play so it cannot turn the page under a drag; up or cancel
        // starts a fresh interval.
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
        // The event still goes to the pager as usual; the banner only watches it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cleared the step, so it is posted again when the banner is shown.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing is posted while the banner is off the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With n = 3 this gives 5 pages when looping; with one item it gives 1.
            return isLoop() ? data.size() + 2 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Edge copies map to their items, so a copy gets its own view bound to the same item
            // and index.
            final int index = toIndex(position);
            final Object item = data.get(index);
            // Called for every page, copies included, with viewType always 0. It is called without
            // a null check, so createView must be set before execute.
            View view = createViewCallBack.createView(getContext(), container, 0);
            if (bindViewCallBack != null) bindViewCallBack.bindView(view, item, index);
            // The item and index are fixed when the page is made, so a tap reports the item index,
            // not the page.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBannerListener != null) onClickBannerListener.onClickBanner(v, item, index);
                }
            });
            container.addView(view);
            // The view itself is the page's key, which isViewFromObject compares by identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
