/*
 * Binds worker rows from item_gongren2: avatar, name, price with unit, and the job name taken from
 * the nested jobVO. When caseImage is present, a nested three-column grid shows up to three case
 * thumbnails. The caseImage string is split by AppUtil.getImageList once for the thumbnails and
 * again when a thumbnail is tapped, so the viewer receives every image while the row shows only
 * the first three. A bean with no caseImage hides the grid entirely.
 */
package com.dorrivik.jc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GongRenAdapter2 extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GongRenAdapter2(@Nullable List<DataListBean> data) {
        super(R.layout.item_gongren2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        CircleImageView ivJoberIcon = baseViewHolder.getView(R.id.ivJoberIcon);
        TextView tvJoberName = baseViewHolder.getView(R.id.tvJoberName);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        TextView tvJobName = baseViewHolder.getView(R.id.tvJobName);
        RecyclerView rvImage = baseViewHolder.getView(R.id.rvImage);

        GlideUtil.setImag(getContext(), dataListBean.joberIcon, ivJoberIcon);
        tvJoberName.setText(dataListBean.joberName);
        tvPrice.setText("￥" + dataListBean.price + "/" + dataListBean.unitName);
        // jobVO must be non-null on every bean bound here.
        tvJobName.setText(dataListBean.jobVO.jobName);
        if (StringUtil.isNoEmpty(dataListBean.caseImage)) {
            rvImage.setVisibility(View.VISIBLE);
            // A new layout manager is set on each bind and replaces the one the recycled row
            // already had.
            rvImage.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // Rows are recycled, so adding the decoration on every bind would stack more spacing
            // onto the same RecyclerView; it is added only when none exists yet.
            if (rvImage.getItemDecorationCount() == 0) {
                rvImage.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 5f), true));
            }
            List<String> imageList = AppUtil.getImageList(dataListBean.caseImage);
            // Example: five images give a sublist view of indexes 0 to 2, and three or fewer pass
            // through unchanged.
            if (imageList.size() > 3) {
                imageList = imageList.subList(0, 3);
            }

            // The arguments mean three columns and 60 dp taken off the screen width before it is
            // divided. ImageAdapter derives the square cell size from these two values.
            ImageAdapter adapter = new ImageAdapter(imageList, 3, 60);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The full list is passed, so the position from the first three thumbnails lines
                    // up with the same image in the viewer.
                    ImageUtils.showBigImage(getContext(), position, AppUtil.getImageList(dataListBean.caseImage));
                }
            });
            // A fresh adapter on each bind replaces whatever images the recycled grid showed
            // before.
            rvImage.setAdapter(adapter);
        } else {
            // GONE rather than INVISIBLE, so the row collapses and leaves no empty space where the
            // grid would be.
            rvImage.setVisibility(View.GONE);
        }
    }
}
