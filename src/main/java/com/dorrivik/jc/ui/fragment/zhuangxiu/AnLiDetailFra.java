/*
 * Continues a case list from a tapped case: the tapped DataListBean2 arrives as the first row,
 * followed by the remaining cases of the same filtered query. The filter ids, the page the case
 * came from (pageNo) and its index on that page (position) are read from the arguments, and
 * loading starts at that page. On that page the items up to and including the tapped one are
 * dropped so it is not shown twice. Refresh restarts at page 1 but keeps the tapped case on top,
 * load-more walks forward to totalPage, and tapping a row opens AnLiShowFra with that row's bean.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.bean.ResultBean2;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.AnliDetailAdapter;
import com.dorrivik.jc.utils.ListUtil;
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
 * 案例详情
 */
public class AnLiDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    Unbinder unbinder;
    AnliDetailAdapter adapter;
    List<DataListBean2> listBeans = new ArrayList<>();
    ImmersionBar mImmersionBar;
    private int page = 1;
    private int totalPage = 1;
    /**
     * Filter ids sent unchanged with every request, so every page is fetched with the same query.
     */
    private String indexCategoryId/*一级分类id*/, unitId /*户型*/, styleId/*风格*/, positionId/*标签*/;
    /**
     * Page of the tapped case as passed in. It stays fixed while page moves, so the skip in
     * onSuccess applies whenever that page number is loaded again.
     */
    private int pageNo;
    /**
     * Index of the tapped case on page pageNo. Together with pageNo it sets how many leading items
     * of that page are dropped.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_anli_detail, container, false);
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
        // The fragment must be started with arguments; Bundle.getInt returns 0 for a missing
        // pageNo or position.
        DataListBean2 bean = (DataListBean2) getArguments().getSerializable("bean");
        indexCategoryId = getArguments().getString("indexCategoryId");
        unitId = getArguments().getString("unitId");
        styleId = getArguments().getString("styleId");
        positionId = getArguments().getString("positionId");
        pageNo = getArguments().getInt("pageNo");
        position = getArguments().getInt("position");
        // Loading begins at the tapped case's page instead of page 1, so the first response
        // continues right after it.
        page = pageNo;
        ivBack.setOnClickListener(this);
        // The tapped case becomes row 0; without it the list starts empty and is filled only from
        // the server.
        if (bean != null) {
            listBeans.add(bean);
        }
        adapter = new AnliDetailAdapter(listBeans);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //案例图片详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(act, AnLiShowFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same paging rule as the first request chain: no request once page has reached
                // totalPage.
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
                refreshLayout.setNoMoreData(false);
            }

        });
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("indexCategoryId", indexCategoryId);
        map.put("styleId", styleId);
        map.put("unitId", unitId);
        map.put("positionId", positionId);
        mOkHttpHelper.post_json(getContext(), Url.getLookCaseList, map, new BaseCallback<ResultBean2>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean2 resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // A refresh keeps only the tapped case before page 1 comes again.
                if (page == 1 && listBeans.size() > 1) {
                    // subList(...).clear() removes rows 1 to the end from listBeans in place,
                    // keeping the list object the adapter holds; for example, 12 rows become just
                    // the tapped case.
                    listBeans.subList(1, listBeans.size()).clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    // Example: pageNo 2 and position 3 means page 2 drops its first four items
                    // (indices 0 to 3), so the row after the tapped case is the fifth item of that
                    // page. The page must hold more than position items or remove(0) throws
                    // IndexOutOfBoundsException. After a refresh this also happens when pageNo is
                    // 1.
                    if (page == pageNo) {
                        for (int i = 0; i <= position; i++) {
                            resultBean.dataList.remove(0);
                        }
                    }
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty view needs listBeans to be empty, which can only happen with a null
                // bean, since clearing always keeps row 0.
                if (ListUtil.isNoEmpty(listBeans)) {
                    rvList.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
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
        return "案例";
    }
}
