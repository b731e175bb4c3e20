/*
 * Lists the sizes and keeps whatever the user types into each row's amounts field, so the caller
 * reads the quantities back from the same list it passed in.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

/**
 * Standard cut sizes (name1*name2), each with a quantity field that is written back to amounts.
 */
public class ChangguiAdapter extends RecyclerView.Adapter<ChangguiAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;

    public ChangguiAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_changgui, parent, false));
        // Added once per holder here rather than in onBindViewHolder, so a recycled holder never
        // stacks watchers.
        holder.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read at edit time, so text goes to the row the holder currently
                // shows. NO_POSITION, as while the row is being removed, writes nothing.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Stored as the raw text, so an empty field leaves an empty string.
                    list.get(holder.getAdapterPosition()).amounts = s.toString();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // For example, name1 "120" and name2 "60" show as 120*60.
        holder.tvSize.setText(list.get(position).name1 + "*" + list.get(position).name2);
        // This setText also fires the watcher above.
        holder.etNumber.setText(list.get(position).amounts);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvSize;
        EditText etNumber;

        public MyHolder(View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.tvSize);
            etNumber = itemView.findViewById(R.id.etNumber);
        }
    }
}
