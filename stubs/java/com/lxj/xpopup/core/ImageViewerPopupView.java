/*
 * Stand-in for XPopup's ImageViewerPopupView, which no registry serves: a full-screen black pager
 * over the images, opened at the given index, each image loaded by the given XPopupImageLoader,
 * with an "n/total" counter. A tap on an image closes it. The source view's picture stands in
 * while the first image loads; the OnSrcViewUpdateListener names a new source on each turn.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    private ImageView srcView;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, final int position, final List<Object> urls,
                                final OnSrcViewUpdateListener srcViewUpdateListener, final XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        counter.setPadding(0, 0, 0, 48);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                // A plain ImageView, so there is no pinch zoom or drag to close, both of which the
                // library's viewer has.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (page == position && ImageViewerPopupView.this.srcView != null) {
                    imageView.setImageDrawable(ImageViewerPopupView.this.srcView.getDrawable());
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                imageLoader.loadImage(page, urls.get(page), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                counter.setText((page + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
            }
        });
        counter.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    /** Names the view the shown image comes from. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
