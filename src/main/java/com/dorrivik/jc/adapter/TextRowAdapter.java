/*
 * Shows three-line ledger rows using item_integraldetail for any kind of DataListBean list. The
 * adapter does not read bean fields itself. The caller's Texts function turns each bean into a
 * title, an amount and a lower line, so one adapter serves several screens. Rows are not
 * clickable.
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

/**
 * Ledger-like rows in the integral-detail layout: a title, an amount and a line below the title,
 * as the screen reads them from each bean.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.MyHolder> {

    /**
     * Called on every bind, so it should be cheap. It must return an array of at least three
     * strings, in the order title, amount, line below.
     */
    public interface Texts {
        /** title, amount, line below */
        String[] of(DataListBean bean);
    }

    private Context context;
    private List<DataListBean> list;
    /**
     * Fixed at construction; there is no setter.
     */
    private Texts texts;

    public TextRowAdapter(Context context, List<DataListBean> list, Texts texts) {
        this.context = context;
        this.list = list;
        this.texts = texts;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_integraldetail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // For example, a function returning {"Sign-in", "+5", "today"} shows those texts in
        // tvTitle, tvJifen and tvTime.
        String[] t = texts.of(list.get(position));
        holder.tvTitle.setText(t[0]);
        holder.tvJifen.setText(t[1]);
        holder.tvTime.setText(t[2]);
    }

    @Override
    public int getItemCount() {
        // The list is used directly, so it must be non-null when the RecyclerView asks for the
        // count.
        return list.size();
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
}
