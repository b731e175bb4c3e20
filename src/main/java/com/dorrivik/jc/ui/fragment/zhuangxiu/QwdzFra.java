/*
 * Shows a single-column list of brand merchants fetched from the server, lets the user tick any
 * number of them, and submits a design request with the user's name, phone, honorific and
 * location. initView wires every listener and then calls getList, which appends server results to
 * listBeans, the list the adapter was built from. Tapping tvYy runs saveMemberBrand, which checks
 * the selection, name, phone and agreement flag in that order before posting, and a successful
 * post shows a dialog whose confirm closes the screen. The location is picked in SiteFra, started
 * with request code 222, and read back from AppConsts.addsite rather than from the returned
 * Intent.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.FwsAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.dialog.SuccessDialog;
import com.dorrivik.jc.ui.fragment.fra.SiteFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

//全屋定制
public class QwdzFra extends TitleFragment implements View.OnClickListener{
    /**
     * Built and initialised in initView to make the status bar transparent for this screen.
     */
    ImmersionBar mImmersionBar;

    Unbinder unbinder;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvYy)
    TextView tvYy;
    @BindView(R.id.rvPps)
    RecyclerView rvPps;
    @BindView(R.id.rbNan)
    RadioButton rbNan;
    @BindView(R.id.rbNv)
    RadioButton rbNv;
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Defaults to the male honorific, so a submission still carries one if the radio group never
     * reports a change; it is appended to the name rather than sent as its own field.
     */
    private String sex = "先生";

    /**
     * Only assigned inside saveMemberBrand, just before the request, from the ids of the ticked
     * merchants.
     */
    private String brandId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_qwdz, container, false);
        // Binding has to happen before initView, since initView uses the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        ivBack.setOnClickListener(this);
        tvYy.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        ivCheck.setOnClickListener(this);

        // listBeans is handed to the adapter here and is filled later by getList, which then calls
        // notifyDataSetChanged.
        adapter = new FwsAdapter(listBeans);
        rvPps.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        // Adds 10dp of spacing, converted to pixels, around items in the one-column grid.
        rvPps.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        rvPps.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the selection of the tapped merchant, so any number can be ticked; a
                // second tap unticks it.
                listBeans.get(position).ischeck = !listBeans.get(position).ischeck;
                adapter.notifyDataSetChanged();
            }
        });

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the two known button ids change sex; any other id leaves the previous value
                // in place.
                switch (checkedId) {
                    case R.id.rbNan:
                        sex = "先生";
                        break;
                    case R.id.rbNv:
                        sex = "女士";
                        break;
                }
            }
        });

        String hint = "我已阅读并接受《个人信息保护声明》，具体的设计方案及其份数以商家实际提供的为准。";
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // A scale of 1.00 across the whole text leaves the size unchanged.
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.00f);
        style.setSpan(sizeSpan1, 0, hint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Indices 7 to 17 cover exactly 《个人信息保护声明》, brackets included, so this range must be
        // updated if the hint text changes.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //设置被点击后的文字背景颜色
                ((TextView) widget).setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                // Opens the statement in WebFra with its title and URL.
                Bundle bundle = new Bundle();
                bundle.putString("title", "个人信息保护声明");
                bundle.putString("url", Url.YHXXXY);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look with a teal colour and an underline.
                ds.setColor(Color.parseColor("#00A39E"));
                ds.setUnderlineText(true);
            }

        }, 7, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps; the transparent
        // highlight stops a coloured flash on press.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setHighlightColor(Color.TRANSPARENT);
        tvHint.setText(style);

        // Runs last, after the adapter is attached, so the results can be shown as soon as they
        // arrive.
        getList();
    }

    List<DataListBean> listBeans = new ArrayList<>();

    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty body; results are appended rather than replacing the list, and an empty
        // result or an error leaves the list as it was without any message.
        mOkHttpHelper.post_json(getContext(), Url.getBrandMerchantList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    FwsAdapter adapter;

    private void saveMemberBrand() {
        List<String> list = new ArrayList<>();
        // Collects the ids of every ticked merchant in list order.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).ischeck) {
                list.add(listBeans.get(i).id);
            }
        }
        // Checks run in order and the first failure shows a toast and stops, so no request is sent
        // until all of them pass.
        if (ListUtil.isEmpty(list)) {
            ToastUtil.show("请选择品牌商");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            // The field's hint text doubles as the error message.
            ToastUtil.show(etName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.show(etPhone.getHint().toString());
            return;
        }
        if (!isAgree) {
            ToastUtil.show("请阅读并同意《个人信息保护声明》");
            return;
        }

        // Joins the selected ids using a comma separator.
        brandId = ListUtil.separateList(list, ",");

        Map<String, Object> map = new HashMap<>();
        map.put("brandId", brandId);
        // Sends whatever the location view shows, even if no site was ever picked.
        map.put("location", tvLocation.getText().toString());
        // userId is not declared here, so it comes from TitleFragment.
        map.put("memberId", userId);
        // The honorific is glued onto the name, e.g. "Li" with rbNv checked is sent as "Li女士".
        map.put("memberName1", etName.getText().toString() + sex);
        map.put("memberPhone", etPhone.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.saveMemberBrand, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only a successful post reaches this dialog; confirming it closes the screen,
                // while errors are silently ignored.
                new SuccessDialog(mContext, "提交成功", "您的设计申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通", "好的")
                        .setOnConfirmListener(new SuccessDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                act.finishSelf();
                            }
                        })
                        .show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 222 matches the request code used when starting SiteFra; the text changes only when
        // AppConsts.addsite is non-empty.
        if (requestCode == 222) {
            if (StringUtil.isNoEmpty(AppConsts.addsite)) {
                tvLocation.setText(AppConsts.addsite);
            }
        }
    }

    /**
     * Starts false, so the user must tap ivCheck once before a submission is accepted.
     */
    private boolean isAgree = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.llLocation:
                Bundle bundle = new Bundle();
                // Passes the current location text to SiteFra under the key "site".
                bundle.putString("site", tvLocation.getText().toString());
                ActivitySwitcher.startFrgForResult(getActivity(), SiteFra.class, bundle, 222);
                break;
            case R.id.ivCheck:
                // Each tap flips the agreement and swaps the icon to match it.
                isAgree = !isAgree;
                if (isAgree) {
                    ivCheck.setImageResource(R.mipmap.ic_xuanze);
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_weixuan);
                }
                break;
            case R.id.tvYy:
                // Submission is triggered only from this tap.
                saveMemberBrand();
                break;
        }
    }

    @Override
    public String getTitleName() {
        // The title is fixed.
        return "全屋定制";
    }
}
