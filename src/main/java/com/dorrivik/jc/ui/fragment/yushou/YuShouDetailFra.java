/*
 * Shows one product's detail page and lets the user buy a chosen spec, claim coupons, toggle the
 * collected state and share. Setting up the view starts three requests at once: product detail,
 * the paged evaluation list and the size and color list. When the detail request succeeds, its
 * handler fills the header, banner and web description and then requests the SKU data. The SKU
 * response builds `param`, the model the spec dialog needs. Before that, the spec and buy buttons
 * do nothing, and a confirmed purchase is passed to `ConfirmYsOrderFra`. Network callbacks run
 * after the view may be gone, so several of them return early when `getView()` is null.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;
import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.EvaluateAdapter;
import com.dorrivik.jc.adapter.PopupCouponAdapter;
import com.dorrivik.jc.adapter.SkuAdapter;
import com.dorrivik.jc.bean.BannerBean;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.Param;
import com.dorrivik.jc.bean.ProductDetailBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.bean.SkuBean;
import com.dorrivik.jc.bean.SkusBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.dialog.ShareFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.utils.PicassoUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.view.ChoiceParameterDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as both the click listener for the bottom bar and spec row and as the provider of the title
 * bar's right image. `NaviActivity` calls `rightImg` and `onRightClicked` for the share button.
 */
public class YuShouDetailFra extends TitleFragment implements NaviActivity.NaviRigthImageListener, View.OnClickListener {
    Unbinder unbinder;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;

    /**
     * Evaluation paging state. `page` is the page requested next or last, starting at 1.
     * `totalPage` comes from the server and caps load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Preview entries for images only, never the video. Banner clicks pass this list to
     * `ImagePreviewActivity`, so its indexes are offset from banner positions when a video leads.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * One parsed `SkuBean` list per SKU from the spec response. It is rebuilt on each response and
     * used only to collect the values shown under each spec name.
     */
    private List<List<SkuBean>> skuBeanslist = new ArrayList<List<SkuBean>>();
    /**
     * Rows for the spec list under the price. Both the spec response and the size/color response
     * append to it, so row order follows the order the two answers arrive.
     */
    private List<SkusBean> skusBeanList = new ArrayList<>();
    /**
     * Collected flag as the server last reported it, or as the last successful toggle set it. A
     * value of "0" means not collected, and it is passed to `addproductcoll` on each click.
     */
    private String iscoll = "0";
    private String productid;
    /**
     * URL of the first product image. It is used as the icon of the spec dialog and of the order
     * item.
     */
    private String productimages;
    private String productname;
    /**
     * Discount factor from the detail response, kept as a string. Values of 1 or more mean no
     * discount; smaller values scale every price.
     */
    private String zhekou;


