/*
 * Builds a form for requesting a free design. The user picks one housing area and one design style
 * from two three-column grids filled from the server, enters a name and phone, may change the
 * location, and must tick an agreement box before submitting. onCreateView binds the views and
 * calls initView, which wires listeners and adapters and then fires the two list requests, whose
 * callbacks append into the lists the adapters already hold. Grid taps store the chosen ids in
 * housingId and styleId, which saveFreeDesign validates and posts with the form fields. Location
 * picking goes through a result request with code 222.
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
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dorrivik.jc.adapter.SelectStyleAdapter;
import com.dorrivik.jc.adapter.SelectTypeAdapter;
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
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Description: 免费设计
 */
public class MfsjFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rvMj)
    RecyclerView rvMj;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.rvFg)
    RecyclerView rvFg;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.tvDz)
    TextView tvDz;

    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Configured in initView to give the screen a transparent status bar.
     */
    ImmersionBar mImmersionBar;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the view references.
     */
    Unbinder unbinder;
    private int page = 1, totalPage = 1;
    /**
     * The same instance is handed to SelectTypeAdapter, so the request callback appends here and
     * then only needs notifyDataSetChanged; assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    List<DataListBean> mjList = new ArrayList<>();
    /**
     * Backs the style grid in the same way mjList backs the area grid.
     */
    List<DataListBean> fgList = new ArrayList<>();
    /**
     * Flipped by each tap on ivCheck; saveFreeDesign refuses to submit while it is false.
     */
    private boolean isAgree = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_mfsj, container, false);
        // Binding has to happen before initView, which dereferences the bound views straight away.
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
        tvDz.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        // The adapters are created before the list requests at the end of initView, because those
        // callbacks call notifyDataSetChanged on these fields.
        mjAdapter = new SelectTypeAdapter(mjList);
        // Three columns, with 10dp of spacing passed through AppUtil.dip2px before it reaches the
        // decoration.
        rvMj.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvMj.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10), true));
        rvMj.setAdapter(mjAdapter);
        mjAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps a single selection. For
                // example, tapping item 2 after item 0 leaves only item 2 checked and sets
                // housingId to item 2's id.
                for (int i=0;i<mjList.size();i++){
                    mjList.get(i).ischeck=false;
                }
                mjList.get(position).ischeck=true;
                housingId=mjList.get(position).id;
                mjAdapter.notifyDataSetChanged();
            }
        });
        fgAdapter = new SelectStyleAdapter(fgList);
        rvFg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvFg.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(getContext(), 10), true));
        rvFg.setAdapter(fgAdapter);
        fgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i=0;i<fgList.size();i++){
                    fgList.get(i).ischeck=false;
                }
                fgList.get(position).ischeck=true;
                // styleId follows the same single-selection rule as housingId in the area grid.
                styleId=fgList.get(position).id;
                fgAdapter.notifyDataSetChanged();
            }
        });
        // Starts from the city saved in preferences under the key city, falling back to a fixed
        // default when none is stored.
        tvAddress.setText(SharePrefUtil.getString(mContext, "city", "苏州市"));
        String hint = "我已阅读并接受《个人信息保护声明》，具体的设计方案及其份数以商家实际提供的为准。";
        SpannableStringBuilder spannable = new SpannableStringBuilder(hint);
        CharacterStyle span0 = new RelativeSizeSpan(1.0f);
        spannable.setSpan(span0, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable range 7 to 17 skips the seven leading characters and covers the ten
        // characters of the bracketed statement title, so only that title opens the web page.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView) view).setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                // Opens WebFra with a fixed title and the URL constant Url.YHXXXY.
                Bundle bundle = new Bundle();
                bundle.putString("title", "个人信息保护声明");
                bundle.putString("url", Url.YHXXXY);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }

            // Draws the linked title underlined and in the fixed colour #00A39E instead of the
            // default link style.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00A39E"));
                ds.setUnderlineText(true);
            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight color means a tapped link leaves no background highlight.
        tvHint.setHighlightColor(Color.TRANSPARENT);
        tvHint.setText(spannable);
        // Each request only appends to its list and never clears it first.
        getHousingAreaList();
        getDesignStyleList();
    }

    private void getHousingAreaList() {
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty JSON body. On success, dataList is appended only when it is non-empty; on
        // error the callback does nothing, so the grid keeps whatever it already held.
        mOkHttpHelper.post_json(getContext(), Url.getHousingAreaList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    mjList.addAll(resultBean.dataList);
                    mjAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getDesignStyleList() {
        HashMap<String, Object> map = new HashMap<>();
        // Same pattern as the housing area request, this one feeding fgList and fgAdapter.
        mOkHttpHelper.post_json(getContext(), Url.getDesignStyleList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    fgList.addAll(resultBean.dataList);
                    fgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void saveFreeDesign() {
        // Checks run in the order area, style, name, phone, agreement; the first failure shows a
        // single toast and returns without sending anything.
        if (StringUtil.isEmpty(housingId)) {
            ToastUtil.show("请选择房屋面积");
            return;
        }
        if (StringUtil.isEmpty(styleId)) {
            ToastUtil.show("请选择设计风格");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            // For an empty name or phone, the toast reuses that field's hint text as its message.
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
        Map<String, Object> map = new HashMap<>();
        // The request body carries the ids from the two grid selections, the location from the
        // address label, memberId from userId, and the name and phone text exactly as typed.
        map.put("housingId", housingId);
        map.put("location", tvAddress.getText().toString());
        map.put("memberId", userId);
        map.put("memberName1", etName.getText().toString());
        map.put("memberPhone", etPhone.getText().toString());
        map.put("styleId", styleId);
        mOkHttpHelper.post_json(getContext(), Url.saveFreeDesign, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Confirming the dialog closes the activity through finishSelf.
                SuccessDialog successDialog= new SuccessDialog(mContext, "提交成功",
                        "您的设计申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通",
                        "好的");
                successDialog.setOnConfirmListener(new SuccessDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        act.finishSelf();
                    }
                });
                successDialog.show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Created in initView; the network callbacks and grid listeners rely on these being set.
     */
    SelectTypeAdapter mjAdapter;
    SelectStyleAdapter fgAdapter;

    /**
     * Stays null until an area item is tapped.
     */
    private String housingId; //设计范围



    /**
     * Stays null until a style item is tapped.
     */
    private String styleId;//设计风格

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 222 matches the request code used when SiteFra is opened from tvAddress. The new
        // location is read from AppConsts.addsite rather than from the result Intent, and an empty
        // value leaves the label unchanged.
        if (requestCode == 222) {
            if (StringUtil.isNoEmpty(AppConsts.addsite))
                tvAddress.setText(AppConsts.addsite);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDz:
                saveFreeDesign();
                break;
            case R.id.ivCheck:
                isAgree = !isAgree;
                if (isAgree) {
                    ivCheck.setImageResource(R.mipmap.ic_xuanze);
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_weixuan);
                }
                break;
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvAddress:
                Bundle bundle = new Bundle();
                bundle.putString("site", tvAddress.getText().toString());
                ActivitySwitcher.startFrgForResult(getActivity(), SiteFra.class, bundle, 222);
                break;

        }
    }

    @Override
    public String getTitleName() {
        return "免费设计";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the superclass has torn down the view.
        unbinder.unbind();
    }
}
