/*
 * Builds the product page from requests fired when the view is created. productdetail fills the
 * header, banner, web detail and favourite state, then asks for the specs, while the review list
 * pages through getproductevaluatelist. The spec request, by sku or by colour depending on cut(),
 * ends in setParam, which fills the spec rows and builds the Param that ChoiceParameterDialog
 * needs; until then choose does nothing. The dialog's confirm either posts to the cart or opens
 * AffirmOrderFra with a Bundle, and both paths read detail, which is always set before param can
 * exist.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.EvaluateAdapter;
import com.dorrivik.jc.adapter.SkuAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.Param;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.bean.SkuBean;
import com.dorrivik.jc.bean.SkusBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.view.ChoiceParameterDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情 of the product "productid": pictures, price, sales and stock, the detail page, the spec
 * rows, reviews (paging), favourite, add to cart and buy now through ChoiceParameterDialog.
 * A product of type "2" is sold in whole boards (longs*wides) of a colour: its colours are the spec,
 * it goes to the cart with addproductcar1 and is bought as AffirmOrderFra type "0". A points product
 * (isjifen "1") is exchanged (type "3"); any other buys a sku (type "1").
 */
public class DetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSalenum)
    TextView tvSalenum;
    @BindView(R.id.tvSkunum)
    TextView tvSkunum;
    @BindView(R.id.rlSku)
    LinearLayout rlSku;
    @BindView(R.id.rySku)
    RecyclerView rySku;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llEnshrine)
    LinearLayout llEnshrine;
    @BindView(R.id.imEnshrine)
    ImageView imEnshrine;
    @BindView(R.id.tvEnshrine)
    TextView tvEnshrine;
    @BindView(R.id.tvCart)
    TextView tvCart;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    Unbinder unbinder;

    /**
     * Read from the "productid" argument in onCreateView and sent with every request.
     */
    private String productid;
    /**
     * Null until productdetail succeeds; cut(), buy, the spec loaders and setParam all read it.
     */
    private ResultBean.Dataobject detail;
    /**
     * Null until the specs load, and choose returns on null, so a tap before then does nothing.
     */
    private Param param;
    /**
     * The same list instance backs skuAdapter, so setParam clears and refills it in place rather
     * than replacing it.
     */
    private final List<SkusBean> skusBeanList = new ArrayList<>();
    /**
     * Backs evaluateAdapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    private final ArrayList<DataListBean> listBeans = new ArrayList<>();
    private SkuAdapter skuAdapter;
    private EvaluateAdapter evaluateAdapter;
    /**
     * page is the review page last requested; totalPage comes from the server and stops load-more
     * once page reaches it.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "商品详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail, container, false);
        // getArguments() must not be null here, or this line throws before any view is bound.
        productid = getArguments().getString("productid");
        unbinder = ButterKnife.bind(this, rootView);
        rySku.setLayoutManager(new LinearLayoutManager(getContext()));
        rySku.setAdapter(skuAdapter = new SkuAdapter(getContext(), skusBeanList));
        // Tapping any spec row opens the dialog in buy mode, the same as rlSku and tvBuy.
        skuAdapter.setOnItemClickListener(position -> choose(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(evaluateAdapter = new EvaluateAdapter(getContext(), listBeans));
        evaluateAdapter.setOnItemClickListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
            }

            @Override
            public void Onchakandatu(int firstPosition, int position) {
                // firstPosition picks the review, and position picks the picture within that
                // review's images.
                ImageUtils.showBigImage(getContext(), position, listBeans.get(firstPosition).images);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the last page is loaded, load-more ends here without a request: with
                // totalPage 3, page 3 sends nothing, while page 2 becomes 3 and is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getproductevaluatelist();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only page 1 of the reviews; the product detail and specs are not
                // fetched again. The no-more-data flag is reset so load-more works again after a
                // refresh.
                page = 1;
                getproductevaluatelist();
                refreshLayout.setNoMoreData(false);
            }
        });
        for (View v : new View[]{llEnshrine, rlSku, tvCart, tvBuy}) {
            v.setOnClickListener(this);
        }
        // The two requests run side by side, since nothing in the review list depends on detail.
        productdetail();
        getproductevaluatelist();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llEnshrine://收藏
                addproductcoll();
                break;
            case R.id.tvCart://加入购物车
                choose(0);
                break;
            case R.id.rlSku://选择规格
            case R.id.tvBuy://立即购买
                choose(1);
                break;
        }
    }

    /**
     * Type "2" marks a product sold in boards of a colour. detail must already be set, which holds
     * for every caller because each runs after param exists or inside productdetail's success.
     */
    private boolean cut() {
        return "2".equals(detail.type);
    }

    /** The spec dialog (once the specs are in): 0 adds to the cart, 1 buys. */
    private void choose(int type) {
        if (param == null) return;
        ChoiceParameterDialog dialog = new ChoiceParameterDialog(getActivity(), param, type);
        dialog.setSelectedListener(new ChoiceParameterDialog.SelectedListener() {
            @Override
            public void onComfirm(int count, String skuid, String name, String practical, String spec, String type) {
                // This type string shadows choose's int parameter and comes from the dialog: "1"
                // posts to the cart, anything else opens the order page.
                if (type.equals("1")) {
                    addproductcar(count, skuid);
                } else {
                    buy(count, skuid, name, practical, spec);
                }
            }

            @Override
            public void onSlectedChanged(boolean allSelected, String param) {
            }

            @Override
            public void ondatu(String icon) {
                ImageUtils.showBigImage(getContext(), icon);
            }
        });
        dialog.show();
    }

    /** Whole boards of the product cut to size, as AffirmOrderFra and addproductcar1 take them. */
    private ArrayList<DataListBean> boards(int count) {
        // Example: count 3 gives one bean with name1 set to longs, name2 to wides and amounts "3".
        // It is copied into an ArrayList because the return type and the Bundle extra need one.
        DataListBean board = new DataListBean();
        board.type = "0";
        board.name1 = detail.longs;
        board.name2 = detail.wides;
        board.amounts = count + "";
        return new ArrayList<>(Collections.singletonList(board));
    }

    private void buy(int count, String skuid, String name, String practical, String spec) {
        DataListBean line = new DataListBean();
        line.productid = productid;
        line.productname = name;
        line.productimage = param.getIcon();
        line.nowprice = practical;
        line.amounts = count + "";
        line.skuname = spec;
        // For a board product the dialog's skuid is a colour pcid, so the sku id is left empty and
        // the pcid is sent below instead.
        line.skuid = cut() ? "" : skuid;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", new ArrayList<>(Collections.singletonList(line)));
        // Order type is "0" for a board product, "3" for a points product and "1" otherwise. A
        // board product with isjifen "1" still gets "0", because cut() is tested first.
        bundle.putString("type", cut() ? "0" : "1".equals(detail.isjifen) ? "3" : "1");
        bundle.putString("money1", detail.money1);
        bundle.putString("money2", detail.money2);
        // Board orders also carry the board list and the colour, matching what addproductcar1
        // receives.
        if (cut()) {
            bundle.putSerializable("detailList", boards(count));
            bundle.putString("pcid", skuid);
        }
        ActivitySwitcher.startFragment(getActivity(), AffirmOrderFra.class, bundle);
    }

    //加入购物车: a sku, or whole boards of a colour (pcid)
    private void addproductcar(int count, String skuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        params.put("amounts", count + "");
        // Same split as buy: a board product sends the colour pcid and board list to
        // addproductcar1, any other product sends its sku id to addproductcar.
        if (cut()) {
            params.put("pcid", skuid);
            params.put("detailList", boards(count));
        } else {
            params.put("skuid", skuid);
        }
        // Errors are ignored here, so a failed add shows no toast from this class.
        mOkHttpHelper.post_json(getContext(), cut() ? Url.addproductcar1 : Url.addproductcar, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("已加入购物车");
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
        mOkHttpHelper.post_json(getContext(), Url.productdetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                detail = resultBean.dataobject;
                tvName.setText(detail.productname);
                // A points product shows price and unit joined with no currency sign; any other
                // shows "¥", price, "/" and unit, so nowprice "12" and unit "m" give "¥12/m".
                tvPrice.setText("1".equals(detail.isjifen)
                        ? detail.nowprice + detail.productunits : "¥" + detail.nowprice + "/" + detail.productunits);
                tvOldPrice.setText("¥" + detail.oldprice);
                // setFlags replaces the whole paint flag set, so anti-aliasing is set again
                // alongside the strike-through.
                tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvSalenum.setText("已售：" + detail.salenum);
                tvSkunum.setText("库存量：" + detail.stocks);
                webView.loadUrl(detail.url);
                // iscoll "1" shows the product as already a favourite.
                showColl(detail.iscoll.equals("1"));
                banner(detail.productimages);
                // The spec loaders run only after detail is set, because both read it and setParam
                // needs its images and prices.
                if (cut()) {
                    productsizelist();
                } else {
                    productskudetail();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void banner(List<String> images) {
        banner.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup parent, int viewType) {
                // Each page is inflated without a parent, and bindView then loads the picture into
                // its ivImage.
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page_image, null);
            }
        }).bindView(new BindViewCallBack<View, String>() {
            @Override
            public void bindView(View view, String data, int position) {
                GlideUtil.setImag(getContext(), data, view.findViewById(R.id.ivImage));
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
            @Override
            public void onClickBanner(View view, String data, int position) {
                // A tap opens the full-size viewer at the tapped picture, with the whole image
                // list passed along.
                ImageUtils.showBigImage(getContext(), position, images);
            }
        }).execute(images);
    }

    //商品规格: the spec names, and each sku's values (content: [{id, value}]) in their order
    private void productskudetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.productskudetail, params, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                List<String> names = new ArrayList<>();
                List<Param.SkuBean> skus = new ArrayList<>();
                // names keeps skuNameList's order, and the loop below builds each sku's keys in
                // that same order, so keys.get(i) is the value for names.get(i).
                for (ResultBean.SkuNameList n : resultBean.skuNameList) names.add(n.skuname);
                for (ResultBean.SkuList s : resultBean.skuList) {
                    List<SkuBean> values = new Gson().fromJson(s.content, new TypeToken<List<SkuBean>>() {
                    }.getType());
                    List<String> keys = new ArrayList<>();
                    for (ResultBean.SkuNameList n : resultBean.skuNameList) {
                        // Example: skuNameList ids a (colour) then b (size) with content [{id b,
                        // value S}, {id a, value Red}] give keys [Red, S]. A sku with no value for
                        // some name gets a shorter list, and setParam then throws on that index.
                        for (SkuBean value : values) if (value.id.equals(n.skunameid)) keys.add(value.value);
                    }
                    // stock must be an integer string or parseInt throws; both price arguments get
                    // s.price.
                    skus.add(new Param.SkuBean(Integer.parseInt(s.stock), s.price, s.price, s.skuid, keys, s.image));
                }
                setParam(names, skus);
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    //尺寸表: a product cut to size is chosen by colour, each colour with the product's price and stock
    private void productsizelist() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.productsizelist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                List<Param.SkuBean> skus = new ArrayList<>();
                // Every colour becomes a one-key sku with the product's own stock and prices and
                // its pcid in the sku id slot, which is why buy and addproductcar read that id as
                // a pcid.
                for (ResultBean.ColorList c : resultBean.colorList) {
                    skus.add(new Param.SkuBean(Integer.parseInt(detail.stocks), detail.nowprice, detail.oldprice, c.pcid,
                            Collections.singletonList(c.colors), null));
                }
                setParam(Collections.singletonList("颜色"), skus);
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /** The spec rows and the dialog's Param: each spec's distinct values in the skus' order. */
    private void setParam(List<String> names, List<Param.SkuBean> skus) {
        List<Param.SpecBean> specs = new ArrayList<>();
        skusBeanList.clear();
        // Distinct values for spec i are gathered in first-seen order: keys [Red, S], [Red, M],
        // [Blue, S] give Red, Blue for the first spec and S, M for the second. Every sku's keys
        // must have at least names.size() entries.
        for (int i = 0; i < names.size(); i++) {
            SkusBean row = new SkusBean();
            row.skuname = names.get(i);
            for (Param.SkuBean sku : skus) {
                if (!row.namelist.contains(sku.keys.get(i))) row.namelist.add(sku.keys.get(i));
            }
            skusBeanList.add(row);
            Param.SpecBean spec = new Param.SpecBean();
            spec.setSpecName(row.skuname);
            spec.setSpecValue(row.namelist);
            specs.add(spec);
        }
        // Redraws the spec rows from the list just rebuilt in place.
        skuAdapter.notifyDataSetChanged();
        param = new Param();
        param.setSpec(specs);
        param.setSku(skus);
        // The dialog icon is the first product image, so an empty productimages list throws here
        // and leaves param null.
        param.setIcon(detail.productimages.get(0));
        param.setName(detail.productname);
        param.setPrice(detail.nowprice);
        param.setOldprice(detail.oldprice);
    }

    //商品评价
    private void getproductevaluatelist() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        params.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.getproductevaluatelist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its last value when the server sends none.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both finish calls run on every outcome, because the same request serves refresh
                // and load-more and only one of them is pending.
                smart.finishLoadMore();
                smart.finishRefresh();
                // Page 1 replaces the list, so a refresh does not duplicate reviews; later pages
                // append.
                if (page == 1) listBeans.clear();
                if (resultBean.dataList != null) listBeans.addAll(resultBean.dataList);
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    //商品收藏: the same call adds or removes
    private void addproductcoll() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.addproductcoll, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The server toggles the favourite, so the new state is the opposite of the
                // current label: "已收藏" turns back to not favourite, anything else becomes a
                // favourite.
                showColl(!tvEnshrine.getText().toString().equals("已收藏"));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * The label text doubles as the favourite state that addproductcoll reads.
     */
    private void showColl(boolean coll) {
        imEnshrine.setImageResource(coll ? R.mipmap.yishoucang : R.mipmap.shoucang);
        tvEnshrine.setText(coll ? "已收藏" : "收藏");
    }
}
