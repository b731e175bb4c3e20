/*
 * Shows one decoration-encyclopedia article fetched by the id passed in the fragment arguments.
 * The page has header fields, an optional video thumbnail, and four tabs that switch between a
 * WebView and a two-column image grid. initView wires the views and starts getArticleById, whose
 * success callback fills the header and the shared listBeans image list, stores each tab's page
 * value and loads the first tab through loadWeb. Each tab tap in onClick reloads the WebView
 * through loadWeb with that tab's stored value, and HTML fragments are reshaped by getNewData
 * before loading. After a page finishes, injected script sends image taps back through
 * MJavascriptInterface to the full-screen viewer.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.ImageAdapter;
import com.dorrivik.jc.bean.ResultBean2;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.view.NoScrollWebView;
import com.dorrivik.jc.widget.SpacingItemDecoration;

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
 * 装修百科详情
 */
public class ZxbkDetailFra extends TitleFragment implements View.OnClickListener {

    /**
     * The four tab headers are tvBk, tvFg, tvTp and tvJy; in onClick the selected one gets the
     * bg_rect_fdfadb_5dp background and the other three get bg_rect_f7f6f8_5dp.
     */
    @BindView(R.id.tvBk)
    TextView tvBk;
    @BindView(R.id.tvFg)
    TextView tvFg;
    @BindView(R.id.tvTp)
    TextView tvTp;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    /**
     * Holds whichever tab's page was loaded last; it is hidden while the image tab is shown.
     */
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    /**
     * Visible only when the article has a video; tapping it opens VideoPlayOnlyFra.
     */
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.ivArticleImage)
    ImageView ivArticleImage;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvJy)
    TextView tvJy;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;

    ImageAdapter imageAdapter;

    //大图数据
    List<String> listBeans = new ArrayList<>();
    /**
     * Filled by the article response: video is the video URL, and bkUrl, fgUrl and jyUrl are the
     * per-tab values passed to loadWeb, each either a URL or an HTML fragment. All stay null until
     * the response arrives.
     */
    private String id, video, bkUrl, fgUrl, jyUrl;

    ImmersionBar mImmersionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zxbk_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    /**
     * Reads the "id" argument, so the fragment must be started with a Bundle that contains it. The
     * image grid and the full-screen viewer share listBeans, so a grid position indexes the same
     * image the viewer opens.
     */
    private void initView(){

        id = getArguments().getString("id");

        imageAdapter = new ImageAdapter(listBeans, 2, 30);
        rvImage.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Two spans match the layout manager's column count; the spacing is 10dp converted to
        // pixels.
        rvImage.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        rvImage.setAdapter(imageAdapter);
        // 大图点击监听
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageUtils.showBigImage(act, position, listBeans);
            }
        });

        tvBk.setOnClickListener(this);
        tvFg.setOnClickListener(this);
        tvTp.setOnClickListener(this);
        tvJy.setOnClickListener(this);
        flVideo.setOnClickListener(this);

        // Runs last so the adapter and listeners exist before the response can fill them.
        getArticleById();
    }

    /**
     * A value starting with "http" (which includes "https") is loaded as a page. Anything else is
     * treated as an HTML fragment, rewritten by getNewData and loaded with a null base URL. The
     * first load and each tab tap come here. Null (a tab tapped before the article came) loads
     * nothing.
     */
    private void loadWeb(String url) {
        webView.setWebChromeClient(new WebChromeClient());
        // Both clients are set again on every load, and each call replaces the previous ones.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading in the same view keeps followed links inside this
                // WebView instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                        + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
                // Runs after the page has finished, so the img elements exist when the click
                // handlers are attached.
                addImageClickListener(view);

            }
        });
        // Exposes openImage to page script as window.imagelistener, the name the injected script
        // calls.
        webView.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setGeolocationEnabled(true);   //启用地理定位
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);    //允许 JS 自动打开窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // http resources may load inside an https page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images stay blocked while the settings are applied and are unblocked here,
        // before the content is loaded.
        webView.getSettings().setBlockNetworkImage(false);
        if (url == null || url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            // Removes this inline max-width style from the fragment before getNewData sets its own
            // sizes.
            url = url.replace("style=\"max-width: 100%;\"", "");
            // With a null base URL the page is treated as about:blank, so only absolute resource
            // URLs in the fragment can load.
            webView.loadDataWithBaseURL(null, getNewData(url), "text/html", "utf-8", null);
        }

    }

    /**
     * Jsoup wraps the fragment in a full html/head/body document. Paragraphs holding images or
     * videos are centered and given the screen width in pixels, every img and video is set to full
     * width with automatic height, and each video gets a poster. The body is then cut out and
     * wrapped in a new head with a viewport and a small stylesheet.
     */
    private String getNewData(String data) {
        Document document = Jsoup.parse(data);

        Elements elements = document.select("p:has(img)");
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            // For example, on a screen 1080 pixels wide the attribute becomes width="1080px".
            element.attr("width", String.valueOf(ScreenUtils.getScreenWidth(mContext) + "px"))
                    .attr("height", "auto");
        }
        Elements elementsImg = document.select("img");
        for (Element element : elementsImg) {
            element.attr("width", "100%").attr("height", "auto");
            element.attr("style", "width:100%;height:auto");
        }

        Elements elementVideo = document.select("p:has(video)");
        for (Element element : elementVideo) {
            element.attr("style", "text-align:center");
            element.attr("width", String.valueOf(ScreenUtils.getScreenWidth(mContext) + "px"))
                    .attr("height", "auto");
        }
        Elements elementsVer = document.select("video");
        for (Element element : elementsVer) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "width:100%;height:auto");

            // The poster URL is built from the video's src. The appended query asks the storage
            // service for a JPEG frame at time 0.
            String videoImg = element.attr("src");
            element.attr("poster", videoImg + "?x-oss-process=video/snapshot,t_0,f_jpg");
        }
        Log.i("newData:", document.toString());
        String htmlInsert = document.toString();
        if (!TextUtils.isEmpty(htmlInsert)) {
            // The match is greedy and runs from the opening body tag to the last closing body tag.
            // group() returns the whole match with the tags, not just group 1. If nothing matches,
            // the Jsoup output is returned unchanged.
            Pattern pattern = Pattern.compile("<body[^>]*>([\\s\\S]*)<\\/body>");
            Matcher matcher = pattern.matcher(htmlInsert);
            if (matcher.find()) {
                // The device-width viewport with user scaling off keeps the page at screen width,
                // and break-all lets long unbroken text wrap.
                htmlInsert = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                        "initial-scale=1.0, user-scalable=no\"> " +
                        "<style>img{width: 100%; width:auto; height:auto;} body{word-break:break-all;}</style></head>"
                        + matcher.group() + "</html>";
            }
        }
        Log.e("html", htmlInsert);

        return htmlInsert;
    }
    /**
     * 获取文章
     */
    private void getArticleById() {
        // Posts {"id": id} as JSON; the callback receives the parsed ResultBean2.
        Map map = new HashMap<String, Object>();
        map.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.getArticleById, map, new SpotsCallBack<ResultBean2>(mContext) {

            @Override
            public void onSuccess(Response response, final ResultBean2 info) {
                if (getView() == null) return; // the page was left before the answer came

                // Without a video URL the thumbnail frame stays hidden, so onClick's flVideo case
                // cannot be reached with a null video.
                if (StringUtil.isNoEmpty(info.video)) {
                    video = info.video;
                    flVideo.setVisibility(View.VISIBLE);
                    // The thumbnail is loaded from the video URL with AppConsts.ViDEOEND appended;
                    // onClick passes the same string to the player as videoImage.
                    GlideUtil.setImag(getContext(), info.video + AppConsts.ViDEOEND, ivVideo);
                } else {
                    flVideo.setVisibility(View.GONE);
                }
                tvArticleTitle.setText(info.articleTitle);
                tvCreateDate.setText(info.createDate);
                tvRemarks.setText(info.remarks);
                GlideUtil.setImag(getContext(), info.articleImage, ivArticleImage);

                // images is a pipe-separated list: "a.jpg|b.jpg|c.jpg" gives three grid entries,
                // and a value without "|" is one image. The pipe is escaped because split takes a
                // regular expression.
                if (StringUtil.isNoEmpty(info.images)) {
                    if (info.images.contains("|")) {
                        String[] imgs = info.images.split("\\|");
                        for (int i = 0; i < imgs.length; i++) {
                            listBeans.add(imgs[i]);

                        }
                    } else {
                        listBeans.add(info.images);

                    }
                }

                imageAdapter.notifyDataSetChanged();
                bkUrl = info.baike;
                fgUrl = info.fengge;
                jyUrl = info.jingyan;

                // The style and experience tabs are shown based on their content fields, while the
                // pages they load come from the fengge and jingyan values stored above.
                if (StringUtil.isNoEmpty(info.fenggeContent)) {
                    tvFg.setVisibility(View.VISIBLE);
                } else {
                    tvFg.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(info.jingyanContent)) {
                    tvJy.setVisibility(View.VISIBLE);
                } else {
                    tvJy.setVisibility(View.GONE);
                }
                // The image tab appears only if at least one image was parsed.
                if (ListUtil.isEmpty(listBeans)) {
                    tvTp.setVisibility(View.GONE);
                } else {
                    tvTp.setVisibility(View.VISIBLE);
                }
                // Loads the first tab's page as the initial view.
                loadWeb(bkUrl);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * Each web tab case shows the WebView, highlights its own header, resets the other three and
     * loads that tab's stored value; a tab tapped before the response passes null to loadWeb. The
     * image tab only toggles visibility and colors, because the grid was already filled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvBk:
                rvImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                tvBk.setBackgroundResource(R.drawable.bg_rect_fdfadb_5dp);
                tvFg.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvTp.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvJy.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                loadWeb(bkUrl);
                break;
            case R.id.tvFg:
                rvImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                tvFg.setBackgroundResource(R.drawable.bg_rect_fdfadb_5dp);
                tvBk.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvTp.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvJy.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                loadWeb(fgUrl);
                break;
            case R.id.tvTp:
                rvImage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                tvTp.setBackgroundResource(R.drawable.bg_rect_fdfadb_5dp);
                tvFg.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvBk.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvJy.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                break;
            case R.id.tvJy:
                rvImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                tvJy.setBackgroundResource(R.drawable.bg_rect_fdfadb_5dp);
                tvFg.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvBk.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                tvTp.setBackgroundResource(R.drawable.bg_rect_f7f6f8_5dp);
                loadWeb(jyUrl);
                break;
            case R.id.flVideo:
                // The player receives the raw video URL and the same thumbnail URL that ivVideo
                // shows.
                Bundle bundle = new Bundle();
                bundle.putString("video", video);
                bundle.putString("videoImage", video + AppConsts.ViDEOEND);
                ActivitySwitcher.startFragment(act, VideoPlayOnlyFra.class, bundle);
                break;
        }
    }

    /**
     * Injects script that sets an onclick on every img present when it runs, passing the image's
     * src to the exposed openImage. Images the page adds later get no handler.
     */
    private void addImageClickListener(WebView webView) {

        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去

        webView.loadUrl("javascript:(function(){" +

                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{ " +
                "objs[i].onclick=function()  " +
                "{   " +
                "window.imagelistener.openImage(this.src);  " +
                "}" +
                " }" +
                "})()");


    }

    @Override
    public String getTitleName() {
        return "百科详情";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a late response is ignored by the getView check in onSuccess.
        unbinder.unbind();
    }

    public class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // Opens the single tapped image in the full-screen viewer, independent of listBeans.
            ImageUtils.showBigImage(act, img);

        }
    }

}
