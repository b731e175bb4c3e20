/*
 * Loads a url into an image view through Glide. The app logo shows as the placeholder while the
 * image loads, and again if loading fails.
 */
package com.dorrivik.jc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.jc.R;

public class GlideUtil {

    public static void setImag(Context context, String url, ImageView imageView) {
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo).placeholder(R.mipmap.logo))
                .load(url).into(imageView);
    }
}
