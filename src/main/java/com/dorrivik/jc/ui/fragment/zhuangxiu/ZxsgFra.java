/*
 * A full page version of the shop list: it inflates and binds its own layout and sets a
 * transparent status bar before it loads anything. Each request to Url.getShopList carries the
 * page number, the text in etKeywords, the proficientId and price bounds chosen in two popups, and
 * the inherited lat and lng. Pull-to-refresh, the search button and each popup choice reset page
 * to 1, so the list is replaced, while load more appends the next page until totalPage is reached.
 * A popup choice also dismisses its popup, the back icon closes the page through act, and a tapped
 * row opens ZxShopFra with its id.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.ZxgsAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.popup.ZxxqPopup;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述: 装修施工
 */
public class ZxsgFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.tvXq)
    TextView tvXq;
    @BindView(R.id.ivXq)
    ImageView ivXq;
    @BindView(R.id.llXq)
    LinearLayout llXq;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the result of the ButterKnife.bind call in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    ZxgsAdapter adapter;
    /**
     * Filter values stay null until a popup choice sets them, and getList puts them into the
     * request map as they are.
     */
    private String proficientId;
    private String minPrice,maxPrice;

    ImmersionBar mImmersionBar;

    /**
     * onLoadMore advances page only while it is below totalPage, which stays 1 until a response
     * reports another value.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * listBeans is the adapter's own data list; xqList and priceList back the two popups.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    List<DataListBean> xqList = new ArrayList<>();
    List<DataListBean> priceList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field. Binding has to come before initView, because initView
        // uses the bound views straight away.
        rootView = inflater.inflate(R.layout.fra_zxsg, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        act.hindNaviBar();

        act.setFitsSystemWindows(false);
        // ImmersionBar is set up for this fragment, and its settings take effect only in init(),
        // so transparentStatusBar has to be called first.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // All four clickable views share onClick, which tells them apart by id.
        ivBack.setOnClickListener(this);
        llXq.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        adapter = new ZxgsAdapter(listBeans);
        // A staggered grid with a span count of 1 gives a single vertical column, with 10dp
        // spacing converted to pixels.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans, the same list the adapter shows; act is the host
                // activity, inherited from the base class.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(act, ZxShopFra.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and page 3 the footer is set to no more data and
                // nothing is fetched; with page 2, page becomes 3 and that page is requested.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess clear the old rows before adding the new
                // ones.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);//恢复上拉状态
            }
        });

        // The first page is requested before priceList is filled, which is harmless because
        // getList reads only the minPrice and maxPrice fields.
        getList();
        getProficientList();
        // Each entry's bounds are the numbers in its label, e.g. 15-20万 carries 15 and 20; 全部 has
        // both bounds empty and 20万以上 an empty max.
        addPriceList("全部","","");
        addPriceList("五万以下","0","5");
        addPriceList("5-10万","5","10");
        addPriceList("10-15万","10","15");
        addPriceList("15-20万","15","20");
        addPriceList("20万以上","20","");
        // Marks the 全部 entry as checked before the price popup is first built.
        priceList.get(0).ischeck=true;
    }

    private void getList() {
        Map map = new HashMap();
        map.put("pageNo",page+"");
        // The search text is read each time a request is built, so a refresh, a load more or a
        // popup choice also uses whatever is in the box now, even if it was edited after the last
        // search.
        map.put("shopName", etKeywords.getText().toString());
        map.put("minPrice",minPrice);
        map.put("maxPrice",maxPrice);
        map.put("proficientId",proficientId);
        map.put("lat",lat);
        // lat and lng are inherited fields that this class never sets.
        map.put("lon",lng);
        mOkHttpHelper.post_json(getContext(), Url.getShopList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // One request serves both refresh and load more, so both indicators are finished.
                // A failed load more steps the page back, so the next one asks for it again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both indicators are finished first, because one request serves both refresh and
                // load more and they must stop even if the parsing below throws.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // totalPage keeps its old value when the response leaves it empty; otherwise the
                // value must be a plain integer string.
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // page 1 means a first load, a refresh, a search or a new filter. Example: after
                // three pages are loaded, tapping search resets page to 1, and this branch drops
                // all of them before the new rows are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty state is judged on the whole list, so an empty later page keeps the
                // rows that are already shown.
                if (ListUtil.isNoEmpty(listBeans)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A failed load more steps page back. Example: a request that moved page from 2 to
                // 3 fails, page returns to 2, and the next load more asks for 3 again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Appends one fixed price range; its bounds are copied into the minPrice and maxPrice fields
     * when it is picked.
     */
    private void addPriceList(String name,String minPrice,String maxPrice) {
        DataListBean dataListBean = new DataListBean();
        dataListBean.name = name;
        dataListBean.minPrice = minPrice;
        dataListBean.maxPrice = maxPrice;
        priceList.add(dataListBean);
    }

    /**
     * Fetches the popup choices once, with an empty body; results are appended to xqList, and a
     * failure or error leaves it as it was.
     */
    private void getProficientList() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getProficientList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    xqList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private ZxxqPopup zxxqPopup;
    private void showZxxqPopup() {
        if (zxxqPopup == null) {
            // Built on first open and then reused, so later opens only call show().
            zxxqPopup = (ZxxqPopup) new XPopup.Builder(getContext())
                    .atView(llSelect)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            // While the popup is open, the label and arrow show the active state;
                            // onDismiss restores them.
                            tvXq.setTextColor(Color.parseColor("#FD5424"));
                            ivXq.setImageResource(R.mipmap.ic_up);
                        }

                        @Override
                        public void onDismiss() {
                            tvXq.setTextColor(Color.parseColor("#020201"));
                            ivXq.setImageResource(R.mipmap.ic_down_01);
                        }
                    })
                    .asCustom(new ZxxqPopup(getContext(), xqList, new ZxxqPopup.OnCheckListener() {
                        @Override
                        public void onCheck(int position) {
                            // Sets proficientId and reloads page 1 with the current search text
                            // and price bounds. Dismissing the popup afterwards triggers
                            // onDismiss, which resets the header.
                            proficientId = xqList.get(position).id;
                            page = 1;
                            getList();
                            zxxqPopup.dismiss();
                        }
                    }));
        }
        zxxqPopup.show();
    }

    private ZxxqPopup pricePopup;
    private void showPricePopup() {
        if (pricePopup == null) {
            pricePopup = (ZxxqPopup) new XPopup.Builder(getContext())
                    .atView(llSelect)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            tvPrice.setTextColor(Color.parseColor("#FD5424"));
                            ivPrice.setImageResource(R.mipmap.ic_up);
                        }

                        @Override
                        public void onDismiss() {
                            tvPrice.setTextColor(Color.parseColor("#020201"));
                            ivPrice.setImageResource(R.mipmap.ic_down_01);
                        }
                    })
                    .asCustom(new ZxxqPopup(getContext(), priceList, new ZxxqPopup.OnCheckListener() {
                        @Override
                        public void onCheck(int position) {
                            // Both bounds are copied together, so 全部 replaces both with its empty
                            // bounds. Example: 5-10万 sets 5 and 10, then page 1 is reloaded and
                            // the popup closes.
                            minPrice = priceList.get(position).minPrice;
                            maxPrice = priceList.get(position).maxPrice;
                            page = 1;
                            getList();
                            pricePopup.dismiss();
                        }
                    }));
        }
        pricePopup.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back closes the page through the host activity's finishSelf.
                act.finishSelf();
                break;
            case R.id.tvSearch:
                // Search restarts at page 1, so results for the new shopName replace the list; the
                // popup filters stay as they were chosen.
                page = 1;
                getList();
                break;
            case R.id.llXq:
                showZxxqPopup();
                break;
            case R.id.llPrice:
                showPricePopup();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "装修施工";
    }
}
