/*
 * onCreateView reads the id argument, wires the back and booking taps, then getDetail posts the id
 * to getJoberById and fills the banner, avatar, names, prices and location from the reply. The
 * reply is kept in bean and handed to the booking dialog, whose callback runs saveMemberJober with
 * the entered address, name and phone. A successful save shows a dialog whose button closes the
 * page. onActivityResult feeds a picked city back into the open dialog.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.dialog.SuccessDialog;
import com.dorrivik.jc.ui.fragment.dialog.YyDialogFra;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 工人详情: the worker named by "id", with the pictures of the worker's cases, and booking through
 * YyDialogFra (type 1) → saveMemberJober → SuccessDialog.
 */
public class GrDetailFra extends TitleFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivJoberIcon)
    CircleImageView ivJoberIcon;
    @BindView(R.id.tvJoberName)
    TextView tvJoberName;
    @BindView(R.id.tvJobName)
    TextView tvJobName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvYy)
    TextView tvYy;
    Unbinder unbinder;

    /**
     * Worker id from the "id" argument; sent both to load the details and as joberId when booking.
     */
    private String id;
    /**
     * Last detail reply. It stays null until getDetail succeeds, so a booking opened before that
     * passes null to the dialog.
     */
    private ResultBean bean;
    /**
     * The booking dialog last opened; a new one replaces it on every tap, and onActivityResult
     * writes the chosen city into it.
     */
    private YyDialogFra yyDialogFra;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_gr_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Hides the host's navigation bar and drops system-window fitting so the page can lie
        // under the transparent status bar set next.
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        ImmersionBar.with(this).transparentStatusBar().init();
        id = getArguments().getString("id");
        ivBack.setOnClickListener(v -> act.finishSelf());
        tvYy.setOnClickListener(v -> {
            yyDialogFra = new YyDialogFra();
            // Type 1 and the loaded bean configure the dialog; this::saveMemberJober fits its
            // three-string callback of location, name and phone.
            yyDialogFra.setOnSuccessListener(1, bean, this::saveMemberJober).show(getChildFragmentManager(), "");
        });
        getDetail();
        return rootView;
    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.getJoberById, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                bean = resultBean;
                // AppUtil turns caseImage into a list of image strings. The banner is built only
                // when that list has entries, so a worker with no case pictures leaves it
                // unfilled.
                List<String> images = AppUtil.getImageList(resultBean.caseImage);
                if (ListUtil.isNoEmpty(images)) {
                    // Each page inflates custom_banner_page_image and loads its string into
                    // ivImage; tapping page n opens the large-image viewer at position n over the
                    // whole list.
                    banner.createView((context, parent, viewType) -> LayoutInflater.from(context).inflate(R.layout.custom_banner_page_image, null))
                            .bindView((BindViewCallBack<View, String>) (view, data, position) ->
                                    GlideUtil.setImag(mContext, data, view.findViewById(R.id.ivImage)))
                            .setOnClickBannerListener((OnClickBannerListener<View, String>) (view, data, position) ->
                                    ImageUtils.showBigImage(act, position, images))
                            .execute(images);
                }
                GlideUtil.setImag(mContext, resultBean.joberIcon, ivJoberIcon);
                tvJoberName.setText(resultBean.joberName);
                tvJobName.setText(resultBean.jobVO.jobName);
                // Price is shown as currency sign, price, slash and unit, so a price of 120 with
                // unit "m²" reads ￥120/m².
                tvPrice.setText("￥" + resultBean.price + "/" + resultBean.unitName);
                tvOldPrice.setText("￥" + resultBean.oldPrice);
                tvLocation.setText(resultBean.location);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * memberId comes from the inherited userId and joberId from the page's id; the other three
     * values go out exactly as the dialog passed them, with no checks here.
     */
    private void saveMemberJober(String location, String memberName1, String memberPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("joberId", id);
        map.put("location", location);
        map.put("memberId", userId);
        map.put("memberName1", memberName1);
        map.put("memberPhone", memberPhone);
        mOkHttpHelper.post_json(getContext(), Url.saveMemberJober, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Confirming closes the whole host page through finishSelf, not just the dialog.
                new SuccessDialog(mContext, "提交成功", "您的预约申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通", "好的")
                        .setOnConfirmListener(() -> act.finishSelf())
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
        // Acts only for request 222 and only when AppConsts.addsite holds text; the city is read
        // from that shared field, not from the returned Intent.
        if (requestCode == 222 && StringUtil.isNoEmpty(AppConsts.addsite)) {
            yyDialogFra.setCity(AppConsts.addsite);
        }
    }

    @Override
    public String getTitleName() {
        return "工人详情";
    }
}
