/*
 * Shows one renovation shop's detail page. It reads the shop id from the fragment arguments and
 * posts it, with the current lat and lng, to Url.getShopById. On success it fills the header
 * texts, logo and specialty tags, renders the shop content in the WebView, and builds one
 * BannerFra page for each non-empty media field. The radio group and the ViewPager drive each
 * other through five stored page indices, and detailBean, kept from that response, later feeds the
 * map picker and the booking dialog. Script injected after each page load sends image taps back
 * through MJavascriptInterface.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalmelin.widget.banner.Banner;

import com.amap.api.maps.model.LatLng;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.dialog.BottomMenuDialogFra;
import com.dorrivik.jc.ui.fragment.dialog.SuccessDialog;
import com.dorrivik.jc.ui.fragment.dialog.YyDialogFra;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.MapNavigationUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 装修门店
 */
public class ZxShopFra extends TitleFragment implements View.OnClickListener {
    /**
     * Released nowhere in this class; it holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.rbSp)
    RadioButton rbSp;
    @BindView(R.id.rbXct)
    RadioButton rbXct;
    @BindView(R.id.rbMdt)
    RadioButton rbMdt;
    @BindView(R.id.rbAl)
    RadioButton rbAl;
    @BindView(R.id.rbYzsj)
    RadioButton rbYzsj;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvYy)
    TextView tvYy;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.ivShopLogo)
    RoundedImageView ivShopLogo;
    @BindView(R.id.flowLx)
    TagFlowLayout flowLx;
    ImmersionBar mImmersionBar;
    @BindView(R.id.banner)
    Banner banner;

    private String id;
    /**
     * Kept as a field, not a local, so that onActivityResult can hand a picked city to the same
     * open booking dialog.
     */
    YyDialogFra yyDialogFra;

    /**
     * Null until getShopById succeeds; the distance handler tests it before it reads any
     * coordinates.
     */
    ResultBean detailBean;

    /**
     * Each index below is the pager position of one media section, set in getShopById as
     * fragments.size() - 1 right after that section's optional page is added, so an absent section
     * repeats the previous index (or -1 if no page exists yet).
     */
    private int videoPoi = 0;
    private int xctPoi;
    private int mdtPoi;
    private int alPoi;
    private int yzPoi;

    /**
     * Only ever appended to, so each call to initType adds to the tags already shown.
     */
    List<String> tagList = new ArrayList<>();
    TagAdapter<String> tagAdapter;

