/*
 * Builds a home screen fragment with a two-page banner of category shortcuts, a horizontal product
 * list, configurable tiles and a tab strip whose pages come from the server. initView registers
 * with EventBus and then starts several POST requests through mOkHttpHelper. Each callback fills
 * its own part of the layout when the answer arrives, and most of them return early if the
 * fragment's view is already gone. A coupon popup is built and shown only when a uid is stored in
 * shared preferences and the server returns a non-empty coupon list. The city label starts from
 * AppConsts.city and is later replaced by location events or by AppConsts.addsite when SiteFra
 * returns request 222.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.HomeClassifyAdapter;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.adapter.PopupCouponAdapter;
import com.dorrivik.jc.adapter.YscpHomeAdapter;
import com.dorrivik.jc.bean.BannerBean;
import com.dorrivik.jc.bean.ClassifyItemBean;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.fra.MessageFra;
import com.dorrivik.jc.ui.fragment.fra.SearchFra;
import com.dorrivik.jc.ui.fragment.fra.SiteFra;
import com.dorrivik.jc.ui.fragment.yushou.YuShouDetailFra;
import com.dorrivik.jc.ui.fragment.yushou.YuShouListFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.AnLiFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.GbjNewFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.MfsjFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.QwdzFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.ShoppingFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.SjsFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.ZgrFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.ZxbkFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.ZxsgFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.event.LocationEvent;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mOkHttpHelper and userId are not declared in this class and are inherited from the superclass
 * chain. The class is its own click listener for the tiles, the search field and the message icon,
 * and onClick dispatches on view id.
 */
