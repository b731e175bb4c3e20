/*
 * Shows a shop home screen: a banner, a paged grid of top-level categories and three two-column
 * product grids, each opening detail, search-result, web or city screens. Loading is a chain.
 * onResume calls getcitylist, which matches the saved city name against the server's city list to
 * pick an area id, then fires the three product-list requests, the banner request and the category
 * request. Picking a city returns through onActivityResult, which stores the new name and id and
 * runs the same chain again. The area id lives both in the addid field, read by click handlers,
 * and in AppConsts.addid, read by every request.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.DynamicPagerAdapter;
import com.dorrivik.jc.adapter.MenuAdapter;
import com.dorrivik.jc.adapter.ProductAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.MessageActivity;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.fra.DetailFra;
import com.dorrivik.jc.ui.fragment.fra.JiFenFra;
import com.dorrivik.jc.ui.fragment.fra.SearchFra;
import com.dorrivik.jc.ui.fragment.fra.SearchResultFra;
import com.dorrivik.jc.ui.fragment.fra.SelectCityFra;
import com.dorrivik.jc.ui.fragment.fra.SiteFra;
import com.dorrivik.jc.ui.fragment.main.ClassifyNewFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.utils.FullyGridLayoutManager;
import com.dorrivik.jc.utils.PicassoUtil;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.Util;
import com.lzy.ninegrid.ImageInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A TitleFragment whose views are bound by ButterKnife in onCreateView. It handles clicks on its
 * own header, search and section-link views through onClick.
 */
public class ShoppingFra extends TitleFragment implements View.OnClickListener {

