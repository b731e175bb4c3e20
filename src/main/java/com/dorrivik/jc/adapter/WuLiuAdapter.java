/*
 * Shows shipment tracking steps from a DataListBean2 list in item_wuliu rows, each with the
 * station text and its time. Rows appear in list order with no sorting or tap handling, so the
 * caller decides the order.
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
import com.dorrivik.jc.bean.DataListBean2;

import java.util.List;

/**
 * Tracking steps of a shipment: where and when.
 */
public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.MyHolder> {

    private Context context;
    /**
     * Caller-owned. The adapter only reads it, and it must be non-null because the count uses it
     * directly.
     */
    private List<DataListBean2> list;

    public WuLiuAdapter(Context context, List<DataListBean2> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_wuliu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // AcceptStation and AcceptTime are shown exactly as they are in the bean.
        holder.tvStation.setText(list.get(position).AcceptStation);
        holder.tvTime.setText(list.get(position).AcceptTime);
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, unlike some of the other adapters.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvStation, tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvStation = itemView.findViewById(R.id.tvStation);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
