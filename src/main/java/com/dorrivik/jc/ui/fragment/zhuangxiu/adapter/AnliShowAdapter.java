/*
 * Binds a case section row: the name and remarks texts are shown only when non-empty, and every
 * URL in the images field becomes its own inflated image view in llImages. Tapping an image
 * reports the row position and the image index through the adapter's own listener interface.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ChildrenBean;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

public class AnliShowAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
    public AnliShowAdapter(List<ChildrenBean> data) {
        super(R.layout.item_anli_show, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChildrenBean dataListBean) {
        LinearLayout llImages = baseViewHolder.getView(R.id.llImages);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        TextView tvSjld = baseViewHolder.getView(R.id.tvSjld);
        if (StringUtil.isNoEmpty(dataListBean.name)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataListBean.name);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (StringUtil.isNoEmpty(dataListBean.remarks)) {
            tvSjld.setVisibility(View.VISIBLE);
            tvSjld.setText(dataListBean.remarks);
        } else {
            tvSjld.setVisibility(View.GONE);
        }
        List<String> imageList = AppUtil.getImageList(dataListBean.images);
        // Rows are recycled, so views added on an earlier bind are cleared before this item's
        // images are added.
        llImages.removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_image_show, null);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            GlideUtil.setImag(getContext(), imageList.get(i), ivImage);
            // Copied so each click handler keeps its own index instead of the loop variable.
            int position = i;
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(getItemPosition(dataListBean),position);
                }
            });
            llImages.addView(view);
        }
    }

    /**
     * Separate from the library's item click listener; it must be set before any image is tapped,
     * since onClick calls it without a null check.
     */
    OnItemClickListener onItemClickListener ;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * parentPosition is the row index, and childPosition is the index of the tapped image
         * within that row's images list.
         */
        void onItemClick(int parentPosition,int childPosition);
    }
}