    ImmersionBar mImmersionBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imJifen)
    ImageView imJifen;
    @BindView(R.id.llSeach)
    LinearLayout llSeach;
    @BindView(R.id.llseach)
    LinearLayout llseach;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.imSearch)
    ImageView imSearch;
    @BindView(R.id.tvTeGengduo)
    TextView tvTeGengduo;
    @BindView(R.id.tvNewChakan)
    TextView tvNewChakan;
    @BindView(R.id.ry_xinpin)
    RecyclerView ryXinpin;
    @BindView(R.id.ryTejia)
    RecyclerView ryTejia;
    @BindView(R.id.ryRenqi)
    RecyclerView ryRenqi;
    @BindView(R.id.tvRenGengduo)
    TextView tvRenGengduo;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.imSite)
    ImageView imSite;
    @BindView(R.id.tvCartCount)
    TextView tvCartCount;
    @BindView(R.id.imShopCar)
    ImageView imShopCar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * Reassigned for every category page that setUpViewpager builds, so it only ever holds the
     * adapter of the most recently created page.
     */
    private MenuAdapter menuAdapter;
    private ProductAdapter productAdapter;
    private ProductAdapter productAdapterrenqi;
    private ProductAdapter productAdaptertejia;
    /**
     * Banner image URLs, cleared and refilled on each banner response in the same order as the
     * response's dataList, so a banner position also indexes that list.
     */
    private List<String> BanString = new ArrayList<>();
    /**
     * The three product lists are the same objects handed to the adapters in initView. Responses
     * clear and refill them in place rather than assigning new lists.
     */
    private List<DataListBean> listBeansXinpin = new ArrayList<>();
    private List<DataListBean> listBeansTejie = new ArrayList<>();
    private List<DataListBean> listBeansRenqi = new ArrayList<>();
    /**
     * Area id used by the section links. It is set from a matched city in getcitylist or from a
     * picked city in onActivityResult, and is null before either happens.
     */
    private String addid;
    /**
     * Gets one empty entry per banner item on every banner response and is never cleared here.
     */
    ArrayList<ImageInfo> imageInfo = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the views are set up here; no data is requested until onResume runs getcitylist.
        rootView = inflater.inflate(R.layout.fra_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }


    private void initView() {
        // Hides the navigation bar and turns off fitsSystemWindows. Together with the transparent
        // status bar below, this lets the layout draw under the system bars.
        act.hindNaviBar();
        act.setFitsSystemWindows(false);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        //新品推荐
        ryXinpin.setNestedScrollingEnabled(false);
        ryXinpin.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        productAdapter = new ProductAdapter(getContext(), listBeansXinpin);
        ryXinpin.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle = new Bundle();
                // firstPosition indexes listBeansXinpin directly, which matches the adapter's rows
                // because both share the same list object.
                bundle.putString("productid", listBeansXinpin.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            @Override
            public void OnGouwuClickListener(int firstPosition) {

            }
        });
        //特价商品
        ryTejia.setNestedScrollingEnabled(false);
        ryTejia.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        productAdaptertejia = new ProductAdapter(getContext(), listBeansTejie);
        ryTejia.setAdapter(productAdaptertejia);
        productAdaptertejia.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle = new Bundle();
                // Same pattern as the new-product grid, reading the product id from
                // listBeansTejie.
                bundle.putString("productid", listBeansTejie.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            @Override
            public void OnGouwuClickListener(int firstPosition) {

            }
        });
        //人气推荐
        ryRenqi.setNestedScrollingEnabled(false);
        ryRenqi.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        productAdapterrenqi = new ProductAdapter(getContext(), listBeansRenqi);
        ryRenqi.setAdapter(productAdapterrenqi);
        productAdapterrenqi.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle = new Bundle();
                // Same pattern again, reading from listBeansRenqi.
                bundle.putString("productid", listBeansRenqi.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            @Override
            public void OnGouwuClickListener(int firstPosition) {

            }
        });

        // Every view listed here routes to onClick below. Views not registered, such as llseach
        // and imSearch, get no click handling from this fragment.
        llSeach.setOnClickListener(this);
        imJifen.setOnClickListener(this);
        tvNewChakan.setOnClickListener(this);
        tvTeGengduo.setOnClickListener(this);
        tvRenGengduo.setOnClickListener(this);
        tvSite.setOnClickListener(this);
        imShopCar.setOnClickListener(this);
        imSite.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // One Bundle is made for every click but only filled by the cases that pass arguments.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imJifen:
                ActivitySwitcher.startFragment(getActivity(), JiFenFra.class);
                break;
            case R.id.llSeach:
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class);
                break;
            // The type values "0", "1" and "2" match the product-list types requested for the
            // three home grids. addid stays null until getcitylist has matched a city or one is
            // picked.
            case R.id.tvNewChakan:
                bundle.putString("search", "");
                bundle.putString("type", "0");
                bundle.putString("addid", addid);
                ActivitySwitcher.startFragment(getActivity(), SearchResultFra.class, bundle);
                break;
            case R.id.tvTeGengduo:
                bundle.putString("search", "");
                bundle.putString("type", "1");
                bundle.putString("addid", addid);
                ActivitySwitcher.startFragment(getActivity(), SearchResultFra.class, bundle);
                break;
            case R.id.tvRenGengduo:
                bundle.putString("search", "");
                bundle.putString("type", "2");
                bundle.putString("addid", addid);
                ActivitySwitcher.startFragment(getActivity(), SearchResultFra.class, bundle);
                break;
            case R.id.tvSite:
                bundle.putString("site", tvSite.getText().toString());
                // Both site views use request code 111, so whichever screen is opened, its result
                // comes back through the same branch of onActivityResult.
                ActivitySwitcher.startFrgForResult(getActivity(), SiteFra.class, bundle, 111);
                break;
            case R.id.imSite:
                ActivitySwitcher.startFrgForResult(getActivity(), SelectCityFra.class, 111);
                break;
            case R.id.imShopCar:
                // The cart icon opens MessageActivity as a plain activity, with no result
                // expected.
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ivBack:
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked. resultCode is ignored, so any
        // returned Intent with these extras is applied. A back press that returns no Intent
        // changes nothing.
        if (requestCode == 111 && data != null) {
            // Sets the label, both copies of the area id and the saved "city" preference.
            // getcitylist reads that preference, so later resumes match the picked city instead of
            // the default.
            tvSite.setText(data.getStringExtra("city"));
            addid = data.getStringExtra("addid");
            AppConsts.addid = addid;
            SharePrefUtil.saveString(getContext(), "city", data.getStringExtra("city"));
            // Reruns the whole load chain so every section is reloaded for the new area.
            getcitylist();
        }
    }

    @Override
    public String getTitleName() {
        return "商城";
    }

    private void setUpViewpager(final List<DataListBean> data) {
        // With an empty category list the pager keeps whatever adapter and height it had before.
        if (data.size() == 0) {
            return;
        }
        // Pager height depends only on the item count: more than five categories gives 175dp, five
        // or fewer gives 99dp.
        if (data.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            linearParams.height = Util.dip2px(getContext(), 175);
            viewpager.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            linearParams.height = Util.dip2px(getContext(), 99);
            viewpager.setLayoutParams(linearParams);
        }
        //判断有多少页
        final int pageSize = 8;//1页的个数
        final int fullPages = data.size() / pageSize;//整页数
        final int remainder = data.size() - fullPages * pageSize;//余数
        // Page count rounds up. For 19 categories, fullPages is 2 and remainder is 3, so num is 3.
        // For 16, remainder is 0 and num is 2. For 8 or fewer, num is 1.
        final int num = remainder > 0 ? (fullPages + 1) : (fullPages);

        DynamicPagerAdapter adapter = new DynamicPagerAdapter() {
            @Override
            public View getView(ViewGroup container, final int position) {
                List<DataListBean> menuBeans = new ArrayList<DataListBean>();
                // Up to eight items fit on one page, so the whole list is used whatever the
                // position.
                if (data.size() < pageSize + 1) {
                    menuBeans.addAll(data);
                } else {
                    //如果有余数并且是最后一页
                    if (remainder > 0 && position == num - 1) {
                        // On the partial last page the slice runs from fullPages times 8 to the
                        // end. With 19 items, page 2 gets subList(16, 19), the last three
                        // categories.
                        menuBeans.addAll(data.subList(fullPages * pageSize, data.size()));
                    } else {
                        // Full pages take eight items starting at position times 8. For example,
                        // page 1 of 19 items gets subList(8, 16).
                        menuBeans.addAll(data.subList(position * pageSize, (position + 1) * pageSize));
                    }
                }
                View view = getLayoutInflater().inflate(R.layout.fragment_classify, null);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                // Gives each page's RecyclerView the page index as its view id, so pages inflated
                // from the same layout do not share an id.
                recyclerView.setId(position);
                // Four columns per page, so eight items fill two rows.
                FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(getContext(), 4);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                menuAdapter = new MenuAdapter(getContext(), menuBeans, "1");
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(menuAdapter);

                menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int itemPosition) {
                        act.finishSelf();
                        Bundle bundle = new Bundle();
                        // Turns the page-local index back into an index in the full category list.
                        // Item 2 on page 1 becomes 2 + 8 × 1 = 10. This fragment's host is
                        // finished before ClassifyNewFra is started with that index.
                        bundle.putInt("position", itemPosition + pageSize * position);
                        ActivitySwitcher.startFragment(act, ClassifyNewFra.class, bundle);
                    }
                });
                return view;
            }

            @Override
            public int getCount() {
                return num;
            }
        };
        viewpager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every category page stays created once the
        // pager has built it.
        viewpager.setOffscreenPageLimit(num);
        viewpager.setCurrentItem(0);
    }

    private void getbannerlist() {//*获取轮播图列表
        Map<String, Object> map = new HashMap<>();
        // Sends the user id and the current global area id, so the banner must be requested after
        // getcitylist has settled the id. The chain in getcitylist's success handler does that.
        map.put("uid", userId);
        map.put("addid", AppConsts.addid);
        mOkHttpHelper.post_json(getContext(), Url.getbannerlist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // The response's datastr is an image URL loaded into the points icon, with the
                // logo as both placeholder and error image.
                Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo).placeholder(R.mipmap.logo)).load(resultBean.datastr).into(imJifen);
                BanString.clear();
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    BanString.add(resultBean.dataList.get(i).image);
                    ImageInfo info = new ImageInfo();
                    imageInfo.add(info);
                }
                // The banner is rebuilt from scratch on every response: a page view is inflated
                // from the custom layout and bound to one URL from BanString.
                banner.createView(new CreateViewCallBack() {
                    @Override
                    public View createView(Context context, ViewGroup parent, int viewType) {
                        return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
                    }
                })
                        .bindView(new BindViewCallBack<View, String>() {
                            @Override
                            public void bindView(View view, String data, int position) {

                                RoundedImageView imBanner = view.findViewById(R.id.iv_pic);
                                PicassoUtil.setImag(getContext(), data, imBanner);
                            }
                        })
                        .setOnClickBannerListener(new OnClickBannerListener<View, String>() {

                            @Override
                            public void onClickBanner(View view, String data, int position) {
                                // position indexes resultBean.dataList, the same response captured
                                // by this listener, so clicks always map to the response that
                                // built the banner. Types "0", "1" and "2" all open the product
                                // detail. Type "3" opens a web page with the item's url. Any other
                                // type does nothing.
                                if (resultBean.dataList.get(position).type.equals("0")) {//商品
                                    Bundle bundle = new Bundle();
                                    bundle.putString("productid", resultBean.dataList.get(position).productid);
                                    ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
                                } else if (resultBean.dataList.get(position).type.equals("1")) {//商品
                                    Bundle bundle = new Bundle();
                                    bundle.putString("productid", resultBean.dataList.get(position).productid);
                                    ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
                                } else if (resultBean.dataList.get(position).type.equals("2")) {//商品
                                    Bundle bundle = new Bundle();
                                    bundle.putString("productid", resultBean.dataList.get(position).productid);
                                    ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
                                } else if (resultBean.dataList.get(position).type.equals("3")) {//网页
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "材圈圈");
                                    bundle.putString("url", resultBean.dataList.get(position).url);
                                    ActivitySwitcher.startFragment(getContext(), WebFra.class, bundle);
                                }
                            }
                        }).execute(BanString);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    private void oneClassifyList() {//*一级分类列表
        Map<String, Object> map = new HashMap<>();
        // Unlike the banner request, this call sends no area id, only the user id under the "sid"
        // key.
        map.put("sid", userId);
        mOkHttpHelper.post_json(getContext(), Url.oneClassifyList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // The whole category list goes to setUpViewpager, which does the paging itself.
                setUpViewpager(resultBean.dataList);

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void getcitylist() {//*获取城市列表
        Map<String, Object> map = new HashMap<>();
        // The city list request sends only the user id. Matching happens on the client against the
        // stored city name.
        map.put("sid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getcitylist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    // Compares the saved city name, or a built-in default name when none is saved,
                    // against each entry's name. The loop does not stop at a match, so with
                    // duplicate names the last match's addid wins. With no match, addid keeps
                    // whatever value it already had.
                    if (SharePrefUtil.getString(getContext(), "city", "苏州市").equals(resultBean.dataList.get(i).name)) {
                        addid = resultBean.dataList.get(i).addid;
                        AppConsts.addid = addid;
                    }
                }
                // The addid field keeps the last matched or picked id, so a picked city that is not
                // in the list keeps the picker's id and skips this fallback. The fallback applies
                // only while no id is known.
                if (StringUtil.isEmpty(addid)) {
                    // The fallback only writes the global id and the label. The addid field stays
                    // empty, so section links still pass a null id in this case.
                    AppConsts.addid = "111";
                    tvSite.setText("苏州市");
                }
                // The five loads start together and finish in any order. Each touches only its own
                // views and lists, so order between them does not matter.
                getnewproductList();
                getnewproductListTejia();
                getnewproductListRenqi();
                getbannerlist();
                oneClassifyList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void getnewproductList() {//*产品列表
        Map<String, Object> map = new HashMap<>();
        // Each product section asks for the first page of four items for the current area. Only
        // the type value differs between the three methods: "0", "1" or "2". The empty cid,
        // content and sort values mean no category, search text or sort is applied.
        map.put("addid", AppConsts.addid);
        map.put("type", "0");
        map.put("cid", "");
        map.put("content", "");
        map.put("sort", "");
        map.put("nowPage", "1");
        map.put("pageCount", "4");

        mOkHttpHelper.post_json(getContext(), Url.getnewproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // Clearing before adding means a response replaces the section rather than
                // appending, so repeated loads from each onResume do not duplicate items.
                listBeansXinpin.clear();
                listBeansXinpin.addAll(resultBean.dataList);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void getnewproductListTejia() {//*产品列表
        Map<String, Object> map = new HashMap<>();
        // Same request as getnewproductList, with type "1" for the second grid.
        map.put("addid", AppConsts.addid);
        map.put("type", "1");
        map.put("cid", "");
        map.put("content", "");
        map.put("sort", "");
        map.put("nowPage", "1");
        map.put("pageCount", "4");

        mOkHttpHelper.post_json(getContext(), Url.getnewproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // Refills the second grid's shared list in place and notifies its adapter.
                listBeansTejie.clear();
                listBeansTejie.addAll(resultBean.dataList);
                productAdaptertejia.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void getnewproductListRenqi() {//*产品列表
        Map<String, Object> map = new HashMap<>();
        // Same request again, with type "2" for the third grid.
        map.put("addid", AppConsts.addid);
        map.put("type", "2");
        map.put("cid", "");
        map.put("content", "");
        map.put("sort", "");
        map.put("nowPage", "1");
        map.put("pageCount", "4");

        mOkHttpHelper.post_json(getContext(), Url.getnewproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // Refills the third grid's shared list in place and notifies its adapter.
                listBeansRenqi.clear();
                listBeansRenqi.addAll(resultBean.dataList);
                productAdapterrenqi.notifyDataSetChanged();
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
    public void onResume() {
        super.onResume();
        // Every resume reloads the city list and, through it, all five home sections. Returning
        // from any screen therefore refreshes the page.
        getcitylist();
    }
}