public class HomeNewFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTx1)
    TextView tvTx1;
    @BindView(R.id.ivImage1)
    ImageView ivImage1;
    @BindView(R.id.llGbj)
    LinearLayout llGbj;
    @BindView(R.id.tvTx2)
    TextView tvTx2;
    @BindView(R.id.ivImage2)
    ImageView ivImage2;
    @BindView(R.id.llGsq)
    LinearLayout llGsq;
    @BindView(R.id.tvTx3)
    TextView tvTx3;
    @BindView(R.id.ivImage3)
    ImageView ivImage3;
    @BindView(R.id.llGfx)
    LinearLayout llGfx;
    @BindView(R.id.tvMoreYs)
    TextView tvMoreYs;
    @BindView(R.id.flMore)
    FrameLayout flMore;
    @BindView(R.id.ivImage4)
    ImageView ivImage4;
    @BindView(R.id.rvYs)
    RecyclerView rvYs;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Both popupWindow and ll_sell are null until buildCouponPopup runs, and each call to it
     * replaces them. They stay set after the popup is dismissed.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_sell;
    /**
     * Holds one HomeClassifyListFra per server category. initMagicIndicator clears and refills it,
     * so the tab pages always match the latest category response.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_new;
    }

    @Override
    protected void initView() {
        // Registration comes first so that onEvent can receive LocationEvent from the start. It is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // initBanner also starts the coupon and index-settings requests and sets the city label,
        // so those requests begin before the category and member requests.
        initBanner();
        getIndexCategoryList();
        memberinfo();
        llGbj.setOnClickListener(this);
        llGsq.setOnClickListener(this);
        llGfx.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        tvMoreYs.setOnClickListener(this);
        flMore.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvYs.setLayoutManager(manager);

        // The adapter is given ysList itself, not a copy. getYSproductList therefore refills that
        // same list in place and only has to notify the adapter.
        ysAdapter = new YscpHomeAdapter(ysList);
        rvYs.setAdapter(ysAdapter);
        ysAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle b = new Bundle();
                // The position indexes ysList directly, which works because the adapter displays
                // that same list.
                b.putString("productid", ysList.get(position).productid);
                ActivitySwitcher.startFragment(HomeNewFra.this.getActivity(), YuShouDetailFra.class, b);
            }
        });

        // This request is sent only after ysAdapter exists, because its success callback calls
        // notifyDataSetChanged on the adapter.
        getYSproductList();
    }

    /**
     * 首页Banner
     */
    List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Must be mutated in place and never reassigned, since ysAdapter keeps a reference to this
     * exact list.
     */
    List<DataListBean> ysList = new ArrayList<>();
    YscpHomeAdapter ysAdapter;

    /**
     * Builds eight shortcuts as two BannerBean pages of four, and each page is shown as a
     * four-column grid so that one page is a single row. It then starts the coupon request when a
     * uid is stored, requests the tile settings, and sets up the city label.
     */
    private void initBanner() {
        List<ClassifyItemBean> list = new ArrayList<>();
        BannerBean bannerBean = new BannerBean();
        // The label strings are also the keys that doEvent switches on, so changing a label here
        // needs the same change to its case in doEvent.
        list.add(new ClassifyItemBean(R.mipmap.ic_mfsj, "免费设计"));
        list.add(new ClassifyItemBean(R.mipmap.ic_shangcheng, "商城"));
        list.add(new ClassifyItemBean(R.mipmap.ic_zsjs, "找设计师"));
        list.add(new ClassifyItemBean(R.mipmap.ic_zgr, "找工人"));
        bannerBean.classifyList = list;
        bannerList.add(bannerBean);

        List<ClassifyItemBean> list1 = new ArrayList<>();
        BannerBean bannerBean1 = new BannerBean();
        list1.add(new ClassifyItemBean(R.mipmap.ic_qwdz, "全屋定制"));
        list1.add(new ClassifyItemBean(R.mipmap.ic_zxbk, "装修百科"));
        list1.add(new ClassifyItemBean(R.mipmap.ic_zxsg, "装修施工"));
        list1.add(new ClassifyItemBean(R.mipmap.ic_kal, "看案例"));
        bannerBean1.classifyList = list1;
        bannerList.add(bannerBean1);

        // Each banner page is inflated from custom_banner_page_home. bindView then gives the page
        // its own grid adapter over that page's classifyList, and execute hands over the two
        // pages.
        banner.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup parent, int viewType) {
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page_home, null);
            }
        }).bindView(new BindViewCallBack<View, BannerBean>() {
            @Override
            public void bindView(View view, final BannerBean data, int position) {
                RecyclerView rvClassify = view.findViewById(R.id.rvClassify);
                HomeClassifyAdapter adapter = new HomeClassifyAdapter(getContext(), data.classifyList);
                adapter.setOnItemClickListener(new HomeClassifyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int position) {
                        doEvent(data.classifyList.get(position).name);
                    }
                });

                rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 4));
                rvClassify.setAdapter(adapter);
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, BannerBean>() {
            // Clicks on the page itself are ignored, because navigation happens through the grid
            // items.
            @Override
            public void onClickBanner(View view, final BannerBean data, int position) {
            }
        }).execute(bannerList);

        //优惠券
        if (!StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", null))) {
            getnotreceivecoupon();
        }
        getIndexSeting();

        tvCity.setText(AppConsts.city);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("site", tvCity.getText().toString());
                // The request code 222 must match the check in onActivityResult, or the new city
                // is never shown.
                ActivitySwitcher.startFrgForResult(getActivity(), SiteFra.class, b,222);
            }
        });

    }

    /**
     * Ignores resultCode and the returned Intent and reads AppConsts.addsite instead. If that
     * value is empty, the label keeps its previous text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222) {
            if (StringUtil.isNoEmpty(AppConsts.addsite)) {
                tvCity.setText(AppConsts.addsite);
            }
        }
    }

    /**
     * Asks only for the first page of products for AppConsts.addid. An empty or missing result
     * leaves the current list and adapter unchanged.
     */
    private void getYSproductList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("addid", AppConsts.addid);
        mOkHttpHelper.post_json(getContext(), Url.getYSproductList, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    ysList.clear();
                    ysList.addAll(resultBean.dataList);
                    ysAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取首页分类标签列表
     */
    private void getIndexCategoryList() {
        // The request sends no parameters. If the category list comes back empty, no tabs or pages
        // are built at all.
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getIndexCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the tabs closed before the answer came
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    initMagicIndicator(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * 获取用户信息，保存手机号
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
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the tabs closed before the answer came
                AppConsts.phone = resultBean.dataobject.phone;
                SharePrefUtil.saveString(getContext(), "phone", resultBean.dataobject.phone);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 首页四个按钮配置
     */
    private void getIndexSeting() {
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getIndexSeting, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the tabs closed before the answer came
                if (StringUtil.isNoEmpty(resultBean.image1)) {
                    GlideUtil.setImag(getContext(), resultBean.image1, ivImage1);
                }
                if (StringUtil.isNoEmpty(resultBean.image2)) {
                    GlideUtil.setImag(getContext(), resultBean.image2, ivImage2);
                }
                if (StringUtil.isNoEmpty(resultBean.image3)) {
                    GlideUtil.setImag(getContext(), resultBean.image3, ivImage3);
                }
                if (StringUtil.isNoEmpty(resultBean.image4)) {
                    GlideUtil.setImag(getContext(), resultBean.image4, ivImage4);
                }
                if (StringUtil.isNoEmpty(resultBean.tx1)) {
                    tvTx1.setText(resultBean.tx1);
                }
                if (StringUtil.isNoEmpty(resultBean.tx2)) {
                    tvTx2.setText(resultBean.tx2);
                }
                if (StringUtil.isNoEmpty(resultBean.tx3)) {
                    tvTx3.setText(resultBean.tx3);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取优惠券列表
     */
    private void getnotreceivecoupon() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getnotreceivecoupon, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the tabs closed before the answer came
                // buildCouponPopup must run before the animation and show calls, because it
                // creates popupWindow and ll_sell. Before the first call both fields are still null.
                if (resultBean.dataList.size() != 0) {
                    buildCouponPopup(resultBean.dataList);
                    ll_sell.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_translate_in));
                    // The popup is anchored to the fragment's root view at the top of the screen
                    // with a 10 pixel vertical offset.
                    popupWindow.showAtLocation(getView(), Gravity.TOP, 0, 10);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    //优惠券
    public void buildCouponPopup(List<DataListBean> dataListBeans) {
        popupWindow = new PopupWindow(getContext());
        View contentView = getLayoutInflater().inflate(R.layout.popup_image, null);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With clipping disabled, the window may extend beyond the screen bounds, for example over
        // the status bar.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);//设置响应点击事件(结合下面那条)
        popupWindow.setOutsideTouchable(true);//设置PopWindow是否响应事件外面的点击事件
        popupWindow.setContentView(contentView); // 设置显示的内容
        //自定义内容
        ll_sell = contentView.findViewById(R.id.ll_sell);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PopupCouponAdapter adapter = new PopupCouponAdapter(getContext(), dataListBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PopupCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The size is taken before the removal, so it is the count still left after this
                // claim. With three coupons, the first tap passes 2. When one coupon remains, the
                // tap passes 0, and the popup closes once the server answers.
                addmynotreceivecoupon(dataListBeans.get(position).couponid, dataListBeans.size() - 1);
                // The item is removed at once, without waiting for the claim response, and
                // notifying the adapter redraws the list that it shares.
                dataListBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Tapping ll_sell closes the popup. clearAnimation stops the entry animation started just
        // before the popup was shown.
        ll_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });

    }

    //领取优惠券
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
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                if (size == 0) {
                    popupWindow.dismiss();
                    ll_sell.clearAnimation();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Builds one page fragment per category and passes the category id under the key id. The pager
     * uses the child FragmentManager, so the pages are tied to this fragment. The title strip is
     * built from categoryName, and ViewPagerHelper keeps the strip and the pager selection in step
     * in both directions.
     */
    private void initMagicIndicator(final List<DataListBean> mDataList) {
        fragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            HomeClassifyListFra classifyListFragment = new HomeClassifyListFra();
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataList.get(i).id);
            classifyListFragment.setArguments(bundle);
            fragments.add(classifyListFragment);
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        myPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(myPagerAdapter);

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // When the strip scrolls, it places the selected title at 65 percent of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).categoryName);
                simplePagerTitleView.setNormalColor(Color.parseColor("#686868"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#232323"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line the fixed 11dp width instead of the title's width. A
                // radius of 1.5dp on a 3dp line makes both ends fully rounded.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 11));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#77BC11"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Setting the offscreen limit to the page count keeps every page created. For example,
        // five categories give a limit of 5, so no category list is rebuilt when the user swipes
        // back to it.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Maps a shortcut label to the screen it opens. A label with no matching case does nothing.
     */
    private void doEvent(String event) {
        switch (event) {
            case "全屋定制":
                ActivitySwitcher.startFragment(getActivity(), QwdzFra.class);
                break;
            case "免费设计":
                ActivitySwitcher.startFragment(getActivity(), MfsjFra.class);
                break;
            case "装修百科":
                ActivitySwitcher.startFragment(getActivity(), ZxbkFra.class);
                break;
            case "装修施工":
                ActivitySwitcher.startFragment(getActivity(), ZxsgFra.class);
                break;
            case "商城":
                ActivitySwitcher.startFragment(getActivity(), ShoppingFra.class);
                break;
            case "找工人":
                ActivitySwitcher.startFragment(getActivity(), ZgrFra.class);
                break;
            case "找设计师":
                ActivitySwitcher.startFragment(getActivity(), SjsFra.class);
                break;
            case "看案例":
                ActivitySwitcher.startFragment(getActivity(), AnLiFra.class);
                break;
        }
    }

    //注销订阅者
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //定位 数据更新回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        tvCity.setText(event.getCity());
    }

    @Override
    public void onClick(View view) {
        // The Bundle is created for every click, but only the three tile cases put an index into
        // it.
        Bundle b = new Bundle();
        switch (view.getId()) {
            // flMore has no code of its own and falls through to llGbj, so both open GbjNewFra
            // with index 0. llGsq passes index 1 and llGfx passes index 2.
            case R.id.flMore:
            case R.id.llGbj:
                b.putInt("index", 0);
                ActivitySwitcher.startFragment(getActivity(), GbjNewFra.class, b);
                break;
            case R.id.llGsq:
                b.putInt("index", 1);
                ActivitySwitcher.startFragment(getActivity(), GbjNewFra.class, b);
                break;
            case R.id.llGfx:
                b.putInt("index", 2);
                ActivitySwitcher.startFragment(getActivity(), GbjNewFra.class, b);
                break;
            case R.id.tvMoreYs:
                ActivitySwitcher.startFragment(getActivity(), YuShouListFra.class);
                break;
            case R.id.tvSearch:
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class);
                break;
            case R.id.ivMessage:
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
        }
    }
}
