/*
 * Builds a tab strip of top-level categories. The categories are fetched once when the view is
 * made, and setData turns each one into a ClassfiltyItemFra page identified by its cid argument,
 * with the category name as its tab title. The pager then opens on the page given by the position
 * argument.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.fra.ClassfiltyItemFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ClassifyNewFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    private List<Fragment> fragments = new ArrayList<>();
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Index of the tab to open on. It is read from the arguments before the request, so setData
     * can select it.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_messagelist, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        // getInt gives 0 when no position argument is set, so the first tab is selected.
        position = getArguments().getInt("position");
        oneClassifyList();
    }

    public void setData(List<DataListBean> list) {
        // Clearing first means a second call rebuilds the pages instead of adding to the old ones.
        // An empty list gives no tabs.
        fragments.clear();
        int size = list.size();
        String[] mTitles = new String[size];
        for (int i = 0; i < size; i++) {
            mTitles[i] = list.get(i).name;
            ClassfiltyItemFra fra = new ClassfiltyItemFra();
            Bundle bundle = new Bundle();
            bundle.putString("cid", list.get(i).cid);
            fra.setArguments(bundle);
            fragments.add(fra);
        }
        // The pages live in the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        MFragmentStatePagerAdapter pagerAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(),
                fragments
                , mTitles);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its titles and count from the pager's adapter, so it is bound only
        // after setAdapter. The current item is set last so that both views move to the requested
        // tab.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    //一级分类接口
    private void oneClassifyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.oneClassifyList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The other callbacks are empty, so a failed request leaves the pager without
                // pages.
                setData(resultBean.dataList);
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitleName() {
        return "";
    }
}
