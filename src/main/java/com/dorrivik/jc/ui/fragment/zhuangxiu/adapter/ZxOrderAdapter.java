/*
 * Binds an order row: its number, and for each non-empty line list (products, designers, workers)
 * a summary of the count and total price, hiding the summaries whose lists are empty. The order
 * total is shown from orderMoney as given. orderStatus picks the status icon and decides which
 * bottom-bar buttons show.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.utils.BigDecimalUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;

import java.util.List;

public class ZxOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public ZxOrderAdapter(List<DataListBean> data) {
        super(R.layout.item_order_zx, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        TextView tvOrderNum = baseViewHolder.getView(R.id.tvOrderNum);
        TextView tvSp = baseViewHolder.getView(R.id.tvSp);
        TextView tvSjs = baseViewHolder.getView(R.id.tvSjs);
        TextView tvGr = baseViewHolder.getView(R.id.tvGr);
        TextView tvOrderMoney = baseViewHolder.getView(R.id.tvOrderMoney);
        TextView tvLxmj = baseViewHolder.getView(R.id.tvLxmj);
        TextView tvLeft = baseViewHolder.getView(R.id.tvLeft);
        TextView tvRight = baseViewHolder.getView(R.id.tvRight);
        LinearLayout llBottom = baseViewHolder.getView(R.id.llBottom);
        ImageView ivState = baseViewHolder.getView(R.id.ivState);

        tvOrderNum.setText("订单编号：" + dataListBean.id);
        if (ListUtil.isNoEmpty(dataListBean.ordersProductVOList)) {
            tvSp.setVisibility(View.VISIBLE);
            // num sums product quantities, and money sums quantity times price for each product;
            // e.g. quantities "2" and "1" at prices "10.5" and "3" give 3 items and 24.0.
            // Integer.parseInt throws NumberFormatException for a quantity that is null or not a
            // whole number, such as "1.5".
            int num = 0;
            double money = 0;
            for (int i = 0; i < dataListBean.ordersProductVOList.size(); i++) {
                num += Integer.parseInt(dataListBean.ordersProductVOList.get(i).qty);
                money += BigDecimalUtils.multiply(dataListBean.ordersProductVOList.get(i).qty,
                        dataListBean.ordersProductVOList.get(i).price);
            }
            // The summed money is passed in its string form to StringUtil.get2Str for display.
            tvSp.setText("装修商品：共" + num + "件商品，价格￥" + StringUtil.get2Str(money + ""));
        } else {
            tvSp.setVisibility(View.GONE);
        }
        if (ListUtil.isNoEmpty(dataListBean.ordersDesignerVOList)) {
            tvSjs.setVisibility(View.VISIBLE);
            // The designer count is the number of entries, and each price is added once with no
            // quantity.
            double money = 0;
            for (int i = 0; i < dataListBean.ordersDesignerVOList.size(); i++) {
                money += Double.parseDouble(dataListBean.ordersDesignerVOList.get(i).price);
            }
            tvSjs.setText("设计师：共" + dataListBean.ordersDesignerVOList.size() + "人，价格￥" + StringUtil.get2Str(money + ""));
        } else {
            tvSjs.setVisibility(View.GONE);
        }
        if (ListUtil.isNoEmpty(dataListBean.ordersJoberVOList)) {
            tvGr.setVisibility(View.VISIBLE);
            // Workers are also counted by entries, but their money uses quantity times price, as
            // for products.
            double money = 0;
            for (int i = 0; i < dataListBean.ordersJoberVOList.size(); i++) {
                money += BigDecimalUtils.multiply(dataListBean.ordersJoberVOList.get(i).qty,
                        dataListBean.ordersJoberVOList.get(i).price);
            }
            tvGr.setText("工人：共" + dataListBean.ordersJoberVOList.size() + "人，价格￥" + StringUtil.get2Str(money + ""));
        } else {
            tvGr.setVisibility(View.GONE);
        }
        // Shown from the order's own field, not as the sum of the three summaries above.
        tvOrderMoney.setText("￥" + dataListBean.orderMoney);
        // Reset on every bind so a recycled row does not keep the icon and buttons of an earlier
        // status: no icon, bottom bar hidden, both buttons visible.
        ivState.setImageDrawable(null);
        llBottom.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // Set on every bind, whatever the status.
        tvLxmj.setText("联系客服");
        // Only "0", "1" and "2" show the bottom bar. "0" keeps both buttons and sets their texts,
        // while "1" and "2" hide them. A null or other status keeps the bar hidden and shows no
        // icon.
        if (dataListBean.orderStatus != null) {
            // A String switch compares with equals, and switching on null throws
            // NullPointerException, hence the null check above.
            switch (dataListBean.orderStatus) {
                case "0":
                    ivState.setImageResource(R.mipmap.ic_dfk_order);
                    llBottom.setVisibility(View.VISIBLE);
                    // Only this status sets the button texts; statuses "1" and "2" hide the
                    // buttons, so their texts are never seen.
                    tvLeft.setText("取消订单");
                    tvRight.setText("去付款");
                    break;
                case "1":
                    ivState.setImageResource(R.mipmap.ic_yfk_order);
                    llBottom.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    break;
                case "2":
                    ivState.setImageResource(R.mipmap.ic_yqx_order);
                    llBottom.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
