/*
 * Lists the user's coupons in pages and, when opened with a non-empty type argument, lets one
 * coupon be chosen and handed back to the calling activity. initView reads the arguments, wires
 * the adapter and the refresh and load-more handlers, then loads page 1. getCarCoupon posts the
 * user id, the cidlist and the current page. page and totalPage are shared between the handlers
 * and the callback: a refresh resets page to 1 and its answer replaces the list, while a load-more
 * answer is appended.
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
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * des:我的优惠券 各状态
 */
public class YouhuiquanFra extends TitleFragment {

    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DiscountsItemAdapter discountsItemAdapter;

    /**
     * The adapter is built on this list, so every change is made in place and followed by a notify
     * call.
     */
    private ArrayList<DataListBean> listBeans = new ArrayList<>();
    /**
     * page is the page last asked for. totalPage is updated from each answer and starts at 1, so
     * load-more does nothing until an answer reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;
    private String money;
    private String state;
    private List<String> cidlist = new ArrayList<>();
    private String type;

    public YouhuiquanFra() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pan mode keeps the window from resizing when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    public void initView() {
        state = getArguments().getString("state");
        type = getArguments().getString("type");
        money = getArguments().getString("money");
        // cidlist arrives as a Serializable and is put into every request's parameters.
        cidlist = (List<String>) getArguments().getSerializable("cidlist");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        discountsItemAdapter = new DiscountsItemAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(discountsItemAdapter);
        //adapter的点击事件
        discountsItemAdapter.setOnItemClickListener(new DiscountsItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // 选择模式下，订单金额达到满减门槛才可返回所选优惠券
                if (!StringUtil.isEmpty(type)) {
                    // Both amounts are parsed from strings. With fullprice "100" and money "120"
                    // the coupon qualifies, and the activity finishes with result code 111,
                    // carrying price under "manjian" and mycouponid. With money "80" only the
                    // toast is shown.
                    if (Double.parseDouble(listBeans.get(firstPosition).fullprice) <= Double.parseDouble(money)) {
                        Intent intent = new Intent();
                        intent.putExtra("manjian", listBeans.get(firstPosition).price);
                        intent.putExtra("mycouponid", listBeans.get(firstPosition).mycouponid);
                        act.setResult(111, intent);
                        act.finishSelf();
                    } else {
                        ToastUtil.show("该订单无法使用该优惠券");
                    }
                }
            }

            public void OnZhuanzengClickListener(int firstPosition) {


            }

        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 no request is made, and the footer switches to its
                // no-more-data state.
                if (page >= totalPage){
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getCarCoupon();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The no-more-data flag is cleared so load-more works again after a refresh.
                page = 1;
                getCarCoupon();
                refreshLayout.setNoMoreData(false);
            }
        });
        getCarCoupon();
    }

    private void getCarCoupon() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cidlist", cidlist);
        params.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.getCarCoupon, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure is handled like an error response, with a null response and
                // code 0.
                onError(null, 0, e);
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) return; // the page was left before the answer came
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // An empty totalPage keeps the previous value.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old rows are dropped first, so a refresh shows only the new
                // answer.
                if (page == 1) {
                    listBeans.clear();
                    discountsItemAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Every row in the list, earlier pages included, gets state "9" before the redraw,
                // whatever the server sent.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).state = "9";
                }
                discountsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (getView() == null) return;
                // The indicators finish, and the next load-more asks for this page again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getView returns null, which is what the checks at the top of both callbacks
        // rely on to keep late answers away from the unbound views.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "优惠券";
    }
}
