/*
 * Shows discount coupons from DataListBean items, one row per bean, with price, title, minimum
 * spend, expiry time and a status label. The state string maps "0" to the to-be-used label, "1" to
 * used, and any other value to expired. A row click forwards the bound position to the listener
 * from setOnItemClickListener, which must be set before rows are tapped.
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
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

public class DiscountsItemAdapter extends RecyclerView.Adapter<DiscountsItemAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public DiscountsItemAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discountsitem, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // price is passed to setText as the bean holds it, with no currency prefix added here.
        holder.tvMoney.setText(list.get(position).price);
        holder.tvTitle.setText(list.get(position).title);
        // Example: fullprice 50 renders as 满50元可用, the spend needed before the coupon applies.
        holder.tvMan.setText("满" + list.get(position).fullprice + "元可用");
        // Expiry text is shown as received after the 到期时间 label, with no date formatting.
        holder.tvTime.setText("到期时间：" + list.get(position).endtime);

        // state must be non-null since equals is called on it; e.g. "2" or "" both fall to the
        // expired label.
        if (list.get(position).state.equals("0")) {
            holder.tvState.setText("待使用");
        } else if (list.get(position).state.equals("1")){
            holder.tvState.setText("已使用");
        }else {
            holder.tvState.setText("已过期");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not a freshly looked-up
                // one.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setOnItemClickListener(DiscountsItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvMoney, tvTitle, tvMan, tvTime, tvState;

        public MyHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMan = itemView.findViewById(R.id.tvMan);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvState = itemView.findViewById(R.id.tvState);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
