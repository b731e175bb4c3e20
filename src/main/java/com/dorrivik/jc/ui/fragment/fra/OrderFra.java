/*
 * Lists the orders for the "state" argument and turns each row action into a navigation or a
 * request. OrderAdapter reports a position and the button label. onAction matches the label,
 * builds the uid and ordernum parameters, and then either opens PayFra or WuLiuInfoFra, or asks
 * through InputDialog and posts. Every post hands ToastCallBack a reload, so the list reflects the
 * change.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.adapter.OrderAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.EvaluateListBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.view.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's goods orders by "state" ("0" all, "1" to pay, "2" to ship, "3" to receive, "4" to
 * review), each with the actions its state allows.
 */
public class OrderFra extends PageListFra {

    /**
     * Indexed by the numeric "state": "0" picks the first title and "4" the last.
     */
    private static final String[] TITLES = {"全部订单", "待付款", "待发货", "待收货", "待评价"};

    /**
     * Read from the arguments on every call; putParams and getTitleName both depend on it.
     */
    protected String state() {
        return getArguments().getString("state");
    }

    @Override
    protected String url() {
        return Url.myorderlist;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("state", state());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new OrderAdapter(mContext, list, this::onAction);
    }

    /**
     * A label that matches no case does nothing.
     */
    private void onAction(int position, String action) {
        DataListBean bean = list.get(position);
        // Shared by every branch: each post sends uid and ordernum, plus whatever its dialog adds.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("ordernum", bean.ordernum);
        Bundle bundle = new Bundle();
        switch (action) {
            case "去付款":
                bundle.putString("ordernum", bean.ordernum);
                // allprice becomes PayFra's "money". No "type" is given, so PayFra treats it as a
                // goods order.
                bundle.putString("money", bean.allprice);
                ActivitySwitcher.startFragment(act, PayFra.class, bundle);
                break;
            case "取消订单":
                // Cancel, delete and confirm-receipt post only after the user confirms.
                InputDialog.confirm(mContext, "确定取消该订单？", () -> post(Url.ordercancel, params));
                break;
            case "删除订单":
                InputDialog.confirm(mContext, "确定删除该订单？", () -> post(Url.orderdelete, params));
                break;
            case "确认收货":
                InputDialog.confirm(mContext, "确认已收到货物？", () -> post(Url.orderconfirm, params));
                break;
            case "查看物流":
                bundle.putString("logisticsnum", bean.logisticsnum);
                bundle.putString("logisticsconstant", bean.logisticsconstant);
                bundle.putString("logisticsname", bean.logisticsname);
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;
            case "申请退款":
                InputDialog.show(mContext, "申请退款", false, (reason, unused, star) -> {
                    if (reason.isEmpty()) {
                        ToastUtil.show("请输入退款原因");
                        return false;
                    }
                    // An empty reason returns false and posts nothing; otherwise the reason is
                    // added and true is returned.
                    params.put("backreason", reason);
                    post(Url.orderback, params);
                    return true;
                }, "退款原因");
                break;
            case "申请开票":
                InputDialog.show(mContext, "申请开票", false, (risename, dutyparagraph, star) -> {
                    if (risename.isEmpty()) {
                        ToastUtil.show("请输入发票抬头");
                        return false;
                    }
                    params.put("risename", risename);
                    // The tax number may be blank and is sent as typed; only the invoice title is
                    // checked.
                    params.put("dutyparagraph", dutyparagraph);
                    post(Url.orderinvoice, params);
                    return true;
                }, "发票抬头", "税号（个人可不填）");
                break;
            case "去评价":
                InputDialog.show(mContext, "评价", true, (content, unused, star) -> {
                    if (content.isEmpty()) {
                        ToastUtil.show("请输入评价内容");
                        return false;
                    }
                    List<EvaluateListBean> evaluateList = new ArrayList<>();
                    // One entry per order line, all with the same text and star. An order of three
                    // lines rated 4 sends three entries, each with star "4".
                    for (DataListBean.OrdertailList line : bean.ordertailList) {
                        EvaluateListBean evaluate = new EvaluateListBean();
                        evaluate.content = content;
                        evaluate.star = String.valueOf(star);
                        evaluate.ordertailid = line.ordertailid;
                        evaluate.ordernum = bean.ordernum;
                        evaluateList.add(evaluate);
                    }
                    params.put("evaluateList", evaluateList);
                    post(Url.orderevaluate, params);
                    return true;
                }, "说说您的使用感受");
                break;
        }
    }

    private void post(String url, Map<String, Object> params) {
        // The lambda given to ToastCallBack calls reload(), so the list is fetched again after the
        // request.
        mOkHttpHelper.post_json(mContext, url, params, new ToastCallBack(mContext, r -> reload()));
    }

    @Override
    public String getTitleName() {
        // A non-numeric state throws NumberFormatException, and a value outside 0–4 is out of the
        // array's bounds.
        return TITLES[Integer.parseInt(state())];
    }
}
