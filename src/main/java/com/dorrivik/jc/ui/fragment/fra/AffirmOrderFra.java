/*
 * Shows an order confirmation screen that totals the order lines passed in the fragment arguments,
 * applies a delivery fee and a coupon discount, and submits one of four purchase requests.
 * initView computes the subtotal into allmoney and the effective fee into money2. It then starts
 * myAddressList and, unless type is "3", mycouponlist. Their callbacks fill in a default address
 * and a matching coupon, but only if the user has not already picked one through the address or
 * coupon screens, whose results arrive in onActivityResult. The shared fields addressid,
 * mycouponid, manjian, allmoney and money2 feed both the displayed totals and the purchase calls.
 * Tapping pay picks a request by the "type" argument; on success the hosting activity finishes.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.AffirmOrderAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.PhoneUtils;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 确认订单
 */

public class AffirmOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlLogistics)
    RecyclerView rlLogistics;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.llSelectAddress)
    LinearLayout llSelectAddress;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.etBeizhu)
    EditText etBeizhu;
    @BindView(R.id.tvZonge)
    TextView tvZonge;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvXuanzedihi)
    TextView tvXuanzedihi;
    @BindView(R.id.llYouhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.tvPeisong)
    TextView tvPeisong;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    private AffirmOrderAdapter affirmOrderAdapter;
    /**
     * Order lines from the "bean" argument, shown by the adapter and summed in initView; entry 0
     * supplies the product, sku and amount for the single-product purchase calls.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Filled only for type "0" and sent as-is by immediatelypurchase1.
     */
    private List<DataListBean> detailList = new ArrayList<>();
    /**
     * money1 is the subtotal at which delivery becomes free; money2 is the delivery fee,
     * overwritten with "0.00" when delivery is free so every later total uses the effective fee;
     * manjian and mycouponid hold the applied coupon's discount and id.
     */
    private String type, productid, mycouponid, manjian, addressid, money1, money2, pcid;
    /**
     * Filled only for type "2" and sent by shopgoodscarpurchase to name the cart entries being
     * bought.
     */
    private List<String> cidlist = new ArrayList<>();
    private List<Float> moneylist = new ArrayList<>();
    private List<Float> yunfeilist = new ArrayList<>();

    private List<Integer> numberlist = new ArrayList<>();
    private DataListBean bean = new DataListBean();
    private Double zongjine = 0.00;
    private int zongshuliang = 0;
    /**
     * allmoney is the subtotal rounded to two decimals as a string, the base from which the coupon
     * callback and onActivityResult recompute the total.
     */
    private String AllPrice, allmoney;


    @Override
    public String getTitleName() {
        return "确认订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ADJUST_PAN makes the window pan rather than resize when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_affirmorder, container, false);
        // Binding must happen before initView, which reads and configures the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * One line total (price times amount) per listBeans entry, summed to the subtotal in initView.
     */
    List<Double> sellmoeneylist = new ArrayList<>();

    public void initView() {
        // type decides which extra arguments are read below and which purchase request the pay
        // button sends: "0", "1", "2" or "3".
        type = getArguments().getString("type");
        // Without a "bean" argument nothing is totalled and no coupon request starts; the address
        // request below still runs.
        if (getArguments().getSerializable("bean") != null) {
            listBeans.clear();
            detailList.clear();
            listBeans.addAll((List<DataListBean>) getArguments().getSerializable("bean"));
            if (type.equals("0")) {
                detailList.addAll((List<DataListBean>) getArguments().getSerializable("detailList"));
            } else if (type.equals("2")) {
                cidlist.addAll((List<String>) getArguments().getSerializable("cidlist"));
            } else if (type.equals("3")) {
                // Type "3" orders take no coupon, so the coupon row is hidden and no coupon
                // request is made.
                llYouhuiquan.setVisibility(View.GONE);
            }
            money1 = getArguments().getString("money1");
            money2 = getArguments().getString("money2");
            pcid = getArguments().getString("pcid");
            //计算金额
            for (int i = 0; i < listBeans.size(); i++) {
                BigDecimal price;
                // Cart orders (type "2") price an entry whose own type is "2" by nowprice and
                // every other entry by skuprice; the other order types always use nowprice.
                if (type.equals("2")) {
                    if (listBeans.get(i).type.equals("2")) {
                        price = new BigDecimal(listBeans.get(i).nowprice);
                    } else {
                        price = new BigDecimal(listBeans.get(i).skuprice);
                    }
                } else {
                    price = new BigDecimal(listBeans.get(i).nowprice);
                }

                BigDecimal shuliang = new BigDecimal(listBeans.get(i).amounts);

                // For example, a price of "12.50" and amounts of "3" give 37.5. new
                // BigDecimal(String) throws NumberFormatException on a non-numeric price or
                // amount.
                sellmoeneylist.add(price.multiply(shuliang).doubleValue());
            }
            double moeney = 0;
            // Summing in double can leave binary fractions, and new BigDecimal(double) keeps the
            // double's exact value, so the scale-2 half-up rounding is what turns 37.5 + 4.2 into
            // "41.70".
            for (int i = 0; i < sellmoeneylist.size(); i++) {
                moeney = moeney + sellmoeneylist.get(i);
            }
            BigDecimal almoeney1 = new BigDecimal(moeney);
            allmoney = almoeney1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvOrderPrice.setText("¥" + almoeney1.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            tvNumber.setText("共" + listBeans.size() + "个商品");
            // Only the first entry's product id is kept; the single-product purchase calls send
            // it.
            productid = listBeans.get(0).productid;
            // With money1 = "99", a subtotal of 120.00 shows a fee of ¥0.00 and sets money2 to
            // "0.00", while 80.00 shows money2 unchanged. With no threshold, delivery is always
            // free.
            if (!StringUtil.isEmpty(money1)) {
                if (almoeney1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() >= new BigDecimal(money1).doubleValue()) {
                    tvPeisong.setText("¥0.00");
                    money2 = "0.00";
                } else {
                    tvPeisong.setText("¥" + money2);
                }
            } else {
                tvPeisong.setText("¥0.00");
                money2 = "0.00";
            }
            // tvAllPrice holds the bare number because its text is passed on as "money" to the
            // coupon picker and the payment screen; tvZonge shows the same value with a currency
            // sign. For example, 80.00 + 10 gives 90.00.
            BigDecimal zonge = new BigDecimal(money2);
            tvAllPrice.setText(almoeney1.add(zonge).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            tvZonge.setText("¥" + almoeney1.add(zonge).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            // Passes the unrounded subtotal, which coupon eligibility is compared against. Type
            // "3" hides the coupons and sends none, so none is taken off.
            if (!type.equals("3")) mycouponlist(almoeney1);
        }


        // The order lines are listed vertically in rlLogistics.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlLogistics.setLayoutManager(layoutManager);

        affirmOrderAdapter = new AffirmOrderAdapter(getContext(), listBeans);
        rlLogistics.setAdapter(affirmOrderAdapter);

        affirmOrderAdapter.setOnItemClickListener(new AffirmOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {

            }
        });

        // The clicks are dispatched by view id in onClick.
        llSelectAddress.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        llYouhuiquan.setOnClickListener(this);
        // Runs for every order type to preselect the default address.
        myAddressList();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.llSelectAddress://选择地址
                bundle.putString("type", "0");
                // Request code 444 is matched in onActivityResult, which only accepts result code
                // 111.
                ActivitySwitcher.startFrgForResult(getActivity(), AddressListFra.class, bundle, 444);
                break;
            case R.id.llYouhuiquan://选择优惠券
                bundle.putString("type", "0");
                // The picker gets the currently shown total, which already includes the delivery
                // fee and any coupon applied so far.
                bundle.putString("money", tvAllPrice.getText().toString());
                ActivitySwitcher.startFrgForResult(getActivity(), DiscountsFra.class, bundle, 555);
                break;
            case R.id.tvPay: //确认支付
                // Payment is blocked until addressid is set, either by the default address
                // response or by the address picker.
                if (StringUtil.isEmpty(addressid)) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }
                // "0" sends detailList and pcid, "1" a single product, "2" the cart entries in
                // cidlist, and "3" a single product with no coupon; any other type does nothing.
                if (type.equals("0")) {
                    immediatelypurchase1();
                } else if (type.equals("1")) {
                    immediatelypurchase();
                } else if (type.equals("2")) {
                    shopgoodscarpurchase();
                } else if (type.equals("3")) {
                    immediatelypurchase2();
                }
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty picker result leaves the current address in place; a picked one
        // replaces it and hides the choose-address hint.
        if (requestCode == 444 && resultCode == 111 && null != data) {
            DataListBean address = (DataListBean) data.getSerializableExtra("data");
            addressid = address.addressid;
            tvName.setText(address.username);
            // The phone number is passed through PhoneUtils.phoneEncrypt before it is shown.
            tvPhone.setText(PhoneUtils.phoneEncrypt(address.userphone));
            tvSite.setText(address.addprovince + address.addcity + address.addressdetail);
            tvXuanzedihi.setVisibility(View.GONE);
        }
        // A coupon result with an empty manjian counts as no discount. The total is recomputed
        // from allmoney minus the discount plus the effective fee, for example 120.00 - 20 + 0.00
        // = 100.00.
        if (requestCode == 555 && resultCode == 111 && null != data) {
            manjian = data.getStringExtra("manjian");
            mycouponid = data.getStringExtra("mycouponid");
            BigDecimal zhe = null;
            if (StringUtil.isEmpty(manjian)) {
                zhe = new BigDecimal("0.00");
            } else {
                zhe = new BigDecimal(manjian);
            }
            // BigDecimal keeps the scale of its input string, so "20" shows as "-¥20" and "20.00"
            // as "-¥20.00".
            tv.setText("-¥" + zhe);
            BigDecimal zonge = new BigDecimal(money2);
            tvAllPrice.setText(new BigDecimal(allmoney).subtract(zhe).add(zonge).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            tvZonge.setText("¥"+new BigDecimal(allmoney).subtract(zhe).add(zonge).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    //我的地址列表
    private void myAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("addid", AppConsts.addid);
        mOkHttpHelper.post_json(getContext(), Url.myAddressList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(okhttp3.Response response, ResultBean resultBean) {
                // Gone when the page was left first; an address picked meanwhile stays.
                if (getView() == null || StringUtil.isNoEmpty(addressid)) return;
                // Every entry is scanned, so if several are flagged "1" the last one fills the
                // fields.
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    if (resultBean.dataList.get(i).isdefault.equals("1")) {
                        addressid = resultBean.dataList.get(i).addressid;
                        tvName.setText(resultBean.dataList.get(i).username);
                        tvPhone.setText(PhoneUtils.phoneEncrypt(resultBean.dataList.get(i).userphone));
                        tvSite.setText(resultBean.dataList.get(i).addprovince + resultBean.dataList.get(i).addcity + resultBean.dataList.get(i).addressdetail);
                    }
                }
                // When no default address was found, the hint prompting the user to choose an
                // address stays visible.
                if (StringUtil.isEmpty(addressid)) {
                    tvXuanzedihi.setVisibility(View.VISIBLE);
                } else {
                    tvXuanzedihi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(okhttp3.Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(okhttp3.Response response) {
            }
        });
    }

    //立即购买
    private void immediatelypurchase() {
        // Buys only the first order line; mycouponid is whatever the coupon steps left, and may
        // not be set at all.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        params.put("skuid", listBeans.get(0).skuid);
        params.put("amounts", listBeans.get(0).amounts);
        params.put("addressid", addressid);
        params.put("mycouponid", mycouponid);
        params.put("remarks", etBeizhu.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.immediatelypurchase, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(okhttp3.Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                // Passes the order number and the displayed total to PayFra. Finishing the hosting
                // activity removes this confirmation screen.
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("money", tvAllPrice.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), PayFra.class, bundle);
                act.finish();
            }

            @Override
            public void onError(okhttp3.Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(okhttp3.Response response) {

            }
        });
    }

    //立即购买1
    private void immediatelypurchase1() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        params.put("skuid", listBeans.get(0).skuid);
        params.put("amounts", listBeans.get(0).amounts);
        params.put("addressid", addressid);
        // The whole detailList goes into the JSON body next to the first line's sku and amount,
        // with pcid taken from the arguments.
        params.put("detailList", detailList);
        params.put("mycouponid", mycouponid);
        params.put("pcid", pcid);
        params.put("remarks", etBeizhu.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.immediatelypurchase1, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(okhttp3.Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("money", tvAllPrice.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), PayFra.class, bundle);
                act.finish();
            }

            @Override
            public void onError(okhttp3.Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(okhttp3.Response response) {

            }
        });
    }

    //购物车购买商品
    private void shopgoodscarpurchase() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // No product, sku or amount is sent here; the cart entries are named only by cidlist.
        params.put("cidlist", cidlist);
        params.put("addressid", addressid);
        params.put("mycouponid", mycouponid);
        params.put("remarks", etBeizhu.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.shopgoodscarpurchase, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(okhttp3.Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("money", tvAllPrice.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), PayFra.class, bundle);
                act.finish();
            }

            @Override
            public void onError(okhttp3.Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(okhttp3.Response response) {

            }
        });
    }


    //立即购买2
    private void immediatelypurchase2() {
        // No coupon id is sent, matching the hidden coupon row for type "3".
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        params.put("skuid", listBeans.get(0).skuid);
        params.put("amounts", listBeans.get(0).amounts);
        params.put("addressid", addressid);
        params.put("remarks", etBeizhu.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.immediatelypurchase2, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(okhttp3.Response response, ResultBean resultBean) {
                // Opens PayOkFra directly, with no order number or amount.
                ActivitySwitcher.startFragment(getActivity(), PayOkFra.class);
                act.finish();
            }

            @Override
            public void onError(okhttp3.Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(okhttp3.Response response) {

            }
        });
    }

    /**
     * Fetches the user's coupons with type "0" and applies one whose threshold the unrounded
     * subtotal in moeney1 meets.
     */
    private void mycouponlist(BigDecimal moeney1) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", "0");

        mOkHttpHelper.post_json(getContext(), Url.mycouponlist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(okhttp3.Response response, ResultBean resultBean) {
                // Gone when the page was left first; a coupon picked meanwhile stays.
                if (getView() == null || StringUtil.isNoEmpty(mycouponid)) return;
                // Each coupon whose fullprice is at most the subtotal overwrites the previous
                // match, so the last qualifying coupon in response order is applied. For example,
                // with a subtotal of 120 and coupons (100, 10), (200, 30), (50, 5) in that order,
                // the 5 discount wins.
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    // Both sides are parsed to double, so a non-numeric fullprice throws
                    // NumberFormatException.
                    if (Double.parseDouble(resultBean.dataList.get(i).fullprice) <= Double.parseDouble(moeney1.toString())) {
                        tv.setText("-¥" + resultBean.dataList.get(i).price);
                        manjian = resultBean.dataList.get(i).price;
                        mycouponid = resultBean.dataList.get(i).mycouponid;
                    }
                }
                // With no qualifying coupon the discount is 0.00, and the total is the subtotal
                // plus the effective fee.
                BigDecimal zhe = null;
                if (StringUtil.isEmpty(manjian)) {
                    zhe = new BigDecimal("0.00");
                } else {
                    zhe = new BigDecimal(manjian);
                }
                // Uses the same formula as the coupon result in onActivityResult, so both paths
                // show the same total for the same discount.
                BigDecimal zonge = new BigDecimal(money2);
                tvAllPrice.setText(new BigDecimal(allmoney).subtract(zhe).add(zonge).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                tvZonge.setText("¥"+new BigDecimal(allmoney).subtract(zhe).add(zonge).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }

            @Override
            public void onError(okhttp3.Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(okhttp3.Response response) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the address and coupon callbacks check getView() first so that
        // they do not write to views after this.
        unbinder.unbind();
    }
}
