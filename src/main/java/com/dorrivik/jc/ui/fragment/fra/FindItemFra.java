/*
 * Shows a paged list of products with pull-to-refresh and load-more. Each request sends the "type"
 * argument, the region id from AppConsts.addid and the current page, with the category, search
 * text and sort left empty. Answers replace listBeans on page 1 and append to it on later pages.
 * Because the adapter draws from that same list, every change is followed by notifyDataSetChanged.
 * Tapping a row opens DetailFra with that product's id; the adapter's second click callback does
 * nothing here.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.RightAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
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

public class FindItemFra extends TitleFragment {

    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    Unbinder unbinder;

    private RightAdapter rightAdapter;
    private String type;

    /**
     * Shared with rightAdapter, so it must be changed in place and never reassigned.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * page is 1-based; totalPage starts at 1, so load-more before any answer stops without a
     * request.
     */
    private int page = 1;
    private int totalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // The fragment must be created with an arguments bundle; a missing key sends a null type.
        type = getArguments().getString("type");

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new RightAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(rightAdapter);

        rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle = new Bundle();
                // DetailFra receives only the product id and loads the rest itself.
                bundle.putString("productid", listBeans.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            // Left empty, so that control has no effect in this list.
            @Override
            public void OnGouwuClickListener(int firstPosition) {
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 2 and page 2 the footer shows no more data and
                // nothing is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // Raised before the request; onError lowers it again on failure.
                page++;
                getnewproductList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getnewproductList();
                // Clears an earlier "no more data" state so load-more works again.
                refreshLayout.setNoMoreData(false);
            }
        });
        getnewproductList();
    }

    /**
     * 商品列表
     */
    private void getnewproductList() {
        Map<String, Object> params = new HashMap<>();
        // AppConsts.addid is read when each request is built, so a changed region takes effect on
        // the next refresh or page.
        params.put("addid", AppConsts.addid);
        params.put("type", type);
        params.put("cid", "");
        params.put("content", "");
        params.put("sort", "");
        params.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.getnewproductList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Network failures reuse onError so the page rollback and indicator stop happen in
                // one place.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that comes after onDestroyView has no views to fill.
                if (refreshLayout == null) return;
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // Updated only when the server sends a non-empty count; otherwise the earlier
                    // value stays.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append; for example, 10 rows plus a
                // page-2 answer of 10 gives 20.
                if (page == 1) {
                    listBeans.clear();
                    rightAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The page asked for did not come, so the next load-more asks for it again. After
                // onDestroyView the views are unbound and nothing is left to finish.
                if (page > 1) page--;
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the refreshLayout checks in the callbacks rely on.
        unbinder.unbind();
    }
}
