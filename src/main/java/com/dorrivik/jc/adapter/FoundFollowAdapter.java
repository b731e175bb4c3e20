/*
 * Lists money records from DataListBean items, each row showing title, time and a signed amount
 * chosen by the bean's type. Types "3" and "5" show a plus sign, "4" a minus, and any other type
 * sets no amount text. The time string adtime is shown as received. A listener can be stored
 * through setOnItemClickListener; binding itself sets no click handler on rows.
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

public class FoundFollowAdapter extends RecyclerView.Adapter<FoundFollowAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public FoundFollowAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the item_integraldetail layout, so it must contain tvTitle, tvJifen and
        // tvTime.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integraldetail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {


        holder.tvTitle.setText(list.get(position).title);
        holder.tvTime.setText(list.get(position).adtime);
        // type must be non-null; example: type "4" with money 20 shows -¥20, type "3" with 20
        // shows +¥20.
        if (list.get(position).type.equals("3")) {
            holder.tvJifen.setText("+¥" + list.get(position).money);
        } else if (list.get(position).type.equals("4")) {
            holder.tvJifen.setText("-¥" + list.get(position).money);

        } else if (list.get(position).type.equals("5")) {
            holder.tvJifen.setText("+¥" + list.get(position).money);
        }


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

    public void setOnItemClickListener(FoundFollowAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvJifen, tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvJifen = itemView.findViewById(R.id.tvJifen);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
