/*
 * Binds each category's image and name from DataListBean and reports a tap by its current adapter
 * position.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;

import java.util.List;

/**
 * Category cells of the mall home's menu pages: icon (image) and name. The one caller passes type "1".
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public MenuAdapter(Context context, List<DataListBean> list, String type) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses item_zxbk_child, whose ivIcon and tvName ids MyHolder looks up.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_zxbk_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // image is loaded through GlideUtil, the same helper the other product adapters use.
        GlideUtil.setImag(context, list.get(position).image, holder.ivIcon);
        holder.tvName.setText(list.get(position).name);
        // The position is read at tap time, so it matches the cell's place even after the list
        // changes. The listener is called without a null check and must be set before cells can be
        // tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
