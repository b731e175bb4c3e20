/*
 * Reads "ordernum", "money" and the order kind from the arguments and shows them. Tapping pay
 * posts uid, ordernum and type to the endpoint of the checked radio button. A successful payment
 * opens PayOkFra and finishes the host activity.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 支付: shows the order number and amount and pays them by balance, WeChat or Alipay. The order
 * kind comes as String "type" ("0" a recharge) or int "inType" (1 a decoration order), neither for
 * a goods order, and goes with the payment as "type". A recharge cannot be paid from the balance.
 * Paid → PayOkFra.
 */
public class PayFra extends TitleFragment {

    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rgPay)
    RadioGroup rgPay;
    @BindView(R.id.rbYue)
    RadioButton rbYue;
    @BindView(R.id.tvPay)
    TextView tvPay;
    Unbinder unbinder;

    /**
     * Set once in onCreateView and read by pay().
     */
    private String ordernum, type;

    @Override
    public String getTitleName() {
        return "支付";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ordernum = getArguments().getString("ordernum");
        // A missing "inType" reads as 0, so only inType 1 overrides. For example, inType 1 gives
        // "1", type "0" gives "0", and neither gives null, which is sent as such.
        type = getArguments().getInt("inType") == 1 ? "1" : getArguments().getString("type");
        tvOrderNum.setText("订单编号：" + ordernum);
        tvMoney.setText("¥" + getArguments().getString("money"));
        // For a recharge the balance button is hidden and WeChat is checked, so the hidden option
        // cannot stay selected.
        if ("0".equals(type)) {
            rbYue.setVisibility(View.GONE);
            rgPay.check(R.id.rbWeixin);
        }
        tvPay.setOnClickListener(v -> pay());
        return rootView;
    }

    private void pay() {
        int checked = rgPay.getCheckedRadioButtonId();
        // Balance and WeChat are matched by id. Any other check, Alipay or none (-1), goes to
        // zhifubaopay.
        String url = checked == R.id.rbYue ? Url.balancepay : checked == R.id.rbWeixin ? Url.weixinpay : Url.zhifubaopay;
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("ordernum", ordernum);
        params.put("type", type);
        mOkHttpHelper.post_json(getContext(), url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // PayOkFra is started before finishing, so it opens from this activity; finishing
                // keeps back from returning here.
                ActivitySwitcher.startFragment(getActivity(), PayOkFra.class);
                act.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
