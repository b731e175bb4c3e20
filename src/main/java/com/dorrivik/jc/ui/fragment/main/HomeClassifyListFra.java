/*
 * Shows one home category's case list in a two-column staggered grid, loaded in pages by
 * pull-to-refresh and load-more. Before a page is shown, the first image of each item is fetched
 * in turn through Glide to set its height-to-width scale. setScale and measured pass control back
 * and forth over the shared unDoList and doedNum until the whole batch is done; only then are the
 * rows appended and the refresh indicators finished. Tapping a row opens the detail page with the
 * row's page number and its index within that page.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.bean.ResultBean2;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.zhuangxiu.AnLiDetailFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.AnliAdapter;
import com.dorrivik.jc.utils.BigDecimalUtils;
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

public class HomeClassifyListFra extends CachableFrg {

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


    private int page = 1;
    private int totalPage = 1;
    /**
     * Rows per page, taken from the size of the first page's answer. The click handler divides by
     * it to map a grid position to a page.
     */
    private int pageSize;
    List<DataListBean2> listBeans = new ArrayList<>();
    AnliAdapter adapter;
    private String id;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_5dp;
    }

    @Override
    protected void initView() {
        id = getArguments().getString("id");
        adapter = new AnliAdapter(listBeans);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("indexCategoryId", id);
                // The page the tapped item came from and its index within that page.
                bundle.putInt("pageNo", position / pageSize + 1);
                bundle.putInt("position", position % pageSize);
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(getActivity(), AnLiDetailFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 2 and page 2 no request is made, and the footer shows no more
                // data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "" + page);
        params.put("indexCategoryId", id);
        mOkHttpHelper.post_json(getContext(), Url.getLookCaseList, params, new SpotsCallBack<ResultBean2>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean2 resultBean) {
                if (getView() == null) return; // the tabs closed before the answer came
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    // An empty totalPage keeps the previous value.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                if (page == 1) {
                    // On a refresh the old rows are dropped at once, but the new ones appear only
                    // when every image in the batch has been measured.
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    if (page == 1) pageSize = resultBean.dataList.size();
                    // Each answer replaces the pending batch and restarts the counter at its first
                    // item.
                    unDoList.clear();
                    unDoList.addAll(resultBean.dataList);
                    doedNum = 0;
                    setScale(unDoList.get(doedNum));
                } else {
                    // With no rows there is no image pass, so the indicators must be finished
                    // here.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // The empty view is shown only for an empty first page. An empty later page leaves
                // the grid as it is.
                if (page == 1 && ListUtil.isEmpty(resultBean.dataList)) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Index of the next item in unDoList whose image is to be measured; it also counts the items
     * already finished.
     */
    private int doedNum;
    List<DataListBean2> unDoList = new ArrayList<>();

    private void setScale(DataListBean2 bean) {
        String url = bean.images;
        // images may hold several addresses separated by "|", and only the first is loaded.
        if (bean.images.contains("|")) {
            url = bean.images.split("\\|")[0];
        }
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        doedNum++;
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        //按图片高宽比设置显示比例，过高的图片限制为1.3
                        bean.scale = BigDecimalUtils.divide("" + height, "" + width);
                        if (bean.scale > 1.5) {
                            bean.scale = 1.3;
                        }
                        measured();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A picture that does not load keeps the default scale, and the batch goes on.
                        doedNum++;
                        measured();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void measured() {
        // With a batch of 4, the calls after items 0 to 2 load the next image, and the call after
        // item 3 appends the batch.
        if (doedNum < unDoList.size()) {
            setScale(unDoList.get(doedNum));
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            listBeans.addAll(unDoList);
            // The range starts at the old size: with 10 rows shown and 10 new, items 10 to 19 are
            // reported as inserted.
            adapter.notifyItemRangeInserted(listBeans.size() - unDoList.size(), unDoList.size());
        }
    }

}
