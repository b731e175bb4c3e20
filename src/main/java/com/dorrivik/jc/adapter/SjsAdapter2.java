/*
 * Compact designer row from item_sjs2. It matches the remarks-carrying designer row in its fields
 * except that it has no remarks. The nested thumbnail grid takes 60 dp off the screen width, so
 * its cells are wider. Up to three thumbnails from caseImages are shown, and a tap opens the
 * viewer on the full list from the same position. A bean with no caseImages hides the grid.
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

public class SjsAdapter2 extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SjsAdapter2(@Nullable List<DataListBean> data) {
        super(R.layout.item_sjs2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        CircleImageView ivDesignerIcon = baseViewHolder.getView(R.id.ivDesignerIcon);
        TextView tvDesignerName = baseViewHolder.getView(R.id.tvDesignerName);
        TextView tvIdentityTypeVO = baseViewHolder.getView(R.id.tvIdentityTypeVO);
        TextView tvBelongYear = baseViewHolder.getView(R.id.tvBelongYear);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        RecyclerView rvImage = baseViewHolder.getView(R.id.rvImage);

        GlideUtil.setImag(getContext(), dataListBean.designerIcon, ivDesignerIcon);
        tvDesignerName.setText(dataListBean.designerName);
        // identityTypeVO must be non-null on every bean bound here.
        tvIdentityTypeVO.setText(dataListBean.identityTypeVO.identityName);
        // Example: belongYear 8 gives "从业8年".
        tvBelongYear.setText("从业" + dataListBean.belongYear + "年");
        tvPrice.setText(dataListBean.price + "元/㎡");
        if (StringUtil.isNoEmpty(dataListBean.caseImages)) {
            rvImage.setVisibility(View.VISIBLE);
            // The layout manager is replaced on each bind so the recycled grid always has three
            // vertical columns.
            rvImage.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // Guarded so rebinding a recycled row adds no second spacing decoration.
            if (rvImage.getItemDecorationCount() == 0) {
                rvImage.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 5f), true));
            }
            List<String> imageList = AppUtil.getImageList(dataListBean.caseImages);
            // Example: four images are cut to indexes 0 to 2.
            if (imageList.size() > 3) {
                imageList = imageList.subList(0, 3);
            }

            // With 60 dp of space on a 1080 px screen where dip2px gives 180 px, each cell is 300
            // px square.
            ImageAdapter adapter = new ImageAdapter(imageList, 3, 60);
            rvImage.setAdapter(adapter);
            // Setting the listener after setAdapter still works, because BaseQuickAdapter reads it
            // only when a tap happens.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The full list is passed, so the position from the first three thumbnails lines
                    // up with the same image in the viewer.
                    ImageUtils.showBigImage(getContext(), position, AppUtil.getImageList(dataListBean.caseImages));
                }
            });
        } else {
            // GONE removes the grid from the layout for beans without case images.
            rvImage.setVisibility(View.GONE);
        }
    }
}
