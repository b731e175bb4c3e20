/*
 * Binds a case detail row: the images of all its detail groups are flattened into one banner, and
 * a horizontal tag strip lists the groups themselves. Tapping a tag jumps the banner to that
 * group's first image, and selecting a banner page highlights the tag of the group that holds it.
 * The shared group list and getPosition keep the two in step. Below them the row shows the title,
 * an expandable remark text and an info line built from the optional location, price and attribute
 * objects.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AnliDetailAdapter extends BaseQuickAdapter<DataListBean2,BaseViewHolder> {
    public AnliDetailAdapter(List<DataListBean2> data) {
        super(R.layout.item_anli_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean2 dataListBean) {
        Banner banner = baseViewHolder.getView(R.id.banner);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvInfo = baseViewHolder.getView(R.id.tvInfo);
        ExpandableTextView tvContent = baseViewHolder.getView(R.id.tvContent);
        RecyclerView rvShow = baseViewHolder.getView(R.id.rvShow);
        // Banner pages are every group's images in group order, so the pages of group k follow
        // those of groups 0 to k-1; with no groups, the item's own images fill the banner.
        List<String> images = new ArrayList<>();
        if (ListUtil.isNoEmpty(dataListBean.lookCaseDetailVOList)) {
            for (int i = 0; i < dataListBean.lookCaseDetailVOList.size(); i++) {
                images.addAll(AppUtil.getImageList(dataListBean.lookCaseDetailVOList.get(i).images));
            }
        } else {
            images.addAll(AppUtil.getImageList(dataListBean.images));
        }
        // The tag strip is given the same group list, so tag index i and group index i refer to
        // the same group.
        TagShowAdapter tagShowAdapter = new TagShowAdapter(dataListBean.lookCaseDetailVOList);
        rvShow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvShow.setAdapter(tagShowAdapter);
        tagShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int tagPosition) {
                // The tapped tag is highlighted here, before the banner is moved.
                tagShowAdapter.setSelectPosition(tagPosition);
                Log.e("OnPageChange","onItemClick"+tagPosition);
                if (ListUtil.isNoEmpty(dataListBean.lookCaseDetailVOList)) {
                    // The first page of the tapped group is the sum of the image counts of the
                    // groups before it. Example: groups of 2, 3 and 1 images; tapping tag 2 gives
                    // 5, and 5 + 1 is passed to the banner.
                    int position = 0;
                    for (int j = 0; j < tagPosition; j++) {
                        position += AppUtil.getImageList(dataListBean.lookCaseDetailVOList.get(j).images).size();
                    }
                    banner.setCurrentItem(position+1);
                }

            }
        });
        tvTitle.setText(dataListBean.caseName);
        tvContent.setText(dataListBean.remarks);
        // Keeps the tag strip in step when the user swipes: each newly selected page index is
        // mapped back to its group.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tagShowAdapter.setSelectPosition(getPosition(position, dataListBean));
                Log.e("OnPageChange","onPageSelected"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initBanner(banner, images);
        // Each present piece appends its own separator, and missing pieces are skipped; e.g.
        // location L, price 30, position P, area 90, unit U and style S give "L | 30万·P | 90·U·S",
        // while a missing style leaves the unit's trailing "·".
        StringBuffer stringBuffer = new StringBuffer();
        if (StringUtil.isNoEmpty(dataListBean.location)) {
            stringBuffer.append(dataListBean.location+" | ");
        }
        if (StringUtil.isNoEmpty(dataListBean.price)) {
            stringBuffer.append(dataListBean.price+"万·");
        }
        if (dataListBean.positionVO != null) {
            if (StringUtil.isNoEmpty(dataListBean.positionVO.positionName)) {
                stringBuffer.append(dataListBean.positionVO.positionName+" | ");
            }
        }
        if (dataListBean.housingAreaVO != null) {
            if (StringUtil.isNoEmpty(dataListBean.housingAreaVO.area)) {
                stringBuffer.append(dataListBean.housingAreaVO.area+"·");
            }
        }
        if (dataListBean.unitTypeVO != null) {
            if (StringUtil.isNoEmpty(dataListBean.unitTypeVO.unitName)) {
                stringBuffer.append(dataListBean.unitTypeVO.unitName+"·");
            }
        }
        if (dataListBean.designStyleVO != null) {
            if (StringUtil.isNoEmpty(dataListBean.designStyleVO.styleName)) {
                stringBuffer.append(dataListBean.designStyleVO.styleName);
            }
        }
        tvInfo.setText(stringBuffer.toString());
    }

    // Maps a banner page index to the index of the detail group whose images contain it
    private int getPosition(int position, DataListBean2 dataListBean) {
        // Running total of images up to and including group i; the first group whose total exceeds
        // the page index holds that page. With groups of 2, 3 and 1 images, pages 0-1 give 0,
        // pages 2-4 give 1 and page 5 gives 2.
        int count = 0;
        if (ListUtil.isNoEmpty(dataListBean.lookCaseDetailVOList)) {
            for (int i = 0; i < dataListBean.lookCaseDetailVOList.size(); i++) {
                count+= AppUtil.getImageList(dataListBean.lookCaseDetailVOList.get(i).images).size();
                if (position<count) {
                    return i;
                }
            }
        }
        // Reached only when the list is empty, giving 0, or when the page index is not below the
        // total image count, giving that total.
        return count;
    }

    /**
     * Each banner page inflates custom_banner_page_image, and its image view loads that page's URL
     * through GlideUtil. Tapping a page opens the full list in ImageUtils.showBigImage at the
     * tapped index, and execute hands the banner the URL list.
     */
    private void initBanner(Banner banner, List<String> images) {
        banner.createView((context, parent, position) ->
                LayoutInflater.from(context).inflate(R.layout.custom_banner_page_image, null)
        ).bindView(
                (BindViewCallBack<View, String>) (view, data, position) -> {
                    ImageView ivImage = view.findViewById(R.id.ivImage);
                    GlideUtil.setImag(getContext(), data, ivImage);
                }
        ).setOnClickBannerListener(
                (view, data, position) ->
                        ImageUtils.showBigImage(getContext(), position, images)
        ).execute(images);
    }
}
