/*
 * Confirms a presale order and pays its deposit. The product list comes from the "bean" argument,
 * and only its first item is shown and priced. A default address is fetched from the server when
 * the screen opens, and the user can also pick one through AddressListFra. Either path sets
 * addressid, and an address that is already set is never replaced by the server's default. Tapping
 * pay needs both an address and the agreement checkbox before the order is posted. A successful
 * post opens PayFra with the order number and the deposit amount held in needPay.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.fra.AddressListFra;
import com.dorrivik.jc.ui.fragment.fra.PayFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.utils.BigDecimalUtils;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.PhoneUtils;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/*
预售 确认订单界面
 */
public class ConfirmYsOrderFra extends TitleFragment implements View.OnClickListener {


    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set to null again in
     * onDestroyView. They may only be touched while the view exists.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSite)
    TextView tvSite;
    /**
     * A hint that is shown while no address is chosen and hidden once one is set.
     */
    @BindView(R.id.tvXuanzedihi)
    TextView tvXuanzedihi;
    @BindView(R.id.llSelectAddress)
    LinearLayout llSelectAddress;
    @BindView(R.id.ivProductimage)
    RoundedImageView ivProductimage;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @BindView(R.id.tvSku)
    TextView tvSku;
    @BindView(R.id.tvProductNum)
    TextView tvProductNum;
    @BindView(R.id.tvDjPrice)
    TextView tvDjPrice;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvDjPrice2)
    TextView tvDjPrice2;
    @BindView(R.id.tvZonge)
    TextView tvZonge;
    @BindView(R.id.etBeizhu)
    EditText etBeizhu;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * The binding returned by ButterKnife.bind, released exactly once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Filled from the "bean" argument. Every read uses index 0, so the list must not be empty.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * addressid stays empty until a default or picked address arrives, and pay checks it.
     * goodsPrice and needPay are computed once in initView from the first item.
     */
    private String addressid, productid, goodsPrice, needPay;
    /**
     * Mirrors the agreement checkbox through its change listener, and tvPay reads it.
     */
    private boolean isAgree = false;


    @Override
    public String getTitleName() {
        return "等待支付定金";
    }

    /**
     * ADJUST_PAN makes the window pan to keep the focused field visible instead of resizing. The
     * views are bound before initView, because initView writes to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_affirmorder_ys, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * First fills the product section from the arguments, then registers the listeners, and last
     * starts the default-address request. That request's callback may arrive after the user has
     * already picked an address.
     */
    public void initView() {
        // getArguments() is dereferenced here, so the fragment must be created with arguments. If
        // "bean" is missing, the product section keeps its layout values.
        if (getArguments().getSerializable("bean") != null) {
            listBeans.clear();
            listBeans.addAll((List<DataListBean>) getArguments().getSerializable("bean"));

            tvProductPrice.setText("¥" + listBeans.get(0).nowprice);
            GlideUtil.setImag(getActivity(), listBeans.get(0).productimage, ivProductimage);
            //sku
            tvSku.setText(listBeans.get(0).skuname);
            //商品标题
            tvProductName.setText(listBeans.get(0).productname);
            //商品数量
            tvProductNum.setText("×" + listBeans.get(0).amounts);
            //定金金额
            tvDjPrice.setText("¥" + listBeans.get(0).djPrice);
            //商品总金额
            goodsPrice = StringUtil.get2Str(BigDecimalUtils.multiply(listBeans.get(0).nowprice, listBeans.get(0).amounts).toString());
            //需要支付多少钱
            needPay = StringUtil.get2Str(BigDecimalUtils.multiply(listBeans.get(0).djPrice, listBeans.get(0).amounts).toString());
            // Shows the balance left after the deposit, goods total minus deposit due. For
            // example, nowprice 100, djPrice 20 and amounts 2 give goodsPrice 200, needPay 40 and
            // 160 shown, each formatted by StringUtil.get2Str.
            tvDjPrice2.setText(StringUtil.get2Str(BigDecimalUtils.subtract(goodsPrice, needPay).toString()));
            //定金支付金额
            tvZonge.setText("¥" + needPay);
            //商品id
            productid = listBeans.get(0).productid;
            // The pay button shows the same needPay value that is later passed to PayFra.
            tvPay.setText("立即支付 定金￥" + needPay);
        }


        llSelectAddress.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvXy.setOnClickListener(this);
        // isAgree is only updated by this listener, so it starts false until the user ticks the
        // box.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isAgree = isChecked;
            }
        });

        //地址
        myAddressList();
    }

    /**
     * Each click gets a fresh Bundle, so no extras carry over between actions.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llSelectAddress:
                //选择地址
                bundle.putString("type", "0");
                // The request code 444 is what onActivityResult matches to accept the picked
                // address.
                ActivitySwitcher.startFrgForResult(getActivity(), AddressListFra.class, bundle, 444);
                break;

            case R.id.tvXy:
                //协议
                bundle.putString("title", "预售协议");
                bundle.putString("url", Url.YSYX);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;

            // The address is checked before the agreement, and each failed check shows its own
            // toast and returns. The order is posted only when both pass.
            case R.id.tvPay:
                //购买
                if (StringUtil.isEmpty(addressid)) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }

                if (!isAgree) {
                    ToastUtil.show("请阅读并同意相关协议");
                    return;
                }

                immediatelypurchase();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result, code 111 with non-null data, is handled. Any other
        // result leaves the current address as it is.
        if (requestCode == 444 && resultCode == 111 && data != null) {
            //地址
            // The "data" extra must be a DataListBean carrying the address fields.
            DataListBean address = (DataListBean) data.getSerializableExtra("data");
            // Setting addressid here makes a later default-address response skip its update, so
            // the user's choice is kept.
            addressid = address.addressid;
            tvName.setText(address.username);
            tvPhone.setText(PhoneUtils.phoneEncrypt(address.userphone));
            // Province, city and detail are joined with no separator.
            tvSite.setText(address.addprovince + address.addcity + address.addressdetail);
            tvXuanzedihi.setVisibility(View.GONE);
        }
    }

    /**
     * Posts uid and AppConsts.addid and acts only in onSuccess. A failure or error leaves the
     * address empty, so the user has to pick one by hand.
     */
    private void myAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("addid", AppConsts.addid);
        mOkHttpHelper.post_json(getContext(), Url.myAddressList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Gone when the page was left first; an address picked meanwhile stays.
                if (getView() == null || StringUtil.isNoEmpty(addressid)) return;
                // Every entry whose isdefault is "1" overwrites the fields, so when there are
                // several, the last one wins. isdefault is dereferenced for each entry.
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    if (resultBean.dataList.get(i).isdefault.equals("1")) {
                        addressid = resultBean.dataList.get(i).addressid;
                        tvName.setText(resultBean.dataList.get(i).username);
                        tvPhone.setText(PhoneUtils.phoneEncrypt(resultBean.dataList.get(i).userphone));
                        tvSite.setText(resultBean.dataList.get(i).addprovince + resultBean.dataList.get(i).addcity + resultBean.dataList.get(i).addressdetail);
                    }
                }
                // The hint is shown only when no entry was marked as default.
                if (StringUtil.isEmpty(addressid)) {
                    tvXuanzedihi.setVisibility(View.VISIBLE);
                } else {
                    tvXuanzedihi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Sends the first item's skuid and amounts together with the chosen addressid. The remark text
     * is sent as typed and may be empty.
     */
    private void immediatelypurchase() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("productid", productid);
        map.put("skuid", listBeans.get(0).skuid);
        map.put("amounts", listBeans.get(0).amounts);
        map.put("addressid", addressid);
        map.put("remarks", etBeizhu.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.immediatelypurchase3, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // PayFra receives the deposit amount needPay, not goodsPrice. The page then calls
                // act.finish().
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("money", needPay);
                ActivitySwitcher.startFragment(getActivity(), PayFra.class, bundle);
                act.finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The view fields are cleared here. Calling unbind a second time throws, so this must run once
     * per created view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
