/*
 * Lists designers page by page in a one-column grid with pull-to-refresh and load-more, and takes
 * a booking that is not tied to any designer. initView wires the adapter, an item click that opens
 * SjsDetailFra with the item's id, the refresh and load-more listeners, the consent checkbox and
 * the booking button, then loads page 1. getList shares page, totalPage and listBeans with those
 * listeners: a page-1 reply replaces the list, later pages append to it, and the empty view shows
 * whenever the whole list is empty. The booking dialog opens only after the checkbox is ticked,
 * and its result is posted with an empty designer id.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.SjsAdapter2;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.dialog.SuccessDialog;
import com.dorrivik.jc.ui.fragment.dialog.YyDialogFra;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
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

public class SjsListFra extends CachableFrg {

    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    SjsAdapter2 adapter;
    @BindView(R.id.tvYy)
    TextView tvYy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.fr)
    FrameLayout fr;
    /**
     * Last requested page, counted from 1; raised before a load-more request and stepped back when
     * that request fails.
     */
    private int page = 1;
    /**
     * Total reported by the last reply; it starts at 1, so load-more stops until a reply reports
     * more pages.
     */
    private int totalPage = 1;
    /**
     * The same list instance is handed to the adapter, so each change to it is followed by
     * notifyDataSetChanged.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Mirrors the consent checkbox; the booking button checks it.
     */
    private boolean isAgree = false;
    YyDialogFra yyDialogFra;

    @Override
    protected int rootLayout() {
        return R.layout.fra_sjs_list;
    }

    @Override
    protected void initView() {

        adapter = new SjsAdapter2(listBeans);
        // A span count of 1 makes the staggered grid a single vertical column; the spacing is 10dp
        // converted to pixels.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true);
        recyclerView.addItemDecoration(spacingItemDecoration);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter wraps listBeans, so the clicked position indexes straight into it.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), SjsDetailFra.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 no request is made and no-more-data is set;
                // with page 2, page becomes 3 and page 3 is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply clear the list; setNoMoreData(false) turns
                // load-more on again after an earlier end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isAgree = isChecked;
            }
        });
        tvYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the consent tick only a toast is shown and no dialog opens.
                if (!isAgree) {
                    ToastUtil.show("请先允许云筑家装修顾问稍后来电了解装修需求");
                    return;
                }

                yyDialogFra = new YyDialogFra();
                // A null bean here, and later an empty designerId, mark a booking not aimed at one
                // designer.
                yyDialogFra.setOnSuccessListener(0, null, new YyDialogFra.OnSuccessListener() {
                    @Override
                    public void onSuccess(String location, String memberName1, String memberPhone) {
                        saveMemberDesign(location, memberName1, memberPhone);
                    }
                }).show(getChildFragmentManager(), "");
            }
        });

        getList();

    }

    private void getList() {
        Map map = new HashMap();
        // The page number is sent as a string.
        map.put("pageNo", page + "");

        mOkHttpHelper.post_json(getContext(), Url.getDesignerList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both indicators are finished on every outcome, because either a refresh or a
                // load-more may have started the request. A failed load-more steps the page back,
                // so the next one asks for the same page again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Example: a totalPage of "5" sets 5; an empty value keeps the previous total.
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                // A page-1 reply replaces the list instead of appending, so a refresh does not
                // duplicate items.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // Visibility depends on the whole list, so an empty later page keeps the earlier
                // items on screen.
                if(ListUtil.isNoEmpty(listBeans)){
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }else{
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Error replies are handled like failures: the page steps back and both indicators
                // stop.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void saveMemberDesign(String location, String memberName1, String memberPhone) {
        Map<String, Object> map = new HashMap<>();
        // An empty designerId is sent because this booking names no designer.
        map.put("designerId", "");
        map.put("location", location);
        map.put("memberId", userId);
        map.put("memberName1", memberName1);
        map.put("memberPhone", memberPhone);

        mOkHttpHelper.post_json(getContext(), Url.saveMemberDesign, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Confirming the dialog closes the hosting NaviActivity.
                new SuccessDialog(getContext(), "提交成功", "您的预约申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通", "好的")
                        .setOnConfirmListener(new SuccessDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((NaviActivity) getActivity()).finishSelf();
                            }
                        })
                        .show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on the detail page, only request code 222 with a non-empty AppConsts.addsite sets the
        // dialog's city, read from the shared static field.
        if (requestCode == 222 && StringUtil.isNoEmpty(AppConsts.addsite)) {
            yyDialogFra.setCity(AppConsts.addsite);
        }
    }
}
