/*
 * Binds each cart entry from the caller's DataListBean list into an item_shopcar row and passes
 * row taps to one listener. The check mark is the only thing the adapter changes itself: a tap
 * flips ischeck in the list, rebinds that row and then reports the position, so the listener
 * already sees the new value. Quantity changes and 截开 taps are only reported, and the beans are
 * left as they were, so the screen must update the list and notify the adapter. Every handler
 * calls the listener directly, so setOnItemClickListener must be called before rows can be tapped.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.view.AmountView;

import java.util.List;

/**
 * Cart rows: check mark, picture, name, spec, price and quantity. Rows of type "2" are cut to size:
 * they show their pieces and a 截开 box that switches between cut and whole.
 */
public class ShopcarAdapter extends RecyclerView.Adapter<ShopcarAdapter.MyHolder> {

    /**
     * Used to inflate rows and as the Glide request owner.
     */
    private Context context;
    /**
     * Shared with the caller. The adapter only writes ischeck here; all other changes must come
     * from outside, followed by a notify call.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public ShopcarAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        // The icon is set on every bind because holders are recycled and would otherwise keep the
        // previous item's mark.
        holder.ivCheck.setImageResource(bean.ischeck ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
        Glide.with(context).load(bean.productimage).error(R.mipmap.imageerror).placeholder(R.mipmap.imageerror).into(holder.riIcon);
        holder.tvName.setText(bean.productname);
        // The spec line falls back to pccolors when skuname is empty. For example, skuname "" with
        // pccolors "red" shows "red".
        holder.tvSku.setText(StringUtil.isEmpty(bean.skuname) ? bean.pccolors : bean.skuname);
        // Cut rows take nowprice and other rows take skuprice, both shown after ¥. For example, a
        // type "2" row with nowprice "35" shows "¥35".
        holder.tvPrice.setText("¥" + ("2".equals(bean.type) ? bean.nowprice : bean.skuprice));
        holder.amountView.setGoodsNubber(bean.amounts);
        boolean cut = "2".equals(bean.type);
        // GONE rather than left unset, so a recycled holder that last showed a cut item hides the
        // box and the piece text again.
        holder.ckJiekai.setVisibility(cut ? View.VISIBLE : View.GONE);
        holder.tvDetail.setVisibility(cut ? View.VISIBLE : View.GONE);
        StringBuilder pieces = new StringBuilder();
        // Reset on every bind and always applied by setChecked below, so a recycled row never
        // keeps the previous item's box state.
        boolean jiekai = false;
        if (cut && bean.detailList != null) {
            for (DataListBean.DetailList d : bean.detailList) {
                // The box is checked if any piece has type "1" or "2". For example, pieces with
                // types "0" and "2" give a checked box.
                jiekai |= "1".equals(d.type) || "2".equals(d.type);
                if (pieces.length() > 0) pieces.append('\n');
                // Writes one line per piece as name1*name2 ×amounts, separated by newlines. For
                // example, name1 "120", name2 "60" and amounts 2 give "120*60 ×2".
                pieces.append(d.name1).append("*").append(d.name2).append(" ×").append(d.amounts);
            }
        }
        holder.ckJiekai.setChecked(jiekai);
        holder.tvDetail.setText(pieces);

        // Handlers are replaced on every bind. They read getAdapterPosition when clicked, so they
        // report the row's current position even after items above it move.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
        holder.ivCheck.setOnClickListener(v -> {
            // The bean is flipped before notifyItemChanged, so the rebind draws the new icon and
            // OnCheck sees the updated ischeck.
            list.get(holder.getAdapterPosition()).ischeck = !list.get(holder.getAdapterPosition()).ischeck;
            notifyItemChanged(holder.getAdapterPosition());
            onItemClickListener.OnCheck(holder.getAdapterPosition());
        });
        holder.amountView.setOnAmountChangeListener((view, amount) -> onItemClickListener.OnAmount(holder.getAdapterPosition(), amount));
        // A CheckBox toggles itself before its click listener runs, so isChecked here is the state
        // after the tap.
        holder.ckJiekai.setOnClickListener(v -> onItemClickListener.OnJiekai(holder.getAdapterPosition(), holder.ckJiekai.isChecked()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty cart.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(ShopcarAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the row's views once per inflated layout, so later binds reuse them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck, riIcon;
        TextView tvName, tvSku, tvPrice, tvDetail;
        AmountView amountView;
        CheckBox ckJiekai;

        public MyHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            riIcon = itemView.findViewById(R.id.riIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvSku = itemView.findViewById(R.id.tvSku);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            amountView = itemView.findViewById(R.id.amountView);
            ckJiekai = itemView.findViewById(R.id.ckJiekai);
        }
    }

    /** OnAmount: the quantity changed; OnCheck: the check mark was flipped; OnJiekai: the 截开 box. */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void OnItemClickListener(int firstPosition);

        void OnAmount(int position, int amount);

        void OnCheck(int position);

        void OnJiekai(int position, boolean ck);
    }
}
