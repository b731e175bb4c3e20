/*
 * Shows the DataListBean names as a single-choice list of text rows. One int field marks the
 * selected position. A tap stores the new position, redraws every row so only that one shows
 * selected, and then reports the position to the listener. The selection is kept by position, not
 * by item, so replacing the list keeps whichever position was last chosen.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

/**
 * The left list of second-level categories (name); the tapped row shows selected.
 */
public class StairAdapter extends RecyclerView.Adapter<StairAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row shows selected before any tap.
     */
    private int selected;

    public StairAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires item_stair's root view to be a TextView; the holder uses that root as
        // tvName.
        return new MyHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_stair, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvName.setText(list.get(position).name);
        // The selected state lets the TextView's state-based drawables or colours show the chosen
        // row.
        holder.tvName.setSelected(position == selected);
        holder.tvName.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            // Rebinding every row is what clears the mark on the previously selected row. Updating
            // only the tapped row would leave two rows marked.
            notifyDataSetChanged();
            // Called after the redraw with the newly stored position.
            onItemClickListener.OnItemClickListener(selected);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
