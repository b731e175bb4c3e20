/*
 * Binds recharge options from DataListBean items into a RecyclerView where, after any click,
 * exactly one row is marked selected. Each row shows the charge amount and bonus amount, and its
 * background follows the bean's ischeck flag. A click clears ischeck on every bean, sets it on the
 * tapped one, redraws the whole list, then reports the position to the listener from
 * setOnItemClickListener, which must be set before the first click.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

public class ChongZhiAdapter extends RecyclerView.Adapter<ChongZhiAdapter.MyHolder> {

    private Context context;
    /**
     * Held by reference from the constructor, so selection flags are written straight into the
     * caller's beans.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public ChongZhiAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chongzhi, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // Literal labels prefix the amounts: money1 of 100 and money2 of 20 show as 充100 and 送20.
        holder.tvChong.setText("充" + list.get(position).money1);
        holder.tvSong.setText("送" + list.get(position).money2);

        // Background is reapplied on every bind because recycled row views keep whatever drawable
        // they last had.
        if (list.get(position).ischeck) {
            holder.llAll.setBackgroundResource(R.drawable.chongzhi_xuanzhong);
        } else {
            holder.llAll.setBackgroundResource(R.drawable.chongzhi_yixuan);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear every flag first so only the tapped row stays selected; a full refresh is
                // needed since the old selection can be anywhere.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).ischeck = false;
                }
                list.get(position).ischeck = true;

                notifyDataSetChanged();
                // Runs after the flags change, so the listener sees the new selection.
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


    public void setOnItemClickListener(ChongZhiAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvChong;
        TextView tvSong;
        LinearLayout llAll;

        public MyHolder(View itemView) {
            super(itemView);
            tvChong = itemView.findViewById(R.id.tvChong);
            tvSong = itemView.findViewById(R.id.tvSong);
            llAll = itemView.findViewById(R.id.llAll);

        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
