/*
 * Binds each ClassifyItemBean's drawable and name, and reports a tap by the tile's current adapter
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
import com.dorrivik.jc.bean.ClassifyItemBean;

import java.util.List;

/**
 * The home page's service tiles: icon over name. A tap is reported with its position.
 */
public class HomeClassifyAdapter extends RecyclerView.Adapter<HomeClassifyAdapter.MyHolder> {

    private Context context;
    private List<ClassifyItemBean> list;
    private OnItemClickListener onItemClickListener;

    public HomeClassifyAdapter(Context context, List<ClassifyItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // resId is a drawable resource id, set without any loading step.
        holder.ivIcon.setImageResource(list.get(position).resId);
        holder.tvName.setText(list.get(position).name);
        // The position is read at tap time. The listener is called without a null check and must
        // be set first.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClickListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles.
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
        void onItemClickListener(int position);
    }
}
