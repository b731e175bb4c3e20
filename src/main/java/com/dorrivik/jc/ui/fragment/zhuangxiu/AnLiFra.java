/*
 * Shows a paged two-column list of cases under a title, with three horizontal filter rows loaded
 * from the server. Pull-to-refresh, load-more and every filter change all go through getList,
 * which sends the current page and the three chosen filter ids and either replaces the list on
 * page 1 or appends to it. The page counter, total page count, page size and filter ids are fields
 * shared by the refresh listener, the filter clicks and the request callback. A tapped case passes
 * its page number, its position within that page and the current filters on to the detail screen.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.bean.ResultBean2;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.AnliAdapter;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.SelectClassifyAdapter;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 看案例: cases in two columns, narrowed by house type, style and space; a tap on a chosen filter
 * clears it. A case opens AnLiDetailFra at the page it came from.
 */
public class AnLiFra extends TitleFragment {

    @BindView(R.id.rvUnit)
    RecyclerView rvUnit;
    @BindView(R.id.rvStyle)
    RecyclerView rvStyle;
    @BindView(R.id.rvPosition)
    RecyclerView rvPosition;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    AnliAdapter adapter;
    /**
     * The same list object is handed to the adapter, so adding to it and calling
     * notifyDataSetChanged is all that is needed to redraw.
     */
    List<DataListBean2> listBeans = new ArrayList<>();
    /**
     * page is the page last requested; totalPage starts at 1, so load-more does nothing until a
     * response gives a larger total.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * pageSize is taken from the size of the first page only, and is 0 until a non-empty first
     * page arrives.
     */
    private int pageSize;
    /**
     * Each filter id is null while nothing is chosen in its row, and null is sent as is in the
     * request map.
     */
    private String unitId/*户型*/, styleId/*风格*/, positionId/*空间*/;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_anli, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        adapter = new AnliAdapter(listBeans);
        // Two vertical columns of staggered height, so rows of cases need not line up.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", listBeans.get(position));
            // The page and in-page position are worked out from the flat index using the first
            // page's size: with pageSize 10, a tap at position 23 sends pageNo 23/10+1 = 3 and
            // position 23%10 = 3, which assumes every earlier page held pageSize items.
            bundle.putInt("pageNo", position / pageSize + 1);
            bundle.putInt("position", position % pageSize);
            bundle.putString("unitId", unitId);
            bundle.putString("styleId", styleId);
            bundle.putString("positionId", positionId);
            ActivitySwitcher.startFragment(act, AnLiDetailFra.class, bundle);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the last known page has been loaded, load-more sends no request and only
                // marks the list as having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, so getList's response will clear and replace
                // the list.
                page = 1;
                getList();
                // The no-more-data mark is lifted when the request is sent, not when the response
                // arrives, so load-more works again for the new list.
                refreshLayout.setNoMoreData(false);
            }
        });
        // The three filter rows load in parallel with the first page of cases; their order of
        // arrival does not matter since each row has its own list and adapter.
        getClassify(rvUnit, Url.getUnitTypeList);
        getClassify(rvStyle, Url.getDesignStyleList);
        getClassify(rvPosition, Url.getPositionList);
        getList();
    }

    /** One row of filter choices; choosing reloads the cases from page 1. */
    private void getClassify(RecyclerView rv, String url) {
        // Each call makes its own list and adapter, which the click listener and the request
        // callback below both capture.
        List<DataListBean> list = new ArrayList<>();
        SelectClassifyAdapter classifyAdapter = new SelectClassifyAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener((a, view, position) -> {
            // The new state is read before every item is cleared, so tapping the chosen item turns
            // it off and leaves the row with nothing chosen, while tapping another moves the
            // choice to it.
            boolean check = !list.get(position).ischeck;
            for (DataListBean bean : list) {
                bean.ischeck = false;
            }
            list.get(position).ischeck = check;
            classifyAdapter.notifyDataSetChanged();
            // An unselected row gives a null id, which drops that filter from the next request.
            String id = check ? list.get(position).id : null;
            // The row is told apart by comparing the RecyclerView instance with the three bound
            // fields, so only those three rows can reach this listener.
            if (rv == rvUnit) {
                unitId = id;
            } else if (rv == rvStyle) {
                styleId = id;
            } else {
                positionId = id;
            }
            // Any filter change goes back to page 1 and lifts the no-more-data mark, so the reload
            // replaces the list rather than appending.
            page = 1;
            refreshLayout.setNoMoreData(false);
            getList();
        });
        // The filter choices are requested with an empty body; on error the row simply stays
        // empty.
        mOkHttpHelper.post_json(mContext, url, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    list.addAll(resultBean.dataList);
                    classifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string, and the three filter ids go in even when null.
        map.put("pageNo", "" + page);
        map.put("unitId", unitId);
        map.put("styleId", styleId);
        map.put("positionId", positionId);
        mOkHttpHelper.post_json(mContext, Url.getLookCaseList, map, new SpotsCallBack<ResultBean2>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean2 resultBean) {
                // Both finish calls run because the same callback serves refresh, load-more and
                // filter reloads, whichever started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage is replaced only when the response carries a non-empty value, which is
                // parsed as an integer; otherwise the previous total stays.
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 clears the old list and records its size as pageSize; a later page is
                // appended after the existing items.
                if (page == 1) {
                    listBeans.clear();
                    pageSize = ListUtil.isNoEmpty(resultBean.dataList) ? resultBean.dataList.size() : 0;
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // When the list ends up empty the empty-state block replaces the list, and the
                // other way round when it has items.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On failure only the spinners stop; the list, page and totals keep their old
                // values.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public String getTitleName() {
        return "看案例";
    }
}
