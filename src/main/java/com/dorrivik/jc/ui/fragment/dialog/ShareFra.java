/*
 * Bottom share sheet. Each option builds a plain-text ACTION_SEND intent with the app's share
 * subject, text and link, points it at one app, starts it and dismisses the sheet. If the target
 * app is missing, a toast says so instead. Views are bound on creation and released in
 * onDestroyView.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.utils.ToastUtil;

/**
 * The share sheet: WeChat friends, Moments or QQ get AppConsts' share text and link through
 * Android's share intent.
 */
public class ShareFra extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.llPyq)
    LinearLayout llPyq;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        llWx.setOnClickListener(this);
        llPyq.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then; this pins the sheet to the
        // bottom at full width and content height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // The text is the share description and the link joined by one space.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, AppConsts.miaoshu)
                .putExtra(Intent.EXTRA_TEXT, AppConsts.SHAREDES + " " + AppConsts.SHAREURL);
        switch (v.getId()) {
            case R.id.llWx:
                // ComponentName targets one WeChat activity each: friend chat here and the
                // timeline below. QQ is targeted only by package, so any matching QQ activity may
                // take it.
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                break;
            case R.id.llPyq:
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                break;
            case R.id.llQQ:
                intent.setPackage("com.tencent.mobileqq");
                break;
            // Cancel, and any other id, dismisses without sharing.
            default:
                dismiss();
                return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(v.getId() == R.id.llQQ ? "未安装QQ" : "未安装微信");
        }
        // The sheet is dismissed whether or not the share started.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
