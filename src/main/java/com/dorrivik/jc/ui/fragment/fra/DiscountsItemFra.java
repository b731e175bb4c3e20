/*
 * Shows the current user's coupons as a paged list with pull-to-refresh and load-more, and can
 * also serve as a picker that hands one coupon back to the calling screen. Each request sends the
 * "state" argument as the server's "type" filter, together with the current page. Answers either
 * replace listBeans (page 1) or append to it. listBeans is the same list the adapter draws from. A
 * non-empty "type" argument switches on selection: a tapped coupon with state "0" whose fullprice
 * does not exceed the "money" argument returns its price and mycouponid under result code 111 and
 * closes the screen.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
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

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.DiscountsItemAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DiscountsItemFra extends TitleFragment {


    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    private DiscountsItemAdapter discountsItemAdapter;
    /**
     * All three come from the fragment's arguments: state filters the server query, a non-empty
     * type turns taps into a selection, and money is the order amount that a coupon's fullprice is
     * checked against.
     */
    private String state;
    private String type;
    private String money;

    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<DataListBean> listBeans = new ArrayList<>();
    /**
     * page is 1-based; totalPage starts at 1, so a load-more before the first answer stops at once
     * instead of asking for page 2.
     */
    private int page = 1;
    private int totalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ADJUST_PAN shifts the window up when the keyboard opens, rather than resizing the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {

        // The fragment must be created with an arguments bundle; a missing key reads as null.
        state = getArguments().getString("state");
        type = getArguments().getString("type");
        money = getArguments().getString("money");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        discountsItemAdapter = new DiscountsItemAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(discountsItemAdapter);

        discountsItemAdapter.setOnItemClickListener(new DiscountsItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // With an empty type the list is read-only and taps do nothing.
                if (!StringUtil.isEmpty(type)) {
                    if (listBeans.get(firstPosition).state.equals("0")) {
                        // Both values must be numeric strings; for example fullprice "100" with
                        // money "120" passes (100 ≤ 120) and the coupon is returned, while money
                        // "80" shows the "cannot be used" toast.
                        if (Double.parseDouble(listBeans.get(firstPosition).fullprice) <= Double.parseDouble(money)) {
                            Intent intent = new Intent();
                            intent.putExtra("manjian", listBeans.get(firstPosition).price);
                            intent.putExtra("mycouponid", listBeans.get(firstPosition).mycouponid);
                            // The caller reads the extras "manjian" and "mycouponid" when it sees
                            // result code 111.
                            act.setResult(111, intent);
                            act.finishSelf();
                        } else {
                            ToastUtil.show("该订单无法使用该优惠券");
                        }

                    } else {
                        ToastUtil.show("该优惠券已使用");
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and page 3 the footer shows no more data and no
                // request is sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // The page is raised before the request; onError lowers it again if that page does
                // not arrive.
                page++;
                mycouponlist();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mycouponlist();
                // Clears an earlier "no more data" state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        mycouponlist();
    }

    /**
     * 我的优惠券列表
     */
    private void mycouponlist() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", state);
        params.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.mycouponlist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Network failures go through onError, so both paths roll back the page and stop
                // the indicators.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the page was left before the answer came
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // totalPage changes only when the server sends a non-empty value; otherwise
                    // the previous count stays.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append; for example, a page-2 answer of
                // 10 items after 10 shown gives 20 rows.
                if (page == 1) {
                    listBeans.clear();
                    discountsItemAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                discountsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (getView() == null) return;
                // The indicators finish, and the next load-more asks for this page again.
                if (page > 1) page--;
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
    // After this the bound view fields are null, which is why the callbacks check getView first.
    unbinder.unbind();
    }
}
