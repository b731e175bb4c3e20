/*
 * Shows one designer's detail page and lets the user book that designer. On view creation it binds
 * the views, makes the status bar transparent, reads the "id" argument and posts it to the
 * designer-by-id endpoint. The reply fills the text fields and avatar, and when it carries case
 * images it also builds an image banner whose pages open a full-size viewer. Tapping the booking
 * button opens a YyDialogFra with the loaded bean; when that dialog reports success, its location,
 * name and phone are posted with this designer's id, and confirming the success dialog closes the
 * host screen.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Context;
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
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.gyf.immersionbar.ImmersionBar;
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
import com.dorrivik.jc.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SjsDetailFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvYy)
    TextView tvYy;
    @BindView(R.id.ivDesignerIcon)
    CircleImageView ivDesignerIcon;
    @BindView(R.id.tvDesignerName)
    TextView tvDesignerName;
    @BindView(R.id.tvIdentityName)
    TextView tvIdentityName;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvScopeName)
    TextView tvScopeName;
    @BindView(R.id.tvProficientName)
    TextView tvProficientName;
    @BindView(R.id.tvStyleName)
    TextView tvStyleName;
    @BindView(R.id.tvServiceContent)
    TextView tvServiceContent;
    @BindView(R.id.tvBelongYear)
    TextView tvBelongYear;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    /**
     * Designer id from the fragment arguments; sent as "id" in the detail request and as
     * "designerId" in the booking request.
     */
    private String id;
    ImmersionBar mImmersionBar;
    Unbinder unbinder;
    /**
     * Last detail reply; null until getDetail succeeds, and it is passed to the booking dialog as
     * it stands, so a tap before the reply arrives passes null.
     */
    ResultBean bean;
    /**
     * Booking dialog, created anew on every tap; kept in a field so onActivityResult can push a
     * city into the one currently shown.
     */
    YyDialogFra yyDialogFra;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_sjs_detail, container, false);
        // Binding must come before initView, which sets listeners on the bound views; the returned
        // Unbinder is released in onDestroyView.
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

        // Must run before getDetail(), which puts this value into the request map.
        id = getArguments().getString("id");

        ivBack.setOnClickListener(this);
        tvYy.setOnClickListener(this);

        getDetail();
    }

    /**
     * Builds the banner pages from the page layout, loads each URL into its ImageView, and on a
     * click opens the big-image viewer at the tapped position over the whole list; execute(image)
     * hands the list to the banner.
     */
    private void initBanner(final List<String> image) {
        Banner bn_support = banner.createView(new CreateViewCallBack() {

            @Override
            public View createView(Context context, ViewGroup parent, int viewType) {

                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page_image, null);

            }

        }).bindView(new BindViewCallBack<View, String>() {

            @Override
            public void bindView(View view, String data, int position) {

                ImageView img = (ImageView) view.findViewById(R.id.ivImage);

                GlideUtil.setImag(mContext, data, img);
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
            @Override
            public void onClickBanner(View view, String entity, int position) {
                // The full list is captured (hence final), so the viewer can page through every
                // image starting from the tapped one.
                ImageUtils.showBigImage(act, position, image);
            }
        });

        bn_support.execute(image);

    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        mOkHttpHelper.post_json(getContext(), Url.getDesignerById, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer after the view is gone (e.g. back pressed) has nothing to fill.
                if (getView() == null) return;
                bean = resultBean;
                // The banner is built only when caseImages is non-empty; AppUtil.getImageList
                // turns that string into the list of image URLs.
                if (StringUtil.isNoEmpty(resultBean.caseImages)) {
                    initBanner(AppUtil.getImageList(resultBean.caseImages));
                }
                tvDesignerName.setText(resultBean.designerName);
                GlideUtil.setImag(mContext, resultBean.designerIcon, ivDesignerIcon);
                // Example: belongYear 8 gives "从业8年", and a price of 300 gives "300元/㎡".
                tvBelongYear.setText("从业" + resultBean.belongYear + "年");
                tvPrice.setText(resultBean.price + "元/㎡");
                tvLocation.setText(resultBean.location);
                // Four nested VO objects of the reply are read directly, one per label.
                tvIdentityName.setText(resultBean.identityTypeVO.identityName);
                tvScopeName.setText(resultBean.scopeVO.scopeName);
                tvProficientName.setText(resultBean.proficientVO.proficientName);
                tvStyleName.setText(resultBean.styleVO.styleName);
                tvServiceContent.setText(resultBean.serviceContent);
                tvRemarks.setText(resultBean.remarks);


            }

            // Errors are ignored here, so the labels keep whatever the layout inflated.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "设计师";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; views must not be touched after this.
        unbinder.unbind();
    }


    /**
     * Posts the booking with this designer's id and the inherited userId; on success a dialog is
     * shown whose confirm calls act.finishSelf(), closing the hosting screen.
     */
    private void saveMemberDesign(String location, String memberName1, String memberPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("designerId", id);
        map.put("location", location);
        map.put("memberId", userId);
        map.put("memberName1", memberName1);
        map.put("memberPhone", memberPhone);

        mOkHttpHelper.post_json(getContext(), Url.saveMemberDesign, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                new SuccessDialog(mContext, "提交成功", "您的预约申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通", "好的")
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvYy:
                yyDialogFra = new YyDialogFra();
                // setOnSuccessListener returns the dialog itself, which is why show can be
                // chained; the list screen passes the same 0 but null instead of a bean.
                yyDialogFra.setOnSuccessListener(0, bean,new YyDialogFra.OnSuccessListener() {
                    @Override
                    public void onSuccess(String location, String memberName1, String memberPhone) {
                        saveMemberDesign(location, memberName1, memberPhone);
                    }
                })
                        .show(getChildFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 with a non-empty AppConsts.addsite updates the dialog; the city is
        // read from that shared static field, not from the returned Intent.
        if (requestCode == 222 && StringUtil.isNoEmpty(AppConsts.addsite)) {
            yyDialogFra.setCity(AppConsts.addsite);
        }
    }

}
