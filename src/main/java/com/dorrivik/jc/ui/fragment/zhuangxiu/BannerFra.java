/*
 * Shows a swipeable banner of images and videos taken from the images string in the fragment
 * arguments. initView turns that string into a list with AppUtil.getImageList and builds the
 * banner only when ListUtil reports the list non-empty. Each page is inflated from a layout and
 * bound by loading its URL into ivImage, with a video marker shown for video URLs. A tap opens
 * either a video player fragment or a large-image viewer over the whole list.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.MediaFile;

import java.util.List;

public class BannerFra extends CachableFrg {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Kept as a field so the click handler can pass the full list, together with the tapped
     * position, to the large-image viewer.
     */
    List<String> imageList;
    String images;
    @Override
    protected int rootLayout() {
        return R.layout.layout_banner;
    }

    @Override
    protected void initView() {
        // Expects whoever creates the fragment to supply an arguments bundle with an images
        // string.
        images=getArguments().getString("images");
        imageList=AppUtil.getImageList(images);
        if (ListUtil.isNoEmpty(imageList))
        initBanner(imageList);
    }


    private void initBanner(List<String> image) {
        banner.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup viewGroup, int viewType) {
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page_image,null);
            }
        }).bindView(new BindViewCallBack<View, String>() {
            @Override
            public void bindView(View viewHolder, String data, int position) {
                ImageView ivImage = viewHolder.findViewById(R.id.ivImage);
                ImageView ivVideo =viewHolder.findViewById(R.id.ivVideo);
                // Visibility is set in both branches, so a page view's video marker always matches
                // the data it is bound to.
                if (MediaFile.isVideoFileType(data)){
                    ivVideo.setVisibility(View.VISIBLE);
                }else {
                    ivVideo.setVisibility(View.GONE);
                }
                GlideUtil.setImag(getContext(),data,ivImage);
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
            @Override
            public void onClickBanner(View viewHolder, String data, int position) {
                if (MediaFile.isVideoFileType(data)){
                    Bundle bundle=new Bundle();
                    // The cover image URL is built by appending AppConsts.ViDEOEND to the video
                    // URL, and the bare URL is passed as the video itself.
                    bundle.putString("videoImage",data+ AppConsts.ViDEOEND);
                    bundle.putString("video",data);
                    ActivitySwitcher.startFragment(getActivity(),VideoPlayOnlyFra.class,bundle);
                }else {
                    // position indexes the same list that was passed to execute, so the viewer
                    // opens at the tapped item.
                    ImageUtils.showBigImage(getActivity(), position, imageList);
                }
            }
        }).execute(image);
    }
}
