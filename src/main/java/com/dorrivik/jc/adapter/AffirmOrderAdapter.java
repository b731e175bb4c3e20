/*
 * Binds each DataListBean of the order to a row and reports a tap by its current adapter position.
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

import com.bumptech.glide.Glide;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

/**
 * The goods of an order being confirmed: picture, name, spec, unit price and quantity. Cart rows
 * not cut to size are priced by their sku (skuprice), the others by nowprice.
 */
public class AffirmOrderAdapter extends RecyclerView.Adapter<AffirmOrderAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public AffirmOrderAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_affirm_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        // The same image serves as placeholder while loading and on error, so a failed load looks
        // the same as a pending one.
        Glide.with(context).load(bean.productimage).error(R.mipmap.imageerror).placeholder(R.mipmap.imageerror).into(holder.riIcon);
        holder.tvName.setText(bean.productname);
        // Falls back to pccolors when skuname is empty.
        holder.tvSku.setText(StringUtil.isEmpty(bean.skuname) ? bean.pccolors : bean.skuname);
        // Type "2" or an empty skuprice uses nowprice. For example, type "1" with skuprice "12.5"
        // and nowprice "10" shows ¥12.5, while type "2" with the same values shows ¥10.
        holder.tvPrice.setText("¥" + ("2".equals(bean.type) || StringUtil.isEmpty(bean.skuprice) ? bean.nowprice : bean.skuprice));
        holder.tvNumber.setText("×" + bean.amounts);
        // The position is read when the tap happens, so it matches the row's current place. The
        // listener is called without a null check and must be set before rows can be tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(AffirmOrderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView riIcon;
        TextView tvName, tvSku, tvPrice, tvNumber;

        public MyHolder(View itemView) {
            super(itemView);
            riIcon = itemView.findViewById(R.id.riIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvSku = itemView.findViewById(R.id.tvSku);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvNumber = itemView.findViewById(R.id.tvNumber);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);
    }
}