    /**
     * Filled in the fixed order video, picImage, shopImage, caseImage, showImage; the stored
     * indices depend on that order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView uses the bound fields at once.
        rootView = inflater.inflate(R.layout.fra_zx_shop, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Hides the host's navigation bar and turns off fitsSystemWindows so the content reaches
        // under a transparent status bar.
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        ivBack.setOnClickListener(this);
        tvDistance.setOnClickListener(this);
        tvYy.setOnClickListener(this);
        // The host must pass an "id" argument; with no arguments Bundle at all this line throws.
        id = getArguments().getString("id");

        // A tab tap moves the pager to that section's first page.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbSp:
                        viewPager.setCurrentItem(videoPoi);
                        break;
                    case R.id.rbXct:
                        viewPager.setCurrentItem(xctPoi);
                        break;
                    case R.id.rbMdt:
                        viewPager.setCurrentItem(mdtPoi);
                        break;
                    case R.id.rbAl:
                        viewPager.setCurrentItem(alPoi);
                        break;
                    case R.id.rbYzsj:
                        viewPager.setCurrentItem(yzPoi);
                        break;
                }
            }
        });

        // A swipe checks the tab whose index matches; that check fires onCheckedChanged, which
        // sets the pager to the same index it already shows.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first matching index wins. Example with only video and shopImage: the
                // indices are 0, 0, 1, 1, 1, so position 0 checks rbSp and position 1 checks
                // rbMdt, since mdtPoi comes before alPoi and yzPoi.
                if (position == videoPoi) {
                    rbSp.setChecked(true);
                } else if (position == xctPoi) {
                    rbXct.setChecked(true);
                } else if (position == mdtPoi) {
                    rbMdt.setChecked(true);
                } else if (position == alPoi) {
                    rbAl.setChecked(true);
                } else if (position == yzPoi) {
                    rbYzsj.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The request runs last, after both listeners are in place, so the pager already has its
        // listener when the adapter is set.
        getShopById();
    }

    /**
     * Turns a comma-separated string into tags; "a,b" gives two tags and "a" gives one. The
     * content must be non-null.
     */
    private void initType(String content) {

        if (content.contains(",")) {
            String[] ss = content.split(",");
            for (int i = 0; i < ss.length; i++) {
                tagList.add(ss[i]);
            }
        } else {
            tagList.add(content);
        }
        // Each tag is inflated from item_flowlayout_type as a separate TextView.
        tagAdapter = new TagAdapter<String>(
                tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_type,
                        parent, false);
                tv.setText(tag);
                return tv;
            }
        };
        flowLx.setAdapter(tagAdapter);
    }

    /**
     * Map keys "lat" and "lon" carry the lat and lng values of the enclosing class, so the server
     * can compute the distance text.
     */
    private void getShopById() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lat", lat);
        map.put("lon", lng);

        // onError is empty, so on failure the views stay blank and the pager gets no adapter.
        mOkHttpHelper.post_json(getContext(), Url.getShopById, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                detailBean = resultBean;
                tvAddress.setText(resultBean.address);
                tvDistance.setText(resultBean.distance);
                tvShopName.setText(resultBean.shopName);
                // The price field is shown with a fixed unit suffix appended.
                tvPrice.setText(resultBean.price + "万元/套");
                GlideUtil.setImag(getContext(), resultBean.shopLogo, ivShopLogo);
                // The content field may hold a URL or raw HTML; loadWeb decides which.
                loadWeb(resultBean.content);
                // Reads proficientVO.proficientName directly, so the response must carry a
                // non-null proficientVO.
                initType(resultBean.proficientVO.proficientName);

                // Each media field that is not empty gets one BannerFra, which gets the raw field
                // value under "images". An empty field hides its tab instead.
                if (StringUtil.isNoEmpty(resultBean.video)) {
                    BannerFra fragment = new BannerFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("images", resultBean.video);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else {
                    rbSp.setVisibility(View.GONE);
                }
                // Example: with no video the list is still empty here, so videoPoi becomes -1.
                videoPoi = fragments.size() - 1;
                if (StringUtil.isNoEmpty(resultBean.picImage)) {
                    BannerFra fragment = new BannerFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("images", resultBean.picImage);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else {
                    rbXct.setVisibility(View.GONE);
                }
                xctPoi = fragments.size() -1;
                if (StringUtil.isNoEmpty(resultBean.shopImage)) {
                    BannerFra fragment = new BannerFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("images", resultBean.shopImage);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else {
                    rbMdt.setVisibility(View.GONE);
                }
                mdtPoi = fragments.size() - 1;
                if (StringUtil.isNoEmpty(resultBean.caseImage)) {
                    BannerFra fragment = new BannerFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("images", resultBean.caseImage);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else {
                    rbAl.setVisibility(View.GONE);
                }
                alPoi = fragments.size() - 1;

                if (StringUtil.isNoEmpty(resultBean.showImage)) {
                    BannerFra fragment = new BannerFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("images", resultBean.showImage);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else {
                    rbYzsj.setVisibility(View.GONE);
                }
                yzPoi = fragments.size() - 1;

                // The adapter is set only after all pages are added, so the pager never sees a
                // partly filled list.
                MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
                adapter.setFragments(fragments);
                viewPager.setAdapter(adapter);


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts a booking for this shop with the current user id and the name, phone and location from
     * the dialog.
     */
    private void saveMemberShop(String location, String memberName1, String memberPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", id);
        map.put("location", location);
        map.put("memberId", userId);
        map.put("memberName1", memberName1);
        map.put("memberPhone", memberPhone);

        mOkHttpHelper.post_json(getContext(), Url.saveMemberShop, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Closing the success dialog through its confirm button also closes the host
                // activity; onError below is empty, so a failure shows nothing.
                new SuccessDialog(mContext, "提交成功", "您的预约申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通", "好的")
                        .setOnConfirmListener(new SuccessDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                act.finishSelf();
                            }
                        }).show();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The parameter is the shop content. A value starting with "http" is loaded as a page; any
     * other value is treated as HTML. A null value throws at startsWith.
     */
    private void loadWeb(String url) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links load inside this view; returning true for every link
                // means any other scheme is dropped rather than passed to the system.
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page ends it asks the page to send its own html to
                // window.local_obj.showSource, and then wires image taps.
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
                // Runs after the load ends so that every img element already exists when the click
                // handlers are attached.
                addImageClickListener(view);
            }
        });


        // Registers the bridge under the name "imagelistener", the name the injected script calls.
        webView.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
        //适配
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);   //html5中支持viewport，适应屏幕
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //使用内置缩放控件
        // Network images are blocked here and unblocked below, before any load starts, so at load
        // time they are not blocked.
        webSettings.setBlockNetworkImage(true);  //暂不加载网络图片
        webSettings.setAllowFileAccess(false); //不允许访问本地文件
        webSettings.setSaveFormData(true);//设置保存表单数据
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能(H5新特性)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        // The second setLayoutAlgorithm call replaces this one, so SINGLE_COLUMN is the value in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //允许HTTPS/HTTP混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on; the check is strict, so it runs
            // from API 22 up.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //恢复加载网络图片
        webView.getSettings().setBlockNetworkImage(false);

        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            // Strips that exact inline max-width style, then loads the rewritten HTML with a null
            // base URL, so relative links have no base to resolve against.
            String content = url.replace("style=\"max-width: 100%;\"", "");
            webView.loadDataWithBaseURL(null, getNewData(content), "text/html", "utf-8", null);
        }

    }

    /**
     * 通过替换标签自适应屏幕
     */
    private String getNewData(String htmlContent) {
        // Rewrites the HTML with Jsoup so images and videos fill the screen width, then wraps the
        // body in a page with a viewport meta tag.
        String content = htmlContent;
        Document doc = Jsoup.parse(content);//解析HTML字符串返回一个Document实现自适应屏幕
        // Paragraphs holding an image are centered and given the screen width in pixels as their
        // width attribute.
        Elements ele = doc.select("p:has(img)");
        for (Element element : ele) {
            element.attr("style", "text-align:center");
            element.attr("width", String.valueOf(ScreenUtils.getScreenWidth(mContext) + "px")).attr("height",
                    "auto");
        }
        // Each image's inline style is overwritten, not merged, to full width and auto height.
        for (Element element : doc.select("img")) {
            element.attr("width", "100%").attr("height", "auto");
            element.attr("style", "width:100%;height:auto");
        }

        // Video
        for (Element element : doc.select("p:has(video)")) {
            // Paragraphs holding a video get the same centering and pixel width as image
            // paragraphs.
            element.attr("style", "text-align:center");
            element.attr("width", String.valueOf(ScreenUtils.getScreenWidth(mContext) + "px")).attr("height",
                    "auto");
        }
        for (Element element : doc.select("video")) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "width:100%;height:auto");
            // The poster is the video src with a snapshot query string appended, so a still frame
            // shows before playback.
            element.attr("poster", element.attr("src") + "?x-oss-process=video/snapshot,t_0,f_jpg");
        }
        Log.i("newData:", doc.toString());
        String bodyHtml = doc.toString();
        String html = bodyHtml;
        // If the regex fails, the whole Jsoup output is returned unchanged.
        if (!TextUtils.isEmpty(bodyHtml)) {
            // The greedy group runs from the first <body...> tag to the last </body>, and
            // matcher.group() keeps both tags in the result.
            Pattern pattern = Pattern.compile("<body[^>]*>([\\s\\S]*)<\\/body>");// 匹配元素体的正则表达式
            Matcher matcher = pattern.matcher(bodyHtml);
            if (matcher.find()) {
                // The head holds only the viewport meta and a small style block; any head content
                // Jsoup produced is dropped.
                html = "<html><head><meta " + "name=\"viewport\"" + " content=\"width=device-width, "
                        + "initial-scale=1.0, user-scalable=no\"> "
                        + "<style>img{width: 100%; width:auto; "
                        + "height:auto;} body{word-break:break-all;}</style>" + "</head>" +
                        // body标签及其内容
                        matcher.group() + "</html>";
            }
        }
        Log.e("html", html);
        return html;
    }

    /**
     * 注入js函数监听
     */
    private void addImageClickListener(WebView webView) {
        // 遍历所有的img标签
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                " objs[i].onclick=function()  " +
                "{" +
                "   window.imagelistener.openImage(this.src);  " +
                "} " +
                "}" + "})()");
    }

    /**
     * The object the page calls as window.imagelistener; its methods run on a WebView thread, not
     * on the UI thread.
     */
    public class MJavascriptInterface {

        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Without this annotation the method is not exposed to page script on API 17 and later.
         */
        @JavascriptInterface
        public void openImage(String img) {
            // Receives the src of the tapped image from the injected onclick handler.
            ImageUtils.showBigImage(act, img);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            // Offers three map choices and starts navigation to the shop's coordinates in the one
            // picked.
            case R.id.tvDistance:
                // The maps need the shop's place, so nothing opens until the detail has loaded.
                if (detailBean == null) break;
                List<String> items = new ArrayList<>();
                items.add("高德地图");
                items.add("百度地图");
                items.add("腾讯地图");
                // The dispatch below matches on the label text, so a label must stay the same in
                // both the list and the switch.
                new BottomMenuDialogFra().setData("选择地图", items, new BottomMenuDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(int position) {
                        switch (items.get(position)) {
                            case "高德地图":
                                new MapNavigationUtil(mContext).goToGaodeMap(detailBean.lat, "" + detailBean.lon, detailBean.shopName);
                                break;
                            case "百度地图":
                                //先转换
                                LatLng latLng = new LatLng(Double.parseDouble(detailBean.lat), Double.parseDouble(detailBean.lon));
                                // Coordinates are first changed by GCJ2BD before being passed on;
                                // Double.parseDouble throws if lat or lon is not numeric.
                                new MapNavigationUtil(mContext).goToBaiduMap(MapNavigationUtil.GCJ2BD(latLng).latitude + "", MapNavigationUtil.GCJ2BD(latLng).longitude + "", detailBean.shopName);
                                break;
                            case "腾讯地图":
                                new MapNavigationUtil(mContext).gotoTengxunMap(detailBean.lat, detailBean.lon + "", detailBean.shopName);
                                break;
                        }
                    }
                }).show(getChildFragmentManager(), "");
                break;
            case R.id.tvYy:
                // A new dialog on each tap; mode 2 and the current detailBean go in, and the
                // values it returns go to saveMemberShop.
                yyDialogFra = new YyDialogFra();
                yyDialogFra.setOnSuccessListener(2, detailBean, new YyDialogFra.OnSuccessListener() {
                    @Override
                    public void onSuccess(String address, String name, String phone) {
                        saveMemberShop(address, name, phone);
                    }
                }).show(getChildFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 with a non-empty AppConsts.addsite updates the booking dialog's
        // city; yyDialogFra must already exist, so a booking tap has to come first.
        if (requestCode == 222 && StringUtil.isNoEmpty(AppConsts.addsite)) {
            yyDialogFra.setCity(AppConsts.addsite);
        }
    }

    /**
     * Title used for this screen.
     */
    @Override
    public String getTitleName() {
        return "装修门店";
    }
}
