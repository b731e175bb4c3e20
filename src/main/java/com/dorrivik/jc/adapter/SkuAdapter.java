/*
 * Lists a product's specs from the caller's SkusBean list, one item_sku row each. Each row shows
 * the spec name and its values joined by spaces. A tap reports the row's position to the listener;
 * the adapter keeps no selection.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.SkusBean;

import java.util.List;

/**
 * A product's spec rows: the spec name and its values, e.g. "颜色  白色 灰色". A tap on a row is
 * reported (the screen opens the spec dialog).
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.MyHolder> {

    private Context context;
    private List<SkusBean> list;
    private OnItemClickListener onItemClickListener;

    public SkuAdapter(Context context, List<SkusBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvName.setText(list.get(position).skuname);
        // Joins the values with single spaces. For example, namelist ["white", "grey"] shows
        // "white grey".
        holder.tvValues.setText(String.join(" ", list.get(position).namelist));
        // The position is read when clicked, so it stays correct after items move.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(SkuAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvValues;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvValues = itemView.findViewById(R.id.tvValues);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);
    }
}
