/*
 * Turns each order's state code into a label and a row of action buttons. A button tap goes to the
 * listener with the row's current position and the button's text, so the caller tells actions
 * apart by that text.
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

/**
 * Goods orders: number, state, lines, total, and the actions the order's state allows. States:
 * "1" to pay, "2" to ship, "3" to receive, "4" to review, "5" done, "6" cancelled, "7" refund
 * asked, "8" refunded.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyHolder> {

    /**
     * Indexed by the state number; 0 has an empty label and no actions.
     */
    static final String[] STATES = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "退款中", "已退款"};
    /**
     * Actions by state at the same index. For example, state 1 gives two buttons, 取消订单 and 去付款,
     * while states 7 and 8 give none.
     */
    static final String[][] ACTIONS = {{}, {"取消订单", "去付款"}, {"申请退款"}, {"查看物流", "确认收货"},
            {"申请开票", "去评价"}, {"申请开票", "删除订单"}, {"删除订单"}, {}, {}};

    public interface OnActionListener {
        void onAction(int position, String action);
    }

    private Context context;
    private List<DataListBean> list;
    private OnActionListener onActionListener;

    public OrderAdapter(Context context, List<DataListBean> list, OnActionListener onActionListener) {
        this.context = context;
        this.list = list;
        this.onActionListener = onActionListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        // state must parse as a number from 0 to 8. Other text throws NumberFormatException, and
        // other numbers index past STATES and ACTIONS.
        int state = Integer.parseInt(bean.state);
        holder.tvOrderNum.setText("订单号：" + bean.ordernum);
        holder.tvState.setText(STATES[state]);
        StringBuilder goods = new StringBuilder();
        // One line per order line, for example "Name Spec  ¥10 ×2", joined with newlines.
        for (DataListBean.OrdertailList line : bean.ordertailList) {
            if (goods.length() > 0) goods.append('\n');
            goods.append(line.productname).append(' ').append(line.skuname).append("  ¥").append(line.price)
                    .append(" ×").append(line.amounts);
        }
        holder.tvGoods.setText(goods);
        holder.tvAllPrice.setText("合计：¥" + bean.allprice);
        // Holders are recycled, so the old buttons are cleared before this state's buttons are
        // added.
        holder.llActions.removeAllViews();
        for (String action : ACTIONS[state]) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_order_action, holder.llActions, false);
            tv.setText(action);
            // The position is read at tap time. The action string captured here is what the
            // listener receives.
            tv.setOnClickListener(v -> onActionListener.onAction(holder.getAdapterPosition(), action));
            holder.llActions.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum, tvState, tvGoods, tvAllPrice;
        LinearLayout llActions;

        public MyHolder(View itemView) {
            super(itemView);
            tvOrderNum = itemView.findViewById(R.id.tvOrderNum);
            tvState = itemView.findViewById(R.id.tvState);
            tvGoods = itemView.findViewById(R.id.tvGoods);
            tvAllPrice = itemView.findViewById(R.id.tvAllPrice);
            llActions = itemView.findViewById(R.id.llActions);
        }
    }
}
