/*
 * Shows a paged, pull-to-refresh list of DataListBean entries from Url.getJoberList, and tapping
 * an entry opens GrDetailFra with its id. page and totalPage are shared by the refresh, load-more
 * and response handlers: refresh resets to page 1, load-more moves ahead, and a failed request
 * steps back. The tvYy button opens the booking dialog only while cbAgree is checked, and a
 * confirmed dialog posts the city, name and phone to Url.saveMemberJober. The dialog is kept in a
 * field so onActivityResult can pass a chosen city into it.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.GongRenAdapter2;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.dialog.SuccessDialog;
import com.dorrivik.jc.ui.fragment.dialog.YyDialogFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.GrDetailFra;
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

public class ZgrListFra extends CachableFrg {


    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page that was last requested, starting at 1; getList sends it as pageNo and treats page 1 as
     * "replace the list".
     */
    private int page = 1;
    /**
     * Page count reported by the server; it starts at 1, so load-more stops at once until a
     * response gives a larger value.
     */
    private int totalPage = 1;
    GongRenAdapter2 adapter;
    /**
     * Passed to the adapter when it is created and changed in place by getList, with
     * notifyDataSetChanged called after each change; item clicks index into it.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    @BindView(R.id.tvYy)
    TextView tvYy;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;

    /**
     * Copy of cbAgree's checked state, so the tvYy handler can check consent without reading the
     * view.
     */
    private boolean isAgree = false;
    @Override
    protected int rootLayout() {
        return R.layout.fra_zgr_list;
    }

    @Override
    protected void initView() {
        adapter = new GongRenAdapter2(listBeans);
        // A single vertical column, which gives a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is an index into listBeans, the list the adapter was built with.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GrDetailFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is sent and the footer shows no
                // more data; with page 2, page becomes 3 and that page is fetched.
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
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });

        tvYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the agreement box is unticked, a toast asks the user to allow a follow-up
                // call and no dialog opens.
                if (!isAgree) {
                    ToastUtil.show("请先允许材圈圈装修顾问稍后来电了解装修需求");
                    return;
                }
                yyDialogFra = new YyDialogFra();
                // When it succeeds, the dialog returns the city, name and phone, which are posted
                // at once.
                yyDialogFra.setOnSuccessListener(1, null, new YyDialogFra.OnSuccessListener() {
                    @Override
                    public void onSuccess(String city, String name, String phone) {
                        saveMemberJober(city, name, phone);
                    }
                })
                        .show(getChildFragmentManager(), "");
            }
        });

        getList();

    }

    /**
     * Assigned only by the tvYy tap; onActivityResult uses it to update the city.
     */
    YyDialogFra yyDialogFra;

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.getJoberList, map,
                new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                        // An empty totalPage keeps the previous value; a non-numeric one makes
                        // parseInt throw.
                        if (StringUtil.isNoEmpty(result.totalPage)) {
                            totalPage = Integer.parseInt(result.totalPage);
                        }

                        // Page 1 means a fresh load, so old rows are dropped before new ones are
                        // added; later pages only append.
                        if (page == 1) {
                            listBeans.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (ListUtil.isNoEmpty(result.dataList)) {
                            listBeans.addAll(result.dataList);
                            adapter.notifyDataSetChanged();
                        }
                        // The empty state depends on the whole list, not on this response, so an
                        // empty later page keeps the existing rows visible.
                        if (ListUtil.isNoEmpty(listBeans)) {
                            recyclerView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }else {
                            llNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                        // Sends transport failures on to onError with no response and code 0, so
                        // both paths step the page back and stop the refresh and load-more
                        // indicators.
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

    private void saveMemberJober(String city, String name, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("joberId", "");
        map.put("location", city);
        map.put("memberId", userId);
        map.put("memberName1", name);
        map.put("memberPhone", phone);
        mOkHttpHelper.post_json(getContext(), Url.saveMemberJober, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Confirming the success dialog closes the host screen through finishSelf; the
                // cast requires the fragment to be hosted by a NaviActivity.
                new SuccessDialog(getContext(), "提交成功", "您的预约申请已收到，请耐心等待\n工作人员与您联系，请保持电话畅通", "好的").setOnConfirmListener(new SuccessDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((NaviActivity) getActivity()).finishSelf();
                    }
                }).show();
            }

            // Left empty, so this method does nothing of its own when the booking request fails.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 222 with a non-empty AppConsts.addsite, that value is passed to the
        // booking dialog through setCity.
        if (requestCode == 222 && StringUtil.isNoEmpty(AppConsts.addsite)) {
            yyDialogFra.setCity(AppConsts.addsite);
        }
    }
}
