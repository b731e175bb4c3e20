/*
 * Shows the member's profile page: avatar, name, ID, balance, points, coupon count and agent
 * badge, plus a grid of entries that open other screens. On every resume it posts two JSON
 * requests keyed by `userId`. `memberinfo` fills the views and caches `url`, `name`, `authstate`
 * and `authstate1`, and `getaboutus` caches `phone`. `onClick` reads those cached fields to decide
 * whether to open a screen, show a toast, or dial. The customer-service dial goes through a
 * runtime `CALL_PHONE` request with code 1004, which MPermissions routes back to
 * `pmsLocationSuccess` or `pmsLocationError`.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalmelin.widget.banner.Banner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.biz.EventCenter;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.ChongZhiActivity;
import com.dorrivik.jc.ui.activity.MessageActivity;
import com.dorrivik.jc.ui.activity.ShareActivity;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.fra.AboutFra;
import com.dorrivik.jc.ui.fragment.fra.AddressListFra;
import com.dorrivik.jc.ui.fragment.fra.BankCardFra;
import com.dorrivik.jc.ui.fragment.fra.ColletFra;
import com.dorrivik.jc.ui.fragment.fra.DiscountsFra;
import com.dorrivik.jc.ui.fragment.fra.DistributionFra;
import com.dorrivik.jc.ui.fragment.fra.FoundFra;
import com.dorrivik.jc.ui.fragment.fra.IntegralFra;
import com.dorrivik.jc.ui.fragment.fra.InvoiceFra;
import com.dorrivik.jc.ui.fragment.fra.OrderFra;
import com.dorrivik.jc.ui.fragment.fra.QiyeFra;
import com.dorrivik.jc.ui.fragment.fra.SetFra;
import com.dorrivik.jc.ui.fragment.fra.Tuikuan;
import com.dorrivik.jc.ui.fragment.fra.UserFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.TellUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HomeMineFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.imMessage)
    ImageView imMessage;
    @BindView(R.id.riIcon)
    RoundedImageView riIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvDaili)
    TextView tvDaili;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.tvYue)
    TextView tvYue;
    @BindView(R.id.tvJifen)
    TextView tvJifen;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.rlMessage)
    RelativeLayout rlMessage;
    @BindView(R.id.llBankCard)
    LinearLayout llBankCard;
    @BindView(R.id.llYue)
    LinearLayout llYue;
    @BindView(R.id.tvChongzhi)
    TextView tvChongzhi;
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    @BindView(R.id.llFound)
    LinearLayout llFound;
    @BindView(R.id.llCollet)
    LinearLayout llCollet;
    @BindView(R.id.llInvite)
    LinearLayout llInvite;
    @BindView(R.id.llSite)
    LinearLayout llSite;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.llDaifukuan)
    LinearLayout llDaifukuan;
    @BindView(R.id.llDaifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.llDaishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.llDaipingjia)
    LinearLayout llDaipingjia;
    @BindView(R.id.llTuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.llFenxiao)
    LinearLayout llFenxiao;
    @BindView(R.id.llKaipiao)
    LinearLayout llKaipiao;
    @BindView(R.id.llSet)
    LinearLayout llSet;
    @BindView(R.id.llKefu)
    LinearLayout llKefu;
    @BindView(R.id.llXuzhi)
    LinearLayout llXuzhi;
    @BindView(R.id.llPaizhao)
    LinearLayout llPaizhao;
    @BindView(R.id.llQiye)
    LinearLayout llQiye;
    @BindView(R.id.llAbout)
    LinearLayout llAbout;
    Unbinder unbinder;

    /**
     * Despite its name, this holds the avatar icon address from `memberinfo`. It is handed to
     * `ShareActivity` under the "url" extra.
     */
    private String url;
    /**
     * This is the member's agent state from `memberinfo`. It stays null until the first successful
     * answer. "2" enables the invite entry, and the values "0" to "3" steer the `llFenxiao` click.
     */
    private String authstate;
    private String name;
    /**
     * A second state from `memberinfo`, checked the same way as `authstate`, but it steers the
     * `llQiye` click.
     */
    private String authstate1;
    /**
     * Filled only by `getaboutus`. It stays null until that request succeeds, and it is the number
     * dialed by `pmsLocationSuccess`.
     */
    private String phone;

    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    @Override
    protected void initView() {
        // Both registrations are undone in `onDestroy`. Only `EVT_EDITINFO` is acted on in
        // `onEvent`, and `EVT_RZSUCCESS` is passed on to the base class only.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
        imMessage.setOnClickListener(this);
        llUser.setOnClickListener(this);
        llBankCard.setOnClickListener(this);
        llYue.setOnClickListener(this);
        tvChongzhi.setOnClickListener(this);
        llIntegral.setOnClickListener(this);
        llFound.setOnClickListener(this);
        llCollet.setOnClickListener(this);
        llInvite.setOnClickListener(this);
        llSite.setOnClickListener(this);
        llFenxiao.setOnClickListener(this);
        llKaipiao.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llKefu.setOnClickListener(this);
        llXuzhi.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        llDaifukuan.setOnClickListener(this);
        llDaifukuan.setOnClickListener(this);
        llDaifahuo.setOnClickListener(this);
        llDaishouhuo.setOnClickListener(this);
        llDaipingjia.setOnClickListener(this);
        llTuikuan.setOnClickListener(this);
        llPaizhao.setOnClickListener(this);
        llQiye.setOnClickListener(this);
    }

    /**
     * Both requests run again on every resume. Values changed on screens opened from here show up
     * once the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        memberinfo();
        getaboutus();//获取平台信息
    }

    @Override
    public void onClick(View view) {
        // One Bundle is built for every click, but only some cases fill it. `llTuikuan` passes it
        // empty.
        Bundle bundle = new Bundle();
        Intent intent;
        switch (view.getId()) {
            case R.id.imMessage:
                intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.llUser:
                ActivitySwitcher.startFragment(getActivity(), UserFra.class);
                break;
            case R.id.llBankCard:
                ActivitySwitcher.startFragment(getActivity(), BankCardFra.class);
                break;
            case R.id.llYue:
                // The text currently shown is passed, not a fetched number. Before `memberinfo`
                // answers, this is whatever text the layout holds.
                bundle.putString("yue", tvYue.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), FoundFra.class, bundle);
                break;
            case R.id.tvChongzhi:
                intent = new Intent(getActivity(), ChongZhiActivity.class);
                startActivity(intent);
                break;
            case R.id.llIntegral:
                bundle.putString("integral", tvJifen.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), IntegralFra.class, bundle);
                break;
            case R.id.llFound:
                ActivitySwitcher.startFragment(getActivity(), DiscountsFra.class);
                break;
            case R.id.llCollet:
                ActivitySwitcher.startFragment(getActivity(), ColletFra.class);
                break;
            case R.id.llInvite:
                // Comparing the literal to the field also handles a null `authstate`. Before
                // member info arrives, the click falls to the toast branch.
                if ("2".equals(this.authstate)) {
                    intent = new Intent(getActivity(), ShareActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    ToastUtil.show("您还不是代理，请先认证为代理");
                }
                break;
            case R.id.llSite:
                ActivitySwitcher.startFragment(getActivity(), AddressListFra.class);
                break;
            case R.id.llFenxiao:
                // member info not loaded yet
                if (this.authstate == null) {
                    break;
                }
                // "0" and "3" open `DistributionFra`, while "1" and "2" only show a toast. Any
                // other value, such as "4", does nothing.
                switch (this.authstate) {
                    case "0":
                    case "3":
                        ActivitySwitcher.startFragment(getActivity(), DistributionFra.class);
                        break;
                    case "1":
                        ToastUtil.show("认证审核中，请耐心等待");
                        break;
                    case "2":
                        ToastUtil.show("您已认证，无需再次认证");
                        break;
                }
                break;
            case R.id.llKaipiao:
                ActivitySwitcher.startFragment(getActivity(), InvoiceFra.class);
                break;
            case R.id.llAbout:
                ActivitySwitcher.startFragment(getActivity(), AboutFra.class);
                break;
            case R.id.llSet:
                ActivitySwitcher.startFragment(getActivity(), SetFra.class);
                break;
            case R.id.llKefu:

                // From API 23 on, `CALL_PHONE` is requested at runtime with code 1004. The answer
                // comes back through `onRequestPermissionsResult` and the generated proxy. Below
                // 23 the permission is granted at install, so the call goes straight to the dial
                // method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MPermissions.requestPermissions(this, 1004, Manifest.permission.CALL_PHONE);
                } else {
                    pmsLocationSuccess();
                }

                break;
            case R.id.llXuzhi:
                bundle.putString("title", "购物须知");
                // The agreement page address is built from `Url.ShopIP` plus a fixed path with
                // `id=6`, and then opened in `WebFra`.
                bundle.putString("url", Url.ShopIP + "/shop/display/agreement?id=6");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
            case R.id.tv_all:
                // The five order entries differ only in this "state" string: "0" for `tv_all`,
                // then "1", "2", "3" and "4" for `llDaifukuan`, `llDaifahuo`, `llDaishouhuo` and
                // `llDaipingjia`.
                bundle.putString("state", "0");
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.llDaifukuan:
                bundle.putString("state", "1");
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.llDaifahuo:
                bundle.putString("state", "2");
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.llDaishouhuo:
                bundle.putString("state", "3");
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.llDaipingjia:
                bundle.putString("state", "4");
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.llTuikuan:
                ActivitySwitcher.startFragment(getActivity(), Tuikuan.class, bundle);
                break;
            case R.id.llPaizhao:
                bundle.putString("title", "在线客服");
                // Opens a fixed external customer-service page in `WebFra` under the given title.
                bundle.putString("url", "http://w10.ttkefu.com/k/linkurl/?t=YOUR_TTKEFU_ID");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
            case R.id.llQiye:
                // member info not loaded yet
                if (this.authstate1 == null) {
                    break;
                }
                // This uses the same mapping as the `llFenxiao` switch, read from `authstate1`.
                // "0" and "3" open `QiyeFra`, "1" and "2" toast, and other values are ignored.
                switch (this.authstate1) {
                    case "0":
                    case "3":
                        ActivitySwitcher.startFragment(getActivity(), QiyeFra.class);
                        break;
                    case "1":
                        ToastUtil.show("认证审核中，请耐心等待");
                        break;
                    case "2":
                        ToastUtil.show("您已认证，无需再次认证");
                        break;
                }
                break;
        }
    }

    /**
     * Only `onSuccess` does anything, and all it does is store `phone`. On failure or error,
     * `phone` keeps its earlier value, which is null if no request has succeeded yet.
     */
    private void getaboutus() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getaboutus, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // No view is touched here, so unlike `memberinfo` this callback needs no
                // `getView()` check.
                phone  = resultBean.dataobject.phone;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Fetches the profile for `userId`. It fills the header views and caches the fields that
     * `onClick` relies on.
     */
    private void memberinfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.memberinfo, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that comes after onDestroyView finds no views to fill.
                if (getView() == null) return;
                // The logo is shown while loading and also when the icon fails to load, so
                // `riIcon` is never left blank.
                Glide.with(HomeMineFra.this.getContext())
                        .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo).
                                placeholder(R.mipmap.logo))
                        .load(resultBean.dataobject.icon)
                        .into(riIcon);
                // The icon address is kept for the invite share together with the nickname stored
                // next.
                url = resultBean.dataobject.icon;
                name = resultBean.dataobject.nickname;
                tvName.setText(resultBean.dataobject.nickname);
                tvId.setText("ID:" + resultBean.dataobject.uid);
                tvYue.setText(resultBean.dataobject.balance1);
                tvJifen.setText(resultBean.dataobject.integrals);
                tvNumber.setText(resultBean.dataobject.couponsnum);
                // The second balance goes into a static field on `AppConsts`. Other screens can
                // read it there, and it is not shown here.
                AppConsts.balance2 = resultBean.dataobject.balance2;

                // The agent badge is shown only for state "2", the same value that unlocks the
                // invite entry in `onClick`.
                if (resultBean.dataobject.authstate.equals("2")) {
                    tvDaili.setVisibility(View.VISIBLE);
                } else {
                    tvDaili.setVisibility(View.GONE);

                }
                // Both states are stored after the views are filled. Until this runs, the
                // `llFenxiao` and `llQiye` clicks stop at their null checks.
                authstate = resultBean.dataobject.authstate;
                authstate1 = resultBean.dataobject.authstate1;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registrations in `initView`, so the event center holds no reference
        // to a destroyed fragment.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
    }

    /**
     * Runs when code 1004 is granted, and is also called directly below API 23. It dials the
     * `phone` cached by `getaboutus`.
     */
    @PermissionGrant(1004)
    public void pmsLocationSuccess() {
        TellUtil.tell(getContext(), phone);
    }

    /**
     * Runs when the `CALL_PHONE` request with code 1004 is denied. It only shows a toast asking
     * for the phone permission.
     */
    @PermissionDenied(1004)
    public void pmsLocationError() {
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions matches the request code against this fragment's generated proxy. Code 1004
        // then becomes a call to `pmsLocationSuccess` or `pmsLocationError`.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_EDITINFO:
                // The uid is reread from shared preferences, with "" when it is absent. The new
                // value is used by the two requests on the next `onResume`.
                userId = SharePrefUtil.getString(getContext(), "uid", "");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class supplies the root view, and every `@BindView` field is filled from it
        // here. Any use of those fields before this point sees null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views after the view hierarchy is torn down. A network answer
        // that arrives later must check `getView()` before touching them.
        unbinder.unbind();
    }
}
