/*
 * Shows one tab's paged list of the member's decoration orders, filtered by the status string
 * given to the constructor, with pull-to-refresh and load-more. getList fetches the current page
 * and either replaces the list (page 1) or appends to it, while page and totalPage decide whether
 * another page can be loaded. Row clicks open the order detail, and a row's action buttons are
 * dispatched by their visible label to customer service, payment or cancellation. A successful
 * cancel posts DoOrderEvent, which every registered list page and the parent order screen receive,
 * so each list reloads from page 1.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.fra.PayFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.ZxOrderAdapter;
import com.dorrivik.jc.ui.fragment.zhuangxiu.event.DoOrderEvent;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZxOrderListFra extends CachableFrg {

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

    List<DataListBean> listBeans;
    ZxOrderAdapter adapter;
    /**
     * page is the last requested page and starts at 1. totalPage is taken from each reply and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    private String status;//0:待付款；1：已付款；2：已取消

    /**
     * status is sent unchanged as orderStatus; the All tab passes "".
     */
    public ZxOrderListFra(String status) {
        this.status = status;
    }


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_no;
    }

    @Override
    protected void initView() {
        tvNoData.setText("没有相关信息");
        // Registered for DoOrderEvent until onDestroy, so a cancel made in any tab also reloads
        // this one.
        EventBus.getDefault().register(this);
        listBeans = new ArrayList<>();
        adapter = new ZxOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once the last page is already shown. With totalPage = 3 and page = 3 the
                // footer switches to no more data; with page = 2 it requests page 3.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // page is advanced before the request, and onError rolls it back if the
                    // request fails.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getList clear the old rows on success.
                // setNoMoreData(false) re-enables load-more that an earlier end of data may have
                // switched off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        //点击事件
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), ZxOrderDetailFra.class, bundle);
            }
        });
        // All three row buttons share one listener, and the action that runs depends on the
        // button's text, not on its view id.
        adapter.addChildClickViewIds(R.id.tvLxmj, R.id.tvLeft, R.id.tvRight);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView button = (TextView) view;
                String content = button.getText().toString();
                // A label outside the three cases in orderDoEvent does nothing.
                orderDoEvent(position, content);
            }
        });
        getList();
    }

    /**
     * Maps a button label to an action. Contact service opens a web page titled for online
     * service, pay opens PayFra with the order number, amount and inType 1, and cancel sends the
     * order id to cancelOrders. Any other label falls through with no effect.
     */
    private void orderDoEvent(int position, String content) {
        Bundle bundle = new Bundle();
        switch (content) {
            case "联系客服": //在线客服
                bundle.putString("title", "在线客服");
                bundle.putString("url", "http://w10.ttkefu.com/k/linkurl/?t=YOUR_TTKEFU_ID");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
            case "去付款"://去付款
                bundle.putString("ordernum", listBeans.get(position).ordernum);
                bundle.putString("money", listBeans.get(position).orderMoney);
                bundle.putInt("inType", 1);
                ActivitySwitcher.startFragment(getActivity(), PayFra.class, bundle);
                break;
            case "取消订单"://取消订单
                cancelOrders(listBeans.get(position).id);
                break;
        }
    }


    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", userId);
        map.put("orderStatus", status);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getOrdersList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage arrives as a string and is parsed on every reply, so later load-more
                // checks use the latest count.
                totalPage = Integer.parseInt(resultBean.totalPage);
                // Both finish calls run on every reply, so whichever of refresh, load-more or an
                // event-driven reload started the request, its indicator ends.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, the first load or a DoOrderEvent reload, so the old rows
                // are dropped before the new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing but still goes through the empty check below.
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                // After a reply that leaves no rows, the no-data panel replaces the list.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                // Delegates to onError so that network failures also roll back page and stop the
                // refresh and load-more indicators.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Undoes the increment from onLoadMore. If loading page 2 fails, page returns to 1
                // and the next load-more asks for page 2 again. Page 1 is never lowered.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void cancelOrders(String id) {
        Map<String, Object> map = new HashMap<>();
        // Only the order id is sent. The list is not edited locally; it is reloaded through the
        // event.
        map.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.cancelOrders, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("取消成功");
                // Delivered to every subscriber, including this fragment's onEvent, so this list
                // and the other tabs reload from page 1 and the parent refreshes its badge counts.
                EventBus.getDefault().post(new DoOrderEvent());
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoOrderEvent event) {
        // Resetting page makes the reload replace the rows instead of appending to them.
        page = 1;
        getList();
    }
}
