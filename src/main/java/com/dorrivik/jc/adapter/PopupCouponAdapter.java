/*
 * Binds each coupon's amount, threshold, title, expiry and claim label, and reports a tap by its
 * current adapter position.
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
 * Coupons to claim (the home page's unclaimed ones, a product's ones): amount, threshold, title,
 * expiry, and 已领取 once the member has it ("have" "1"), else 立即领取. A tap is reported.
 */
public class PopupCouponAdapter extends RecyclerView.Adapter<PopupCouponAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public PopupCouponAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_discountsitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        // For example, price "10" and fullprice "100" show ¥10 and 满100元可用.
        holder.tvMoney.setText("¥" + bean.price);
        holder.tvTitle.setText(bean.title);
        holder.tvMan.setText("满" + bean.fullprice + "元可用");
        holder.tvTime.setText("到期时间：" + bean.endtime);
        // Only "1" counts as claimed. Any other value, null included, shows 立即领取, since equals is
        // called on the literal.
        holder.tvState.setText("1".equals(bean.have) ? "已领取" : "立即领取");
        // The listener is called without a null check and must be set before rows can be tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(PopupCouponAdapter.OnItemClickListener onItemClickListener) {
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
