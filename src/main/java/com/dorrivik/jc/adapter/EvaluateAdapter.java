/*
 * Binds each review to a row and rebuilds its picture strip on every bind. Taps go to one
 * listener, either for the whole row or for a picture with its index.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;

import java.util.List;

/**
 * Product reviews: the reviewer's icon and name, stars, time, spec, text and pictures. A tap on a
 * picture reports the row and the picture's index (查看大图).
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public EvaluateAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        GlideUtil.setImag(context, bean.usericon, holder.ivIcon);
        holder.tvName.setText(bean.username);
        // For example, star "4" shows as 4星.
        holder.tvStar.setText(bean.star + "星");
        holder.tvTime.setText(bean.adtime);
        holder.tvSku.setText(bean.skuname);
        holder.tvContent.setText(bean.content);
        // Holders are recycled, so the old pictures are cleared before the new ones are added.
        holder.llImages.removeAllViews();
        // Each picture is an 80dp square with a 5dp gap on its right.
        int size = AppUtil.dip2px(context, 80);
        // A null images list adds no pictures.
        for (int i = 0; bean.images != null && i < bean.images.size(); i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = AppUtil.dip2px(context, 5);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.setImag(context, bean.images.get(i), iv);
            // Copied so each picture's click keeps its own index. The review's row is read at tap
            // time.
            final int index = i;
            // A picture's own click listener takes the tap, so the row's listener is not called
            // for it.
            iv.setOnClickListener(v -> onItemClickListener.Onchakandatu(holder.getAdapterPosition(), index));
            holder.llImages.addView(iv, lp);
        }
        // The listener is called without a null check and must be set before rows can be tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(EvaluateAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName, tvStar, tvTime, tvSku, tvContent;
        LinearLayout llImages;

        public MyHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvStar = itemView.findViewById(R.id.tvStar);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvSku = itemView.findViewById(R.id.tvSku);
            tvContent = itemView.findViewById(R.id.tvContent);
            llImages = itemView.findViewById(R.id.llImages);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);

        /** firstPosition: the review's row; position: the picture's index in its images */
        void Onchakandatu(int firstPosition, int position);
    }
}
