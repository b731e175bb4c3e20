/*
 * Paged list screen. load() posts uid, the current page and the subclass's params to url(); the
 * answer replaces the rows for page 1 and appends them for later pages. Pull-to-refresh resets
 * page to 1 through reload(). Load-more advances page until it reaches totalPage from the last
 * answer, then marks no more data. Every answer, whether success, failure or error, ends both the
 * refresh and the load-more animation.
 */
package com.dorrivik.jc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.utils.StringUtil;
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
 * A screen that pages the member's rows of one endpoint ({uid, nowPage} and its own params) into a
 * list, with refresh, load-more, the empty view and an optional header above the list. The views are
 * bound once the header is in place, so a page's binding also binds the header's views.
 */
public abstract class PageListFra extends TitleFragment {

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    Unbinder unbinder;

    /**
     * Rows of all pages loaded so far. It is cleared only when a page-1 answer arrives, so a
     * refresh keeps the old rows on screen until the new ones come.
     */
    protected final List<DataListBean> list = new ArrayList<>();
    protected View header;
    private RecyclerView.Adapter<?> adapter;
    /**
     * Pages count from 1. totalPage also starts at 1, so load-more stops after the first page
     * until an answer reports more.
     */
    private int page = 1;
    private int totalPage = 1;

    protected abstract String url();

    protected abstract RecyclerView.Adapter<?> adapter();

    /** The layout above the list, or 0. */
    protected int headerLayout() {
        return 0;
    }

    /** Fills the header once it is inflated. */
    protected void initHeader() {
    }

    /** Request params besides uid and nowPage. */
    protected void putParams(Map<String, Object> params) {
    }

    /** Each answer, after its rows are shown. */
    protected void onLoaded(ResultBean resultBean) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_page_list, container, false);
        // The header goes in at index 0 of the root layout, above the list, before binding runs.
        if (headerLayout() != 0) {
            header = inflater.inflate(headerLayout(), (ViewGroup) rootView, false);
            ((ViewGroup) rootView).addView(header, 0);
        }
        unbinder = ButterKnife.bind(this, rootView);
        if (header != null) initHeader();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // adapter() is called once per view creation, and its result is kept for
        // notifyDataSetChanged.
        xRecyclerView.setAdapter(adapter = adapter());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more requests pages 2 and 3; the next pull finds
                // page >= totalPage and marks no more data without a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                load();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
                // Clears the no-more-data flag so load-more works again after a refresh; page
                // itself is reset in reload().
                refreshLayout.setNoMoreData(false);
            }
        });
        load();
        return rootView;
    }

    /**
     * Protected so a subclass can reload after changing its params; totalPage keeps its last value
     * until the answer arrives.
     */
    protected void reload() {
        page = 1;
        load();
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("nowPage", page);
        // putParams runs after the defaults are set, so a subclass can overwrite uid or nowPage.
        putParams(params);
        mOkHttpHelper.post_json(mContext, url(), params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                finish();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                finish();
                // An empty totalPage keeps the previous count; otherwise the text is parsed as an
                // integer.
                if (!StringUtil.isEmpty(resultBean.totalPage)) totalPage = Integer.parseInt(resultBean.totalPage);
                // Page-1 answers replace the rows and later pages append to them.
                if (page == 1) list.clear();
                if (resultBean.dataList != null) list.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                // The empty view follows the whole list, not this answer: an empty page 2 keeps it
                // hidden when page 1 had rows.
                llNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                onLoaded(resultBean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                finish();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Ends both animations because the same load() serves both refresh and load-more.
     */
    private void finish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
