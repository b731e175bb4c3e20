/*
 * Binds each product to a row whose layout comes from layout(), so subclasses change only the
 * look. It reports taps on the row and on the cart button separately, both by current adapter
 * position.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.GlideUtil;

import java.util.List;

/**
 * Product rows: picture, name, price per unit, struck-through old price, sales, and a cart button.
 */
public class RightAdapter extends RecyclerView.Adapter<RightAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public RightAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /** The row's layout, with the ids MyHolder finds. */
    protected int layout() {
        return R.layout.item_right;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layout() is asked for every new holder, so an override applies to all rows.
        return new MyHolder(LayoutInflater.from(context).inflate(layout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        GlideUtil.setImag(context, bean.productimage, holder.ivImage);
        holder.tvName.setText(bean.productname);
        // For example, nowprice "25" and productunits "kg" show as ¥25/kg.
        holder.tvPrice.setText("¥" + bean.nowprice + "/" + bean.productunits);
        holder.tvOldPrice.setText("¥" + bean.oldprice);
        // setFlags replaces all the paint's flags with these two. It is done on every bind, so
        // each recycled row keeps the strike-through.
        holder.tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvSalenum.setText("已售" + bean.salenum);
        // The listener is called without a null check and must be set first. The position is read
        // at tap time.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
        // The button has its own click listener, so a tap on it goes only to OnGouwuClickListener,
        // not to the row's listener.
        holder.tvGouwu.setOnClickListener(v -> onItemClickListener.OnGouwuClickListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName, tvPrice, tvOldPrice, tvSalenum, tvGouwu;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvOldPrice = itemView.findViewById(R.id.tvOldPrice);
            tvSalenum = itemView.findViewById(R.id.tvSalenum);
            tvGouwu = itemView.findViewById(R.id.tvGouwu);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);

        void OnGouwuClickListener(int firstPosition);
    }
}
