/*
 * Shows a paged product list. On creation it binds the views, makes the status bar transparent and
 * requests page 1, sending the page number and AppConsts.addid by JSON POST to
 * Url.getYSproductList. Each successful response is added to listBeans, the list the adapter
 * renders, and a page-1 response replaces what was there. Pull-to-refresh goes back to page 1 and
 * load-more steps page up until it reaches totalPage; success, failure and error all stop both
 * spinners. Tapping a row opens YuShouDetailFra with that row's productid.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.YscpAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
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
 * 预售产品列表
 */
public class YuShouListFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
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

    Unbinder unbinder;
    ImmersionBar mImmersionBar;
    /**
     * The 1-based page last requested. Load-more raises it before calling getList and refresh sets
     * it back to 1, so the response handler reads it to decide whether to replace or append.
     */
    private int page = 1;
    /**
     * Page count reported by the server. Starting at 1 means load-more sends nothing until a
     * response reports more pages.
     */
    private int totalPage = 1;
    YscpAdapter adapter;
    /**
     * Backing list handed to the adapter. It is only changed in place and followed by
     * notifyDataSetChanged, so the adapter and the click handler index the same rows.
     */
    List<DataListBean> listBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_cpys, container, false);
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

        ivBack.setOnClickListener(this);
        adapter = new YscpAdapter(listBeans);
        // A staggered grid with one span lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The 10dp gap is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("productid", listBeans.get(position).productid);
                ActivitySwitcher.startFragment(act, YuShouDetailFra.class, bundle);

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 3 and totalPage 3 the footer is marked as having no more data
                // and no request is sent; page stays at 3.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data flag set at the last page, so load-more works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
            }

        });
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("addid", AppConsts.addid);
        mOkHttpHelper.post_json(getContext(), Url.getYSproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            // Failure and error only stop both indicators; the list keeps its current rows.
            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage only changes when the server sends a non-empty value; Integer.parseInt
                // throws NumberFormatException for anything that is not a plain integer.
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // A page-1 response replaces the list instead of adding to it, so a refresh does
                // not duplicate rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty view is chosen from the merged list, so it shows whenever no rows are
                // held after this response, for example when page 1 returns no items.
                if (ListUtil.isNoEmpty(listBeans)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "产品预售";
    }
}
