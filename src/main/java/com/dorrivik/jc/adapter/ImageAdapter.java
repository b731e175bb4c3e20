/*
 * Shows a list of image URLs as square cells whose side length comes from the screen width. The
 * space value is removed from the full width and the rest is split evenly across size columns.
 */
package com.dorrivik.jc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ScreenUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Amount in dp taken off the screen width; it is converted to pixels with AppUtil.dip2px each
     * time a cell is bound.
     */
    private int space;

    /**
     * Number of columns the remaining width is divided into; a value of zero makes the integer
     * division throw ArithmeticException.
     */
    private int size;

    public ImageAdapter(@Nullable List<String> data, int size, int space) {
        super(R.layout.item_image, data);
        this.space = space;
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        ImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        GlideUtil.setImag(getContext(), url, ivImage);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Example: on a 1080 px wide screen where dip2px turns 60 into 180 px, each cell is (1080
        // - 180) / 3 = 300 px wide.
        layoutParams.width = (ScreenUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), space)) / size;
        // The height copies the width, so every cell is square.
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);
    }
}
