/*
 * Shows the decoration encyclopedia as two linked lists: categories on the left and their content
 * on the right. Both adapters render the same listBeans, and each entry's ischeck flag marks the
 * highlighted category. Tapping a category scrolls the right list to the same position, and
 * scrolling the right list moves the flag to its first visible row. Both listeners clear every
 * flag before setting one. getList fills the shared list once, from initView.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.bean.ResultBean2;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.ZxbkLeftAdapter;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.ZxbkRightAdapter;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 装修百科
 */
public class ZxbkFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;
    Unbinder unbinder;

    ZxbkLeftAdapter leftAdapter;
    ZxbkRightAdapter rightAdapter;

    //条目数据
    List<DataListBean2> listBeans = new ArrayList<>();

    StaggeredGridLayoutManager leftManager;
    LinearLayoutManager rightManager;
    ImmersionBar mImmersionBar;

    private boolean isScroll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zxbk, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }



    private void initView(){
        // Hides the navigation bar and draws the page under a transparent status bar.
        act.hindNaviBar();

        act.setFitsSystemWindows(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        ivBack.setOnClickListener(this);

        // A staggered grid with one span acts as a single vertical column.
        leftManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        leftAdapter = new ZxbkLeftAdapter(listBeans);
        rvLeft.setLayoutManager(leftManager);
        rvLeft.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        rvLeft.setAdapter(leftAdapter);

        // Tapping a category flags it alone and scrolls the right list so the same position sits
        // at the top; both lists index the same listBeans.
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).ischeck = false;
                }
                listBeans.get(position).ischeck = true;

                adapter.notifyDataSetChanged();
                // This scroll also fires onScrolled below, which flags whichever row is first
                // visible. If the right list cannot scroll far enough to put a late item at the
                // top, the highlight moves to the row that ends up first.
                rightManager.scrollToPositionWithOffset(position,0);
            }
        });

        rightManager = new LinearLayoutManager(mContext);
        rightAdapter = new ZxbkRightAdapter(listBeans);
        rvRight.setLayoutManager(rightManager);
        rvRight.setAdapter(rightAdapter);
        rvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isScroll is true only while the user drags; settling and idle set it false.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScroll = true;
                }else {
                    isScroll = false;
                }
                Log.e("可见item的位置--->>","newState-->"+newState);
            }

            // Keeps the left highlight on the right list's first visible row. On every scroll
            // callback all flags are cleared, that row is flagged and the left list is redrawn.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstVisibleItemPosition = 0;
                Log.e("可见item的位置--->>","onScrolled");
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // 获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // 获取第一个可见view的位置
                     firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    Log.e("可见item的位置--->>","最后一个可见=="+lastItemPosition+"第一个可见=="+firstVisibleItemPosition);

                }
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).ischeck = false;
                }
                listBeans.get(firstVisibleItemPosition).ischeck = true;

                leftAdapter.notifyDataSetChanged();

            }
        });

        getList();
    }

    /**
     * Posts an empty JSON body. On a non-empty result it appends the entries and flags the first,
     * so one category starts highlighted. Both adapters are refreshed because they share
     * listBeans.
     */
    private void getList() {
        HashMap map = new HashMap<String, Object>();
        mOkHttpHelper.post_json(getContext(), Url.getArticleList, map, new SpotsCallBack<ResultBean2>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultBean2 resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    listBeans.get(0).ischeck = true;
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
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
    public String getTitleName () {
        return "装修百科";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
