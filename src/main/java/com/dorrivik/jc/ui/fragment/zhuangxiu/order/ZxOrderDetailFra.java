/*
 * Shows the detail screen for one order whose id comes from the fragment arguments. onCreateView
 * binds the views, then initView wires the tab group and the buttons and calls getOrdersById. Its
 * success callback stores the reply in orderBean and fills in the address, the count and price
 * totals for each of the three lists, their rows, the remarks and the status buttons. The radio
 * group controls which of three horizontal scroll views is visible, and the reply decides which
 * tab starts checked. The left button goes through cancelOrders, which posts a DoOrderEvent and
 * reloads the order; the right button reads orderBean to open PayFra.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ChildrenBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.fra.PayFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.event.DoOrderEvent;
import com.dorrivik.jc.utils.BigDecimalUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 装修订单详情
 */
public class ZxOrderDetailFra extends TitleFragment implements View.OnClickListener {
    /**
     * These are the three tab buttons. Each one is hidden when its list in the reply is empty, and
     * checking one makes the tab listener show only the matching scroll view.
     */
    @BindView(R.id.rbSp)
    RadioButton rbSp;
    @BindView(R.id.rbSjs)
    RadioButton rbSjs;
    @BindView(R.id.rbGr)
    RadioButton rbGr;
    /**
     * llSjs, llZxsp and llGongren receive the rows built by AddSjs, AddSp and AddGr; their scroll
     * views are what the tab listener shows or hides.
     */
    @BindView(R.id.llSjs)
    LinearLayout llSjs;
    @BindView(R.id.scrollViewSjs)
    HorizontalScrollView scrollViewSjs;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.llZxsp)
    LinearLayout llZxsp;
    @BindView(R.id.scrollViewZxsp)
    HorizontalScrollView scrollViewZxsp;
    @BindView(R.id.llGongren)
    LinearLayout llGongren;
    @BindView(R.id.scrollViewGongren)
    HorizontalScrollView scrollViewGongren;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvProductNum)
    TextView tvProductNum;
    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;
    /**
     * The summary blocks llProduct, llDesigner and llJober are shown or hidden per list in the
     * reply, together with their count and price texts.
     */
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.tvDesignerNum)
    TextView tvDesignerNum;
    @BindView(R.id.tvDesignerPrice)
    TextView tvDesignerPrice;
    @BindView(R.id.llDesigner)
    LinearLayout llDesigner;
    @BindView(R.id.tvJoberNum)
    TextView tvJoberNum;
    @BindView(R.id.tvJoberPrice)
    TextView tvJoberPrice;
    @BindView(R.id.llJober)
    LinearLayout llJober;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvLxmj)
    TextView tvLxmj;
    /**
     * For status "0" both buttons get their labels, and for "1" and "2" they are hidden; tvLeft
     * cancels the order and tvRight opens payment.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Returned by ButterKnife.bind; onDestroyView releases it, which sets every bound field back
     * to null.
     */
    Unbinder unbinder;
    /**
     * The order id read from the "id" argument; both getOrdersById and cancelOrders send it.
     */
    private String id;
    /**
     * The last successful order reply. It is null until the first reply arrives, and the pay
     * button reads it.
     */
    private ResultBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before initView, because initView uses the bound fields straight
        // away.
        rootView = inflater.inflate(R.layout.fra_order_zx_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        // This throws if the fragment was started without an arguments bundle; if the "id" key is
        // missing, id is null and is still sent.
        id = getArguments().getString("id");
        // After any check exactly one scroll view is visible; a checkedId outside the three cases,
        // such as -1 when the group is cleared, leaves them as they were.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbSp:
                        scrollViewZxsp.setVisibility(View.VISIBLE);
                        scrollViewSjs.setVisibility(View.GONE);
                        scrollViewGongren.setVisibility(View.GONE);
                        break;
                    case R.id.rbSjs:
                        scrollViewZxsp.setVisibility(View.GONE);
                        scrollViewSjs.setVisibility(View.VISIBLE);
                        scrollViewGongren.setVisibility(View.GONE);
                        break;
                    case R.id.rbGr:
                        scrollViewZxsp.setVisibility(View.GONE);
                        scrollViewSjs.setVisibility(View.GONE);
                        scrollViewGongren.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLxmj.setOnClickListener(this);

        // The first load starts only here, so every reply arrives after the views and listeners
        // above exist.
        getOrdersById();
    }


    //添加装修商品
    private void AddSp(ChildrenBean spBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zxsp_orderdetail, null);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvUnits = view.findViewById(R.id.tvUnits);
        TextView tvQty = view.findViewById(R.id.tvQty);
        TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
        tvName.setText(spBean.name);
        tvPrice.setText(spBean.price);
        tvUnits.setText(spBean.units);
        tvQty.setText(spBean.qty);
        tvTotalPrice.setText(StringUtil.get2Str(BigDecimalUtils.multiply(spBean.price, spBean.qty) + ""));
        llZxsp.addView(view);
    }

    //添加设计师
    private void AddSjs(ChildrenBean childrenBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sjs_orderdetail, null);
        TextView tvDesignerName = view.findViewById(R.id.tvDesignerName);
        TextView tvIdentityName = view.findViewById(R.id.tvIdentityName);
        TextView tvBelongYear = view.findViewById(R.id.tvBelongYear);
        TextView tvStyle = view.findViewById(R.id.tvStyle);
        TextView tvFwfw = view.findViewById(R.id.tvFwfw);
        TextView tvFwqy = view.findViewById(R.id.tvFwqy);
        TextView tvSclx = view.findViewById(R.id.tvSclx);
        TextView tvZj = view.findViewById(R.id.tvZj);
        tvDesignerName.setText(childrenBean.designerName);
        if (childrenBean.identityTypeVO != null) {
            tvIdentityName.setText(childrenBean.identityTypeVO.identityName);
        }
        tvBelongYear.setText(childrenBean.belongYear + "年");
        if (childrenBean.styleVO != null) {
            tvStyle.setText(childrenBean.styleVO.styleName);
        }
        if (childrenBean.scopeVO != null) {
            tvFwfw.setText(childrenBean.scopeVO.scopeName);
        }
        tvFwqy.setText(childrenBean.location);
        if (childrenBean.proficientVO != null){
            tvSclx.setText(childrenBean.proficientVO.proficientName);
        }
        tvZj.setText(childrenBean.price);
        llSjs.addView(view);
    }

    //添加工人
    private void AddGr(ChildrenBean childrenBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gongren_orderdetail, null);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvGz = view.findViewById(R.id.tvGz);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvGmsl = view.findViewById(R.id.tvGmsl);
        TextView tvZj = view.findViewById(R.id.tvZj);
        tvName.setText(childrenBean.joberName);
        tvGz.setText(childrenBean.jobVO.jobName);
        tvPrice.setText(childrenBean.price);
        tvGmsl.setText(childrenBean.qty);
        tvZj.setText(StringUtil.get2Str(BigDecimalUtils.multiply(childrenBean.price, childrenBean.qty) + ""));
        llGongren.addView(view);
    }

    private void getOrdersById() {
        // uid comes from the inherited userId, and pageNo is fixed at "1" for this lookup of a
        // single order.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        params.put("pageNo", "1");
        mOkHttpHelper.post_json(getContext(), Url.getOrdersById, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer after the view is gone (e.g. back pressed) has nothing to fill.
                if (getView() == null) return;
                // Kept so the pay button can read ordernum and orderMoney later.
                orderBean = resultBean;
                tvAddress.setText(resultBean.address);
                tvOrderNum.setText("订单编号" + resultBean.id);
                tvAddressName.setText(resultBean.addressName);
                tvMobile.setText(resultBean.mobile);

                // For products, the count is the sum of qty and the price is the sum of qty times
                // price. For example, rows (qty 2, price 10) and (qty 3, price 5) give 5 items and
                // 20 + 15 = 35.
                double productPrice = 0;//商品总价格
                int productNum = 0;//商品数量
                if (ListUtil.isNoEmpty(resultBean.ordersProductVOList)) {
                    llProduct.setVisibility(View.VISIBLE);
                    for (int i = 0; i < resultBean.ordersProductVOList.size(); i++) {
                        // Integer.parseInt throws NumberFormatException on a qty that is not an
                        // integer, such as "1.5".
                        productNum += Integer.parseInt(resultBean.ordersProductVOList.get(i).qty);
                        productPrice += BigDecimalUtils.multiply(resultBean.ordersProductVOList.get(i).qty, resultBean.ordersProductVOList.get(i).price);
                    }
                    tvProductNum.setText(productNum + "");
                    tvProductPrice.setText("¥" + StringUtil.get2Str(productPrice + ""));

                    // The container is cleared first, so a reload after cancelling does not add a
                    // second copy of every row.
                    llZxsp.removeAllViews();
                    for (int i = 0; i < resultBean.ordersProductVOList.size(); i++) {
                        AddSp(resultBean.ordersProductVOList.get(i));
                    }
                } else {
                    // With no products, both the summary block and its tab are hidden.
                    llProduct.setVisibility(View.GONE);
                    rbSp.setVisibility(View.GONE);
                }

                // The designer count is the list size, not a sum of qty, and the total adds each
                // price once. For example, prices "3000" and "1500" give 2 and 4500.
                double totalSjsPrice = 0;//设计师总价格
                int sjsNum = 0;//设计师数量
                if (ListUtil.isNoEmpty(resultBean.ordersDesignerVOList)) {
                    llDesigner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < resultBean.ordersDesignerVOList.size(); i++) {
                        totalSjsPrice += Double.parseDouble(resultBean.ordersDesignerVOList.get(i).price);
                    }
                    sjsNum = resultBean.ordersDesignerVOList.size();
                    tvDesignerNum.setText(sjsNum + "");
                    tvDesignerPrice.setText("¥" + StringUtil.get2Str(totalSjsPrice + ""));

                    llSjs.removeAllViews();
                    for (int i = 0; i < resultBean.ordersDesignerVOList.size(); i++) {
                        AddSjs(resultBean.ordersDesignerVOList.get(i));
                    }
                } else {
                    llDesigner.setVisibility(View.GONE);
                    rbSjs.setVisibility(View.GONE);
                }

                // The jober total sums qty times price, as for products, but the count shown is
                // the list size. Two entries with qty 3 each therefore show 2.
                double totalGrPrice = 0;//工人总价格
                if (ListUtil.isNoEmpty(resultBean.ordersJoberVOList)) {
                    llJober.setVisibility(View.VISIBLE);
                    for (int i = 0; i < resultBean.ordersJoberVOList.size(); i++) {
                        totalGrPrice += BigDecimalUtils.multiply(resultBean.ordersJoberVOList.get(i).qty, resultBean.ordersJoberVOList.get(i).price);
                    }
                    tvJoberNum.setText(resultBean.ordersJoberVOList.size() + "");
                    tvJoberPrice.setText("¥" + StringUtil.get2Str(totalGrPrice + ""));

                    llGongren.removeAllViews();
                    for (int i = 0; i < resultBean.ordersJoberVOList.size(); i++) {
                        AddGr(resultBean.ordersJoberVOList.get(i));
                    }
                } else {
                    rbGr.setVisibility(View.GONE);
                    llJober.setVisibility(View.GONE);
                }

                // Checking a button fires the tab listener, which shows the matching scroll view.
                // Products take priority over designers and designers over jobers; if all three
                // lists are empty, no button is checked.
                if (ListUtil.isNoEmpty(resultBean.ordersProductVOList)) {
                    rbSp.setChecked(true);
                } else if (ListUtil.isNoEmpty(resultBean.ordersDesignerVOList)) {
                    rbSjs.setChecked(true);
                } else if (ListUtil.isNoEmpty(resultBean.ordersJoberVOList)) {
                    rbGr.setChecked(true);
                }

                // When there are no remarks, tvRemarks is left unchanged.
                if(StringUtil.isNoEmpty(resultBean.remarks)){
                    tvRemarks.setText("订单备注：" + resultBean.remarks);
                }

                // Only "0", "1" and "2" are handled; any other status leaves the icon and both
                // buttons as they already are.
                switch (resultBean.orderStatus) {
                    case "0":
                        ivState.setImageResource(R.mipmap.ic_dfk_order);
                        tvLeft.setText("取消订单");
                        tvRight.setText("去付款");
                        break;
                    case "1":
                        ivState.setImageResource(R.mipmap.ic_yfk_order);
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.GONE);
                        break;
                    case "2":
                        ivState.setImageResource(R.mipmap.ic_yqx_order);
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.GONE);
                        break;
                }
            }

            // A failed load changes nothing on screen, and orderBean keeps its earlier value.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Sends only the order id. On success it shows a toast, posts DoOrderEvent, and reloads this
     * order so the status icon and buttons are redrawn.
     */
    private void cancelOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.cancelOrders, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("取消成功");
                EventBus.getDefault().post(new DoOrderEvent());
                getOrdersById();
            }

            // A failed cancel leaves both the order and the screen unchanged.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // A new bundle is built for each click; only the branches that open another screen fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens WebFra with a fixed title and url.
            case R.id.tvLxmj:
                bundle.putString("title", "在线客服");
                bundle.putString("url", "http://w10.ttkefu.com/k/linkurl/?t=YOUR_TTKEFU_ID");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
            case R.id.tvLeft:
                // cancelOrders is asynchronous, so the event below is posted before the server has
                // answered.
                cancelOrders();
                EventBus.getDefault().post(new DoOrderEvent());
                break;
            case R.id.tvRight:
                // Reads orderBean, so it does nothing until getOrdersById has succeeded.
                if (orderBean == null) break;
                // PayFra receives the order number and amount from the reply as strings, with
                // inType set to 1.
                bundle.putString("ordernum", orderBean.ordernum);
                bundle.putString("money", orderBean.orderMoney);
                bundle.putInt("inType", 1);
                ActivitySwitcher.startFragment(getActivity(), PayFra.class, bundle);
                break;

        }
    }

    /**
     * From here on the bound fields are null, so any later callback has to check getView before
     * touching them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returned to TitleFragment as this screen's title name.
     */
    @Override
    public String getTitleName() {
        return "装修订单详情";
    }

}