    private EvaluateAdapter messageAdapter;
    /**
     * Evaluations shown in `recyclerView`. This same list object is held by `messageAdapter`, so
     * it is changed in place and never replaced.
     */
    private ArrayList<DataListBean> listBeans;
    List<Param.SkuBean> skuBeans = new ArrayList<>();
    List<Param.SpecBean> specBeans = new ArrayList<>();
    /**
     * Built only in the spec response handler. While it is null, `skuNameDialog` does nothing, so
     * the buy and spec buttons have no effect until the specs have loaded.
     */
    private Param param = null;
    @BindView(R.id.tvSalenum)
    TextView tvSalenum;
    @BindView(R.id.tvSkunum)
    TextView tvSkunum;
    @BindView(R.id.tvIntegrals)
    TextView tvIntegrals;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rySku)
    RecyclerView rySku;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.imEnshrine)
    ImageView imEnshrine;
    @BindView(R.id.tvEnshrine)
    TextView tvEnshrine;
    @BindView(R.id.llEnshrine)
    LinearLayout llEnshrine;
    @BindView(R.id.llService)
    LinearLayout llService;
    @BindView(R.id.llBuy)
    LinearLayout llBuy;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvhuodong)
    TextView tvhuodong;
    @BindView(R.id.rlSku)
    RelativeLayout rlSku;
    @BindView(R.id.tvFuhao)
    TextView tvFuhao;
    /**
     * Detail payload that the buy flow reads for `djPrice` and `endtime`. It is set before the
     * spec request starts, so it is never null while `param` exists.
     */
    ResultBean.Dataobject detailBean;
    @BindView(R.id.tvDjPrice)
    TextView tvDjPrice;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    private ChoiceParameterDialog choiceParameterDialog;
    private int amountv = 1;  //商品数量

    /**
     * Color entries from the size/color response. It is cleared and refilled on each answer.
     */
    private List<ResultBean.ColorList> skulist = new ArrayList<>();
    @BindView(R.id.tvLingquan)
    TextView tvLingquan;
    /**
     * The coupon popup and its animated content panel. Both are created anew by `buildCouponPopup`
     * each time coupons are fetched.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_sell;
    /**
     * Holds the single item handed to the order page. It is cleared before each purchase, so it
     * never carries an item from an earlier purchase.
     */
    private List<DataListBean> listDataBeans = new ArrayList<>();
    /**
     * Player of the page the banner bound most recently. Each `bindView` call overwrites it.
     */
    private JzvdStd mNiceVideoPlayer;

    /**
     * Banner pages in display order. If the product has a video, it is the first entry, followed
     * by one entry per product image.
     */
    List<BannerBean> bannerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN keeps the soft keyboard from resizing this window.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_detail_ys, container, false);
        // Binding has to happen before `initView`, because `initView` uses the bound views at
        // once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // The arguments must carry "productid". Every request on this page sends it.
        productid = getArguments().getString("productid");
        listBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        messageAdapter = new EvaluateAdapter(getContext(), listBeans);
        recyclerView.setAdapter(messageAdapter);
        // Tapping an evaluation's image opens the viewer on that evaluation's images. It starts at
        // the tapped index, and a fresh detached ImageView serves as the source view.
        messageAdapter.setOnItemClickListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {

            }

            @Override
            public void Onchakandatu(int firstPosition, int position) {
                showImage(new ImageView(mContext), position, listBeans.get(firstPosition).images);

            }
        });
        // The spec rows sit inside the page's scrolling content, so nested scrolling is turned off
        // and the outer layout scrolls.
        rySku.setNestedScrollingEnabled(false);
        rySku.setLayoutManager(new LinearLayoutManager(getContext()));
        skuAdapter = new SkuAdapter(getContext(), skusBeanList);
        rySku.setAdapter(skuAdapter);
        // Any spec row opens the same spec dialog, whichever row is tapped.
        skuAdapter.setOnItemClickListener(new SkuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                skuNameDialog();
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At the last known page, the footer is marked as having no more data and no
                // request is sent. For example, with totalPage 3 and page 3, nothing is sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getproductevaluatelist();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1. The success handler then clears the old list
                // before adding the new page.
                page = 1;
                getproductevaluatelist();
                refreshLayout.setNoMoreData(false);
            }
        });
        llEnshrine.setOnClickListener(this);
        llService.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        rlSku.setOnClickListener(this);
        tvLingquan.setOnClickListener(this);
        // The three requests run independently. `productdetail` also starts the spec request once
        // it succeeds, so `param` is ready only after two round trips.
        productdetail();
        getproductevaluatelist();
        productsizelist();
        WindowManager wm = act.getWindowManager();

        // Sets the banner height to the screen width, which makes the banner square. For a 1080 px
        // wide screen, the banner is 1080 px tall.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        RelativeLayout.LayoutParams linearParams =
                (RelativeLayout.LayoutParams) banner.getLayoutParams(); //取轮播图当前的布局参数

        linearParams.height = width;// 轮播图高度设为屏幕宽度
        banner.setLayoutParams(linearParams);
    }

    @Override
    public void onClick(View v) {
        // Only the customer-service case puts anything into this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvLingquan://领取优惠卷
                getProductCoupon();
                break;
            case R.id.llEnshrine://收藏
                // Passes the current collected flag, which the success handler uses to decide the
                // new state.
                addproductcoll(iscoll);
                break;
            case R.id.llService://在线客服
                bundle.putString("title", "在线客服");
                bundle.putString("url", "http://w10.ttkefu.com/k/linkurl/?t=TTKEFU_LINK_ID");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
            // Falls through, so the spec row and the buy button open the same dialog.
            case R.id.rlSku://选择规格
            case R.id.llBuy://立即购买
                skuNameDialog();
                break;
        }
    }

    //商品领取优惠卷
    private void getProductCoupon() {
        // Sends the user and product ids. The response's `dataList` holds the coupons this product
        // offers.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pid", productid);
        // Failures and errors are ignored, so nothing is shown when the request fails.
        mOkHttpHelper.post_json(getContext(), Url.getProductCoupon, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the page was left before the answer came
                // dataList must not be null here. An empty list only shows a toast. Otherwise a
                // new popup is built by buildCouponPopup() before it is animated and shown, and
                // ll_sell is only assigned inside buildCouponPopup().
                if (resultBean.dataList.size() != 0) {
                    buildCouponPopup(resultBean.dataList);
                    ll_sell.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_translate_in));
                    popupWindow.showAtLocation(getView(), Gravity.TOP, 0, 10);
                } else {
                    ToastUtil.show("暂无可领优惠券");
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void lighton() {
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        params.alpha = 1f;
        act.getWindow().setAttributes(params);
    }

    /**
     * 选规格dialog
     */
    private void skuNameDialog() {
        // No dialog opens until the spec response has built `param`.
        if (param != null) {
            // A new dialog is built on each open, so earlier choices are not kept.
            choiceParameterDialog = new ChoiceParameterDialog(getActivity(), param, 1);
            choiceParameterDialog.setSelectedListener(new ChoiceParameterDialog.SelectedListener() {
                @Override
                public void onComfirm(int count, String skuid, String name, String practical, String spec, String type) {
                    // Only type "2" is acted on here; it builds an order item and opens the order
                    // page. Any other type the dialog reports does nothing in this fragment.
                    switch (type) {
                        case "2": //立即购买
                            listDataBeans.clear();
                            DataListBean dataListBean = new DataListBean();
                            dataListBean.nowprice = practical;
                            dataListBean.productname = name;
                            dataListBean.productimage = productimages;
                            dataListBean.amounts = count + "";
                            dataListBean.skuname = spec;
                            dataListBean.skuid = skuid;
                            dataListBean.productid = productid;
                            // `detailBean` is guaranteed to be set here because `param`, which
                            // this dialog needs, is built only after the detail response set it.
                            dataListBean.djPrice = detailBean.djPrice;
                            dataListBean.endtime = detailBean.endtime;
                            listDataBeans.add(dataListBean);
                            Bundle bundle = new Bundle();
                            // `listDataBeans` is an ArrayList, which implements Serializable, so
                            // the cast holds and the list travels in the Bundle.
                            bundle.putSerializable("bean", (Serializable) listDataBeans);
                            ActivitySwitcher.startFragment(getActivity(), ConfirmYsOrderFra.class,
                                    bundle);
                            break;
                    }

                }

                @Override
                public void onSlectedChanged(boolean allSelected, String param) {

                }

                @Override
                public void ondatu(String icon) {

                }
            });
            choiceParameterDialog.show();
        }
    }

    public void buildCouponPopup(List<DataListBean> dataListBeans) {
        // A fresh popup and content view are created on every call. `ll_sell` therefore always
        // refers to the panel of the popup that is currently shown.
        popupWindow = new PopupWindow(getContext());
        View view = getLayoutInflater().inflate(R.layout.popup_image, null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        ll_sell = view.findViewById(R.id.ll_sell);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(manager);
        PopupCouponAdapter popupCouponAdapter = new PopupCouponAdapter(getContext(), dataListBeans);
        recyclerView.setAdapter(popupCouponAdapter);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("领取优惠券");

        popupCouponAdapter.setOnItemClickListener(new PopupCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // A coupon whose `have` is empty or "0" is claimed and removed from the list. Any
                // other value leaves the list as it is.
                if (StringUtil.isEmpty(dataListBeans.get(firstPosition).have)) {
                    // Passes the count that will remain after this removal. For example, with one
                    // coupon left the count is 0, and the success handler then closes the popup.
                    addmynotreceivecoupon(dataListBeans.get(firstPosition).couponid, (dataListBeans.size() - 1));
                    dataListBeans.remove(firstPosition);
                } else if (dataListBeans.get(firstPosition).have.equals("0")) {
                    addmynotreceivecoupon(dataListBeans.get(firstPosition).couponid, (dataListBeans.size() - 1));
                    dataListBeans.remove(firstPosition);
                }
                popupCouponAdapter.notifyDataSetChanged();
            }
        });

        // Tapping the panel closes the popup and stops its entry animation.
        ll_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });
    }

    //添加我未领取的优惠券
    private void addmynotreceivecoupon(String couponid, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("couponid", couponid);
        mOkHttpHelper.post_json(getContext(), Url.addmynotreceivecoupon, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                // Closes the popup only when the claimed coupon was the last one listed. The toast
                // with the server note is shown in every case.
                if (size == 0) {
                    popupWindow.dismiss();
                    ll_sell.clearAnimation();
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //商品详情
    private void productdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        // The `mContext` passed to SpotsCallBack goes with this request. Only success and error
        // are handled here.
        mOkHttpHelper.post_json(getContext(), Url.productdetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the page was left before the answer came
                // The detail payload is stored before the spec request starts, because the buy
                // flow reads it later.
                detailBean = resultBean.dataobject;

                tvName.setText(resultBean.dataobject.productname);
                tvhuodong.setText(resultBean.dataobject.descs);
                // Throws if `productimages` is null or empty. In that case, the rest of this
                // handler, including the spec request, is skipped.
                productimages = resultBean.dataobject.productimages.get(0);
                productname = resultBean.dataobject.productname;
                tvSalenum.setText("已售：" + resultBean.dataobject.salenum);
                tvSkunum.setText("库存量：" + resultBean.dataobject.stocks);
                tvIntegrals.setText("赠送积分：" + resultBean.dataobject.integrals);
                tvDjPrice.setText("定金¥" + resultBean.dataobject.djPrice);
                tvStartTime.setText("1.付定金  " + resultBean.dataobject.endtime + " 截止：");//开始时间
                tvEndTime.setText("2.付尾款  " + resultBean.dataobject.endtime + " 开始");//结束时间
                setGoodsData(resultBean);
                webSetting(resultBean.dataobject.url);
                zhekou = resultBean.dataobject.zhekou;

                // A factor of 1 or more shows `oldprice` struck through and `nowprice` as the
                // price. Below 1, `nowprice` is struck through and the price is `nowprice` times
                // the factor, rounded half up to 2 places. For example, 19.99 × 0.85 = 16.9915,
                // which shows as 16.99. `parseDouble` throws on a non-numeric value.
                if (Double.parseDouble(resultBean.dataobject.zhekou) >= 1) {
                    tvOldPrice.setText("¥" + resultBean.dataobject.oldprice);
                    tvPrice.setText(resultBean.dataobject.nowprice + "/" + resultBean.dataobject.productunits);
                } else {
                    tvOldPrice.setText("¥" + resultBean.dataobject.nowprice);
                    BigDecimal bigDecimal1 = new BigDecimal(resultBean.dataobject.nowprice);
                    BigDecimal bigDecimal2 = new BigDecimal(resultBean.dataobject.zhekou);
                    BigDecimal multiply = bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvPrice.setText(multiply.toString() + "/" + resultBean.dataobject.productunits);
                }
                // Replaces the paint flags, so the old price is drawn anti-aliased and struck
                // through.
                tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // The icon and label follow the server value. An `iscoll` of "0" shows the
                // not-collected state; any other value shows collected.
                iscoll = resultBean.dataobject.iscoll;
                if (resultBean.dataobject.iscoll.equals("0")) {
                    imEnshrine.setImageResource(R.mipmap.shoucang);
                    tvEnshrine.setText("收藏");
                } else {
                    imEnshrine.setImageResource(R.mipmap.yishoucang);
                    tvEnshrine.setText("已收藏");
                }

                //商品规格
                productskudetail(resultBean.dataobject.type, resultBean.dataobject.zhekou);

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //商品评价
    private void getproductevaluatelist() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        // Sends the current value of `page`, which the paging handlers update before calling.
        params.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.getproductevaluatelist, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the page was left before the answer came
                // `totalPage` is updated only when the response carries it; otherwise the previous
                // value is kept.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                smart.finishLoadMore();
                smart.finishRefresh();
                // Page 1 replaces the list, so a refresh does not stack onto the old evaluations.
                if (page == 1) {
                    listBeans.clear();
                    messageAdapter.notifyDataSetChanged();
                }
                // Later pages are appended. A response with a null `dataList` just ends the
                // loading spinners.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (getView() == null) return;
                // A failed load-more asks for the same page again next time.
                if (page > 1) page--;
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }

    private SkuAdapter skuAdapter;

    //商品规格
    private void productskudetail(String type, String zhekou) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.productskudetail, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Type "2" skips building the spec rows under the price. The `param` model below
                // is built for every type.
                if (!type.equals("2")) {
                    skuBeanslist.clear();
                    for (int i = 0; i < resultBean.skuList.size(); i++) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SkuBean>>() {
                        }.getType();
                        // Each SKU's `content` is a JSON array of id/value pairs, one pair per
                        // spec of that SKU.
                        List<SkuBean> list = gson.fromJson(resultBean.skuList.get(i).content, type);
                        skuBeanslist.add(list);
                    }
                    Log.e("TAG", "onSuccess: " + skuBeanslist.size());

                    for (int i = 0; i < resultBean.skuNameList.size(); i++) {
                        SkusBean skusBean = new SkusBean();
                        skusBean.skuname = resultBean.skuNameList.get(i).skuname;
                        // Collects, from every SKU, the values whose id equals this spec name's
                        // id. For example, with SKUs [Red,S] and [Red,M], the size spec gathers S,
                        // M and the color spec gathers Red, Red.
                        for (int j = 0; j < skuBeanslist.size(); j++) {
                            for (int k = 0; k < skuBeanslist.get(j).size(); k++) {
                                if (resultBean.skuNameList.get(i).skunameid.equals(skuBeanslist.get(j).get(k).id)) {
                                    skusBean.namelist.add(skuBeanslist.get(j).get(k).value);
                                }
                            }
                        }
                        // 去除重复数据
                        Set<String> hashSet = new HashSet<String>(skusBean.namelist);
                        skusBean.namelist.clear();
                        skusBean.namelist.addAll(hashSet);
                        // Rows are appended without clearing `skusBeanList` first.
                        skusBeanList.add(skusBean);

                    }

                    skuAdapter.notifyDataSetChanged();
                }
                ProductDetailBean.SkuListBean skuListBean;
                Param.SpecBean specBean0 = new Param.SpecBean();
                Param.SpecBean specBean1 = new Param.SpecBean();
                Param.SpecBean specBean2 = new Param.SpecBean();
                ProductDetailBean productDetailBean = new ProductDetailBean();
                // Throws if `skuNameList` is empty, which ends the handler before `param` is set.
                // Up to three spec names are read from it.
                productDetailBean.setSname(resultBean.skuNameList.get(0).skuname);
                if (resultBean.skuNameList.size() > 1) {
                    productDetailBean.setSname2(resultBean.skuNameList.get(1).skuname);
                }
                if (resultBean.skuNameList.size() > 2) {
                    productDetailBean.setSname3(resultBean.skuNameList.get(2).skuname);
                }
                // The second and third spec objects get a name only when a matching spec name
                // exists. Spec groups are added below only if they have a name.
                specBean0.setSpecName(productDetailBean.getSname());
                if (!StringUtil.isEmpty(productDetailBean.getSname2())) {
                    specBean1.setSpecName(productDetailBean.getSname2());
                }
                if (!StringUtil.isEmpty(productDetailBean.getSname3())) {
                    specBean2.setSpecName(productDetailBean.getSname3());
                }

                List<ProductDetailBean.SkuListBean> skuList = new ArrayList<>();
                for (int i = 0; i < resultBean.skuList.size(); i++) {
                    skuListBean = new ProductDetailBean.SkuListBean();
                    skuListBean.setSkuId(resultBean.skuList.get(i).skuid);
                    // Each SKU's price is scaled the same way as the header price, while its
                    // original price is kept as the old price. For example, 50 × 0.9 gives 45.00,
                    // with 50 kept as the old price.
                    if (Double.parseDouble(zhekou) >= 1) {
                        skuListBean.setSkuPrice(resultBean.skuList.get(i).price);// 价格
                        skuListBean.setOlderPrice(resultBean.skuList.get(i).price);
                    } else {
                        BigDecimal bigDecimal1 = new BigDecimal(resultBean.skuList.get(i).price);
                        BigDecimal bigDecimal2 = new BigDecimal(zhekou);
                        BigDecimal multiply = bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);

                        skuListBean.setSkuPrice(multiply.toString());// 价格
                        skuListBean.setOlderPrice(resultBean.skuList.get(i).price);
                    }
                    skuListBean.setSkuStock(resultBean.skuList.get(i).stock);
                    skuListBean.setImage(resultBean.skuList.get(i).image);

                    Gson gson = new Gson();
                    // Parses the same `content` again, this time element by element, to read the
                    // spec values in their stored order.
                    JsonArray asJsonArray = new JsonParser().parse(resultBean.skuList.get(i).content).getAsJsonArray();
                    ArrayList<SkuBean> skuNames = new ArrayList<>();
                    for (JsonElement jsonElement : asJsonArray) {
                        skuNames.add(gson.fromJson(jsonElement, SkuBean.class));
                    }
                    // Values map by position to the first, second and third spec name. Only arrays
                    // of 1 to 3 entries set names; any other size leaves them all null.
                    if (skuNames.size() == 1) {
                        skuListBean.setSkuName(skuNames.get(0).value);
                    } else if (skuNames.size() == 2) {
                        skuListBean.setSkuName(skuNames.get(0).value);
                        skuListBean.setSkuName2(skuNames.get(1).value);
                    } else if (skuNames.size() == 3) {
                        skuListBean.setSkuName(skuNames.get(0).value);
                        skuListBean.setSkuName2(skuNames.get(1).value);
                        skuListBean.setSkuName3(skuNames.get(2).value);
                    }

                    skuList.add(skuListBean);
                }

                productDetailBean.setSkuList(skuList);

                // `param` and its lists are rebuilt from scratch, so a repeated response replaces
                // the dialog model rather than adding to it.
                param = new Param();
                specBeans = new ArrayList<>();
                skuBeans = new ArrayList<>();
                List<String> specList0 = new ArrayList<>();
                List<String> specList1 = new ArrayList<>();
                List<String> specList2 = new ArrayList<>();
                // Each spec list gathers distinct values in the order first seen. For example,
                // [Red,S], [Red,M], [Blue,S] give [Red,Blue] and [S,M].
                for (int j = 0; j < skuList.size(); j++) {
                    if (!specList0.contains(skuList.get(j).getSkuName())) {
                        specList0.add(skuList.get(j).getSkuName());
                    }
                    if (!StringUtil.isEmpty(skuList.get(j).getSkuName2())) {
                        if (!specList1.contains(skuList.get(j).getSkuName2())) {
                            specList1.add(skuList.get(j).getSkuName2());
                        }
                    }
                    if (!StringUtil.isEmpty(skuList.get(j).getSkuName3())) {
                        if (!specList2.contains(skuList.get(j).getSkuName3())) {
                            specList2.add(skuList.get(j).getSkuName3());
                        }
                    }

                    // Always holds three entries, one per spec position, and may include nulls
                    // when the product has fewer specs.
                    List<String> specKeys = new ArrayList<>();
                    specKeys.add(skuList.get(j).getSkuName());
                    specKeys.add(skuList.get(j).getSkuName2());
                    specKeys.add(skuList.get(j).getSkuName3());

                    // The stock string must parse as an int, or this handler throws and `param`
                    // stays as it was before.
                    Param.SkuBean skuBean = new Param.SkuBean(
                            Integer.parseInt(skuList.get(j).getSkuStock()),
                            skuList.get(j).getSkuPrice(),
                            skuList.get(j).getOlderPrice(),
                            skuList.get(j).getSkuId(),
                            specKeys,
                            skuList.get(j).getImage()
                    );

                    skuBeans.add(skuBean);
                }
                specBean0.setSpecValue(specList0);
                specBean1.setSpecValue(specList1);
                specBean2.setSpecValue(specList2);
                specBeans.add(specBean0);
                // Groups without a name are left out, so the dialog gets only as many spec groups
                // as the product has spec names.
                if (!StringUtil.isEmpty(specBean1.getSpecName())) {
                    specBeans.add(specBean1);
                }
                if (!StringUtil.isEmpty(specBean2.getSpecName())) {
                    specBeans.add(specBean2);
                }
                param.setSpec(specBeans);
                param.setSku(skuBeans);
                param.setIcon(productimages);
                param.setName(productname);
                param.setProduttype("4");
                // The dialog's starting price comes from the first SKU, scaled by the factor the
                // same way as the per-SKU prices.
                if (Double.parseDouble(zhekou) >= 1) {
                    param.setPrice(resultBean.skuList.get(0).price);
                    param.setOldprice(resultBean.skuList.get(0).price);
                } else {
                    BigDecimal bigDecimal1 = new BigDecimal(resultBean.skuList.get(0).price);
                    BigDecimal bigDecimal2 = new BigDecimal(zhekou);
                    BigDecimal multiply = bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);
                    param.setPrice(multiply.toString());
                    param.setOldprice(resultBean.skuList.get(0).price);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //商品收藏
    private void addproductcoll(String iscoll) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.addproductcoll, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the page was left before the answer came
                // The UI flips relative to the flag sent with the request. "0" becomes collected,
                // and any other value becomes not collected.
                if (iscoll.equals("0")) {
                    imEnshrine.setImageResource(R.mipmap.yishoucang);
                    tvEnshrine.setText("已收藏");
                } else {
                    imEnshrine.setImageResource(R.mipmap.shoucang);
                    tvEnshrine.setText("收藏");
                }
                // 记录切换后的收藏状态，供下次点击使用
                YuShouDetailFra.this.iscoll = iscoll.equals("0") ? "1" : "0";
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //尺寸表
    private void productsizelist() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.productsizelist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // `changguiList` and `skulist` are replaced with this response's data. The
                // response's `dataList` and `colorList` must be non-null, because `addAll(null)`
                // throws.
                changguiList.clear();
                changguiList.addAll(resultBean.dataList);

                skulist.clear();
                skulist.addAll(resultBean.colorList);
                // Builds one spec row from every color entry, in server order and without removing
                // duplicates.
                SkusBean skusBean = new SkusBean();
                skusBean.skuname = "颜色";
                skusBean.namelist.clear();
                for (int i = 0; i < resultBean.colorList.size(); i++) {
                    skusBean.namelist.add(resultBean.colorList.get(i).colors);
                }

                // Appended to the same rows the spec response fills, so this row's place depends
                // on which answer comes first.
                skusBeanList.add(skusBean);
                skuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private List<DataListBean> changguiList = new ArrayList<>();

    /**
     * 设置商品视图
     *
     * @param resultBean
     */
    private void setGoodsData(final ResultBean resultBean) {
        // The preview list is rebuilt here, so it lines up with the image pages about to be added.
        imageInfo.clear();
        // A video becomes the first banner page. Its URL is also set as the page URL, which loads
        // the page's image and the player poster from it.
        if (!StringUtil.isEmpty(resultBean.dataobject.productvideos)) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setVideoUrl(resultBean.dataobject.productvideos);
            bannerBean.setUrl(resultBean.dataobject.productvideos);
            bannerList.add(bannerBean);
        }
        if (resultBean.dataobject.productimages != null) {
            for (int i = 0; i < resultBean.dataobject.productimages.size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setUrl(resultBean.dataobject.productimages.get(i));
                ImageInfo imageSize = new ImageInfo();
                imageSize.setThumbnailUrl(resultBean.dataobject.productimages.get(i));
                imageSize.setBigImageUrl(resultBean.dataobject.productimages.get(i));
                imageInfo.add(imageSize);
                bannerList.add(bannerBean);
            }
        }
        // The banner inflates one page layout per entry. Each layout holds both an image and a
        // video player, and `bindView` chooses which one shows.
        banner.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup parent, int viewType) {
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page_commodity, null);
            }
        }).bindView(new BindViewCallBack<View, BannerBean>() {
            @Override
            public void bindView(View view, BannerBean data, int position) {
                ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
                // Every bound page overwrites this field, so after binding it points at the player
                // of whichever page was bound last.
                mNiceVideoPlayer = (JzvdStd) view.findViewById(R.id.videoPlayer);
                PicassoUtil.setImag(getContext(), data.getUrl(), iv_pic);

                // A page with a video URL gets the player set up, a poster loaded with Glide and
                // the fullscreen button hidden. Image pages hide the player and show only the
                // picture.
                if (!StringUtil.isEmpty(data.getVideoUrl())) {
                    mNiceVideoPlayer.setUp(data.getVideoUrl(), null);
                    TxVideoPlayerController controller = new TxVideoPlayerController(getContext());
                    controller.setTitle("");
                    PicassoUtil.setImag(getContext(), data.getUrl(), controller.imageView());
                    Glide.with(getContext()).load(data.getUrl()).into(mNiceVideoPlayer.posterImageView);
                    mNiceVideoPlayer.fullscreenButton.setVisibility(View.GONE);
                } else {
                    mNiceVideoPlayer.setVisibility(View.GONE);
                }

            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, BannerBean>() {

            @Override
            public void onClickBanner(View view, BannerBean data, int position) {
                // 跳转到图片预览页面
                Intent intent = new Intent(getContext(), ImagePreviewActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                // When a video leads the banner, banner positions are one ahead of `imageInfo`
                // indexes. For example, with a video and three images, banner position 2 opens
                // preview item 1.
                if (!StringUtil.isEmpty(resultBean.dataobject.productvideos)) {
                    bundle.putInt("CURRENT_ITEM", position - 1);
                } else {
                    bundle.putInt("CURRENT_ITEM", position);
                }
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                // Passing 0 and 0 turns off the switch animation into the preview screen.
                getActivity().overridePendingTransition(0, 0);
            }
        })
                .execute(bannerList);

        // Reacts on every scroll callback, not only on page selection, so playback is paused as
        // soon as the banner moves off the first page.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    StringUtil.isEmpty(bannerList.get(position).getVideoUrl());
                } else {
                    // Off the first page, which carries the video when there is one, the current
                    // playback pauses through JzvdStd.
                    if (!StringUtil.isEmpty(bannerList.get(0).getVideoUrl())) {
                        JzvdStd.goOnPlayOnPause();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void webSetting(String url) {
        // Loads the product's web description. The settings below are applied to this same
        // WebView.
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许加载javascript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setBuiltInZoomControls(true); // 使用内置的缩放机制
        settings.setSupportZoom(false); // 不支持缩放
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int mDensity = mDisplayMetrics.densityDpi;
        // Picks the default zoom from the screen density. High, extra-high and TV density use FAR,
        // low density uses CLOSE, and medium and all other densities use MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // Both overrides only call the default behavior, so links keep loading inside this
        // WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {//重写访问web
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Copies the string URLs into a List of Object, the type the XPopup image viewer accepts. The
     * viewer opens at `position`, and the same source view is reported back for every page.
     */
    private void showImage(final ImageView iv, int position, List<String> list) {
        List<Object> images = new ArrayList<>();
        images.clear();
        images.addAll(list);
        new XPopup.Builder(mContext).
                asImageViewer(iv, position, images, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView,
                                                int position) {
                        popupView.updateSrcView(iv);
                    }
                }, new ImageLoader()).
                show();
    }

    @Override
    public String getTitleName() {
        return "商品详情";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound views are released. Callbacks that arrive later find getView()
        // null and return.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by JzvdStd when the fragment is destroyed, so a video cannot
        // keep playing after the page is gone.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public int rightImg() {
        return R.mipmap.fenxiang;
    }

    @Override
    public void onRightClicked(View v) {
        // Sets the shared static share fields before showing the share dialog: the product name,
        // the first banner URL, a fixed description and a product link.
        AppConsts.SHAREDES = tvName.getText().toString();
        // Throws if the banner has no pages. When a video leads, this picks the video URL as the
        // cover.
        AppConsts.FENGMIAN = bannerList.get(0).getUrl();
        AppConsts.miaoshu = "您的好友邀请您下载优选商城";
        AppConsts.SHAREURL = "http://m.shop.example/h55/?productId=" + productid;
        new ShareFra().show(getFragmentManager(), "Menu");
    }

    /**
     * Image loader for the XPopup viewer, backed by Glide.
     */
    class ImageLoader implements XPopupImageLoader {


        @Override
        public void loadImage(int position, Object url, ImageView imageView) {
            // Loads at the original image size and shows the logo placeholder until the image
            // arrives.
            Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(R.mipmap.logo)
                    .override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            try {
                // Blocks until Glide has downloaded the file. Any failure is printed and the
                // method returns null.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


    }


}
