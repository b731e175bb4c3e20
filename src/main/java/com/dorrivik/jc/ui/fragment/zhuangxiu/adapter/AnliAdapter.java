/*
 * Binds case items to item_anli rows: each row's rounded image is resized to a column width, and
 * its height is scaled by the item's ratio. The row then shows the first of the item's images and
 * the case name.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AnliAdapter extends BaseQuickAdapter<DataListBean2,BaseViewHolder> {
    public AnliAdapter(List<DataListBean2> data) {
        super(R.layout.item_anli, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean2 dataListBean) {
        RoundedImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
        // Width is half the screen width left after a 30dp margin; e.g. a 1080px screen with the
        // margin at 90px gives 495px, and a scale of 1.5 then gives a height of 742 after the int
        // cast.
        lp.width = (ScreenUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 30)) / 2;
        lp.height =(int) (lp.width*dataListBean.scale);
        Log.e("scale","---"+dataListBean.scale);
        ivImage.setLayoutParams(lp);
        // images may hold several URLs joined by '|'; split takes a regex, hence the escaped bar,
        // and only the first URL is loaded.
        if (dataListBean.images.contains("|")) {
            String s = dataListBean.images.split("\\|")[0];
            GlideUtil.setImag(getContext(), s, ivImage);
        } else {
            GlideUtil.setImag(getContext(), dataListBean.images, ivImage);
        }
        tvName.setText(dataListBean.caseName);
    }
}
