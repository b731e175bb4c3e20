/*
 * Shows the user's collected products as a paged list, and a tap on a row opens that product's
 * detail screen. initView wires the adapter and the refresh and load-more gestures, then requests
 * page 1. getmycollproductList posts the uid and current page, and its callbacks replace or extend
 * listBeans and stop both spinners. page and totalPage are shared by the gesture handlers and the
 * callbacks: page moves before each request and moves back when a load-more fails.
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

/**
 * userId, rootView and mOkHttpHelper are not declared here and come from TitleFragment.
 */
public class ColletFra extends TitleFragment {

    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    Unbinder unbinder;
    private RightAdapter rightAdapter;

    /**
     * Backing list of rightAdapter, shared by reference, so clearing and adding here changes what
     * the list shows.
     */
    private List<DataListBean> listBeans = new ArrayList<>();

    /**
     * Page last requested, counting from 1; totalPage is the count from the latest response, and
     * load-more stops there.
     */
    private int page = 1;
    private int totalPage = 1;


    /**
     * Fixed title for this screen.
     */
    @Override
    public String getTitleName() {
        return "我的收藏";
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Views have to be bound before initView uses them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public void initView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new RightAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle= new Bundle();
                // The tapped row's productid is handed to DetailFra.
                bundle.putString("productid",listBeans.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(),DetailFra.class,bundle);
            }

            @Override
            public void OnGouwuClickListener(int firstPosition) {

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 2, load-more on page 1 moves to page 2 and loads it; on
                // page 2 it only marks that there is no more data.
                if (page>=totalPage){
                    refreshLayout.setNoMoreData(true);
                }else {
                    page++;
                    getmycollproductList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the list before adding, and the footer is
                // re-enabled for load-more.
                page = 1;
                getmycollproductList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // First load, which asks for page 1.
        getmycollproductList();

    }

    /**
     * 我的收藏
     */
    private void getmycollproductList(){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // page is put in as an Integer rather than a string.
        params.put("nowPage", page);

        mOkHttpHelper.post_json(getContext(), Url.getmycollproductList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Sends failures on to onError so the rollback and the spinner stop are shared.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean pResultBean) {
                // An answer that comes after onDestroyView has no views to fill.
                if (refreshLayout == null) return;
                if (!StringUtil.isEmpty(pResultBean.totalPage)){
                    totalPage = Integer.parseInt(pResultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append, so after pages 1 and 2 the list
                // holds both.
                if (page == 1){
                    listBeans.clear();
                    rightAdapter.notifyDataSetChanged();
                }
                if (pResultBean.dataList != null)
                    listBeans.addAll(pResultBean.dataList);
                rightAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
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
        // Nulls the bound views, which the callbacks detect through refreshLayout.
        unbinder.unbind();

    }
}
