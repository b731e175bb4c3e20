/*
 * Lists invoice requests from DataListBean items, each row showing tax number, order number, a
 * status label and one time value. A state of "0" shows the pending label with adtime; every other
 * state shows the processed label with authtime. The listener interface declares two callbacks, so
 * implementers supply both even though binding attaches no click handlers.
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

public class InvoiceItemAdapter extends RecyclerView.Adapter<InvoiceItemAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public InvoiceItemAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoiceitem, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Both prefixes are fixed labels; a null field would render as the text "null" after them.
        holder.tvShuihao.setText("税号：" + list.get(position).dutyparagraph);
        holder.tvShangpin.setText("订单号：" + list.get(position).ordernum);
        // state must be non-null; the chosen time follows the state so each row shows the time
        // that matches its label.
        if (list.get(position).state.equals("0")){
            holder.tvState.setText("待处理");
            holder.tvTime.setText(list.get(position).adtime);
        }else {
            holder.tvState.setText("已处理");
            holder.tvTime.setText(list.get(position).authtime);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvShuihao, tvShangpin, tvTime,tvState;

        public MyHolder(View itemView) {
            super(itemView);
            tvShuihao = itemView.findViewById(R.id.tvShuihao);
            tvShangpin = itemView.findViewById(R.id.tvShangpin);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvState = itemView.findViewById(R.id.tvState);

        }
    }

    /**
     * Both callbacks receive an adapter position; OnDelateClickListener is the second one
     * implementers must provide.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position);

        void OnDelateClickListener(int position);
    }
}
