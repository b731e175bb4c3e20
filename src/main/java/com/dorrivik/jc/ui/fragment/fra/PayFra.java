package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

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

    private String ordernum, type;
    private RadioGroup rgPay;

    @Override
    public String getTitleName() {
        return "支付";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay, container, false);
        ordernum = getArguments().getString("ordernum");
        type = getArguments().getInt("inType") == 1 ? "1" : getArguments().getString("type");
        ((TextView) rootView.findViewById(R.id.tvOrderNum)).setText("订单编号：" + ordernum);
        ((TextView) rootView.findViewById(R.id.tvMoney)).setText("¥" + getArguments().getString("money"));
        rgPay = rootView.findViewById(R.id.rgPay);
        if ("0".equals(type)) {
            rootView.findViewById(R.id.rbYue).setVisibility(View.GONE);
            rgPay.check(R.id.rbWeixin);
        }
        rootView.findViewById(R.id.tvPay).setOnClickListener(v -> pay());
        return rootView;
    }

    private void pay() {
        int checked = rgPay.getCheckedRadioButtonId();
        String url = checked == R.id.rbYue ? Url.balancepay : checked == R.id.rbWeixin ? Url.weixinpay : Url.zhifubaopay;
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("ordernum", ordernum);
        params.put("type", type);
        mOkHttpHelper.post_json(getContext(), url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ActivitySwitcher.startFragment(getActivity(), PayOkFra.class);
                act.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
