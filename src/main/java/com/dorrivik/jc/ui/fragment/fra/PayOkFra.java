/*
 * Shows the payment-success screen, titled 支付成功, whose only action closes the hosting screen
 * through act.finishSelf. The view is inflated and bound in onCreateView, so tvFinish can be used
 * only after ButterKnife.bind returns.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.TitleFragment;

/**
 * 支付成功: the order is paid (or exchanged); 完成 closes the screen.
 */
public class PayOkFra extends TitleFragment {

    @BindView(R.id.tvFinish)
    TextView tvFinish;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "支付成功";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_ok, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The listener is set after binding because tvFinish is null until ButterKnife assigns it.
        tvFinish.setOnClickListener(v -> act.finishSelf());
        return rootView;
    }
}
