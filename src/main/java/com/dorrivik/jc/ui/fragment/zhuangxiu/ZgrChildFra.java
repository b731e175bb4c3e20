/*
 * Shows a paged list of workers fetched from the server, with sort and filter controls above it.
 * The filter and sort state (jobId, minPrice, maxPrice, isPrice) and the page counter are fields
 * that getList reads on each request. Each control sets them, resets page to 1 and calls getList
 * again. getList either replaces or appends to listBeans, which is the list the adapter shows, and
 * it switches between the list and the empty-state view. The filter popup is built on first use
 * from the job types that getJobList loads and from a fixed table of price ranges.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.GongRenAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.popup.GrsxPopup;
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

public class ZgrChildFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.llZh)
    LinearLayout llZh;
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.llSx)
    LinearLayout llSx;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.tvSx)
    TextView tvSx;
    @BindView(R.id.ivSx)
    ImageView ivSx;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    GongRenAdapter adapter;
    /**
     * Created on the first filter tap and reused after that.
     */
    private GrsxPopup sxPopup;

    /**
     * These are sent with every list request and are put into the request map as null until a
     * control sets them.
     */
    private String minPrice;
    private String maxPrice;
    private String jobId;
    private String isPrice;

    /**
     * page is the last page requested. totalPage is updated from each successful response and
     * keeps its old value when a response has none.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * This is the adapter's backing list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Job types that getJobList fills; they are handed to the filter popup when it is first built.
     */
    List<DataListBean> gzList = new ArrayList<>();
    List<DataListBean> priceList = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_zgr_child;
    }

    @Override
    protected void initView() {
        llZh.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llSx.setOnClickListener(this);

        adapter = new GongRenAdapter(listBeans);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, which works because the adapter shows that
                // same list.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GrDetailFra.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, a load-more at page 3 only marks that there is no
                // more data, while at page 2 it moves to page 3 and fetches.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page += 1;
                    getList();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data flag so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        // Price ranges offered in the popup. Each entry carries its label and the min and max sent
        // to the server, and the last range has an empty max.
        addPriceList("0-99元", "0", "99");
        addPriceList("100-199元", "100", "199");
        addPriceList("200-299元", "200", "299");
        addPriceList("300-599元", "300", "599");
        addPriceList("599/元+", "599", "");

        // Both requests start here without waiting for each other, and gzList stays empty until
        // getJobList succeeds.
        getJobList();

        getList();


    }

    private void addPriceList(String name, String minPrice, String maxPrice) {
        DataListBean dataListBean = new DataListBean();
        dataListBean.name = name;
        dataListBean.minPrice = minPrice;
        dataListBean.maxPrice = maxPrice;
        priceList.add(dataListBean);
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page + "");
        params.put("minPrice", minPrice);
        params.put("maxPrice", maxPrice);
        params.put("jobId", jobId);
        params.put("isPrice", isPrice);
        mOkHttpHelper.post_json(getContext(), Url.getJoberList, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // An empty totalPage keeps the previous value, so the page limit from an earlier
                // response still applies.
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                // Page 1 means a refresh or a new sort or filter, so old rows are dropped before
                // the new ones are added. Later pages only append.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // The check uses the whole accumulated list, so an empty later page keeps the
                // earlier rows visible.
                if (ListUtil.isNoEmpty(listBeans)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                // Forwards to onError so that a network failure also rolls back page and stops the
                // animations.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed load-more steps back, so the next one asks for the same page.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }

    private void getJobList() {
        HashMap<String, Object> params = new HashMap<>();
        // Only the success case is handled; a failure leaves gzList as it was.
        mOkHttpHelper.post_json(getContext(), Url.getJobList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Appends rather than replaces, so every successful call adds to the list.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    gzList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void showSxPopup() {
        if (sxPopup == null) {
            // Anchored to the llSelect bar. The callback highlights the filter label and flips its
            // arrow while the popup is open, and restores both when it is dismissed.
            sxPopup = (GrsxPopup) new XPopup.Builder(getContext())
                    .atView(llSelect)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            tvSx.setTextColor(Color.parseColor("#FD5424"));
                            ivSx.setImageResource(R.mipmap.ic_up);
                        }

                        @Override
                        public void onDismiss() {
                            tvSx.setTextColor(Color.parseColor("#020201"));
                            ivSx.setImageResource(R.mipmap.ic_down_01);
                        }
                    })
                    .asCustom(new GrsxPopup(getContext(), gzList, priceList, new GrsxPopup.OnCheckListener() {
                        @Override
                        public void onCheck(String jobId, String maxPrice, String minPrice) {
                            ZgrChildFra.this.jobId = jobId;
                            ZgrChildFra.this.maxPrice = maxPrice;
                            ZgrChildFra.this.minPrice = minPrice;
                            page = 1;
                            getList();
                        }
                    }));
        }
        sxPopup.show();
    }

    /**
     * Price sort state: -1 means none, and 0 and 1 then alternate on each price tap.
     */
    int priceType = -1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llZh:
                // The default sort sends an empty isPrice and sets the price icon back to its
                // neutral image.
                isPrice = "";
                priceType = -1;
                tvZh.setTextColor(Color.parseColor("#FD5424"));
                ivPrice.setImageResource(R.mipmap.ic_px);
                page = 1;
                getList();
                break;
            case R.id.llPrice:
                tvZh.setTextColor(Color.parseColor("#333333"));
                // Trace: from -1 or 1, a tap gives 0 and isPrice "0"; from 0 it gives 1 and
                // isPrice "1". Repeated taps therefore go 0, 1, 0.
                if (priceType != 0) {
                    priceType = 0;
                    ivPrice.setImageResource(R.mipmap.ic_px_up);
                    isPrice = "0";
                } else {
                    priceType = 1;
                    ivPrice.setImageResource(R.mipmap.ic_px_down);
                    isPrice = "1";
                }
                page = 1;
                getList();
                break;
            case R.id.llSx:
                showSxPopup();
                break;
        }
    }


}
