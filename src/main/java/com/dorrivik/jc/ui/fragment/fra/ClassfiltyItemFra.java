/*
 * Shows a three-level product category browser: a left list of second-level categories for the
 * "cid" argument, two linked rows of third-level tags for the chosen left item, and a paged
 * product list on the right. Data moves as a chain of requests. twoClassifyList fills the left
 * list and calls threeClassifyList for its first item. That call refills the tags and calls
 * getnewproductList for the first tag, or for the left item itself when there are no tags. page,
 * totalPage and citemid are shared by the tag clicks, the refresh and load-more handlers and the
 * product callbacks, so each new category resets page to 1 before its request.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorrivik.jc.adapter.StairAdapter;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * rootView and mOkHttpHelper are not declared here and come from TitleFragment; the fragment is
 * itself the click listener for the panel toggles.
 */
public class ClassfiltyItemFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.RecyclerViewLeft)
    RecyclerView RecyclerViewLeft;
    @BindView(R.id.llShangla)
    LinearLayout llShangla;
    @BindView(R.id.ll_wu)
    LinearLayout llWu;
    @BindView(R.id.RecyclerViewRight)
    RecyclerView RecyclerViewRight;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlow;
    @BindView(R.id.llXiala)
    LinearLayout llXiala;
    @BindView(R.id.lltag)
    LinearLayout lltag;
    @BindView(R.id.tagFlowAll)
    TagFlowLayout tagFlowAll;
    @BindView(R.id.llTagAll)
    LinearLayout llTagAll;
    @BindView(R.id.rlTag)
    RelativeLayout rlTag;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which nulls the bound view
     * fields, so late network callbacks can tell the views are gone.
     */
    Unbinder unbinder;
    private StairAdapter stairAdapter;
    private RightAdapter rightAdapter;
    private ArrayList<DataListBean> listBeansOne = new ArrayList<>();
    /**
     * Backing list of stairAdapter, refilled in place on each second-level result so the adapter
     * keeps the same list reference.
     */
    private List<DataListBean> stairlist = new ArrayList<>();
    /**
     * Backing list of rightAdapter: a page-1 result replaces its contents and later pages append
     * to it.
     */
    private List<DataListBean> secondlist = new ArrayList<>();
    /**
     * Page currently requested from getnewproductList, counting from 1; it is sent as nowPage and
     * moved back by one when a load-more fails.
     */
    private int page = 1;
    /**
     * Last page as reported by the latest product response; onLoadMore stops requesting once page
     * reaches it.
     */
    private int totalPage = 1;
    /**
     * cid is the fragment argument used for the second-level request; citemid is the category
     * whose products the right list shows, reused by refresh and load-more.
     */
    private String cid, citemid;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pan mode moves the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_classfilty, container, false);
        // Binding has to happen before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public void initView() {
        // Needs arguments carrying a "cid" entry; without any arguments this call throws.
        cid = getArguments().getString("cid");

        RecyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        stairAdapter = new StairAdapter(getActivity(), stairlist);
        RecyclerViewLeft.setAdapter(stairAdapter);
        stairAdapter.setOnItemClickListener(new StairAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

                // A tapped left item reloads the tag rows for that item's cid, and that result in
                // turn reloads the products.
                threeClassifyList(stairlist.get(position).cid);

            }
        });

        RecyclerViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new RightAdapter(getContext(), secondlist);
        RecyclerViewRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle = new Bundle();
                // Opens the product detail screen with the tapped product's productid.
                bundle.putString("productid", secondlist.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            @Override
            public void OnGouwuClickListener(int firstPosition) {

            }
        });

        // Both tag adapters wrap the same hot_list, so refilling it in threeClassifyList changes
        // both rows; each tag is an item_choose TextView showing its name.
        adapter = new TagAdapter<String>(hot_list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_choose, parent, false);
                view.setText(s);
                return view;
            }
        };
        //默认选择
        adapter.setSelectedList(new int[]{0});
        tagFlow.setAdapter(adapter);
        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A new choice is mirrored onto the other row, position included, and its products
                // load from page 1; re-tapping the current tag re-applies its selection so it stays
                // marked.
                if (tagposition != position) {
                    tagposition = tagAllposition = position;
                    page = 1;
                    adapterall.setSelectedList(new int[]{tagposition});
                    citemid = hotidlist.get(tagposition);
                    getnewproductList(hotidlist.get(tagposition));
                } else {
                    adapter.setSelectedList(new int[]{tagposition});
                }
                return true;
            }
        });
        // Second tag row over the same data, placed in the llTagAll panel that onClick shows and
        // hides.
        adapterall = new TagAdapter<String>(hot_list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_choose, parent, false);
                view.setText(s);
                return view;
            }
        };
        tagFlowAll.setAdapter(adapterall);

        // Same rule as the first row, with the roles of the two positions swapped.
        tagFlowAll.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tagAllposition != position) {
                    tagAllposition = tagposition = position;
                    page = 1;
                    adapter.setSelectedList(new int[]{tagAllposition});
                    citemid = hotidlist.get(tagAllposition);
                    getnewproductList(hotidlist.get(tagAllposition));
                } else {
                    adapterall.setSelectedList(new int[]{tagAllposition});
                }
                return true;
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more at page 1 and then 2 fetches pages 2 and 3;
                // at page 3 the footer is set to no more data and nothing is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // Increments before the request so getnewproductList sends the next page;
                    // onError undoes it if that page fails.
                    page++;
                    getnewproductList(citemid);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of the current citemid, which replaces the list in
                // onSuccess, and re-enables load-more.
                page = 1;
                getnewproductList(citemid);
                refreshLayout.setNoMoreData(false);
            }
        });

        // Starts the request chain that fills the left list, then the tags, then the products.
        twoClassifyList();

        llXiala.setOnClickListener(this);
        rlTag.setOnClickListener(this);
        llShangla.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // llXiala opens the full tag panel; llShangla and rlTag both close it.
        switch (v.getId()) {
            case R.id.llXiala:
                llTagAll.setVisibility(View.VISIBLE);
                break;
            case R.id.llShangla:
            case R.id.rlTag:
                llTagAll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 二级所有分类
     */
    private void twoClassifyList() {
        // Asks for the second-level categories under the argument cid; failures and errors are
        // ignored and leave the lists as they were.
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        mOkHttpHelper.post_json(getContext(), Url.twoClassifyList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // The left list is replaced, then the first item's third level, if there is one,
                // loads without a tap.
                stairlist.clear();
                if (resultBean.dataList != null) stairlist.addAll(resultBean.dataList);
                stairAdapter.notifyDataSetChanged();
                if (!stairlist.isEmpty()) threeClassifyList(stairlist.get(0).cid);

            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }


    /**
     * Parallel lists: hot_list holds tag names and hotidlist the matching cid at the same index,
     * so a tag position maps straight to its category id.
     */
    List<String> hot_list = new ArrayList<>();
    List<String> hotidlist = new ArrayList<>();
    /**
     * Selected index in each tag row; the click handlers keep the two equal and each new tag set
     * resets both to 0.
     */
    private int tagposition = 0;
    private int tagAllposition = 0;
    TagAdapter<String> adapter;
    TagAdapter<String> adapterall;


    /**
     * 三级所有分类
     */

    private void threeClassifyList(String cid) {
        // The parameter cid shadows the field, so both this request and the no-tag fallback for
        // citemid use the tapped left item's id.
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        mOkHttpHelper.post_json(getContext(), Url.threeClassifyList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that comes after onDestroyView has no tag rows to fill.
                if (smart == null) return;
                hot_list.clear();
                hotidlist.clear();
                // The loop tests dataList for null on each pass, so a null list gives zero tags.
                for (int i = 0; resultBean.dataList != null && i < resultBean.dataList.size(); i++) {
                    hot_list.add(resultBean.dataList.get(i).name);
                    hotidlist.add(resultBean.dataList.get(i).cid);
                }
                // The first tag becomes current in both rows, and its products load from page 1.
                // Without tags the tapped category's own products load.
                tagposition = tagAllposition = 0;
                adapter.setSelectedList(new int[]{0});
                adapterall.setSelectedList(new int[]{0});
                citemid = hotidlist.isEmpty() ? cid : hotidlist.get(0);
                page = 1;

                getnewproductList(citemid);

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }


    /**
     * 新品（根据分类）
     */

    private void getnewproductList(String cid) {
        // Builds a product query for one category and page; only addid, cid and the page fields
        // carry values, while type, content and sort go as empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("addid", AppConsts.addid);
        params.put("type", "");
        params.put("cid", cid);
        params.put("content", "");
        params.put("sort", "");
        params.put("nowPage", String.valueOf(page));
        // Each page holds up to 10 products.
        params.put("pageCount", "10");
        mOkHttpHelper.post_json(getContext(), Url.getnewproductList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Sends transport failures on to onError so the page rollback and the spinner stop
                // happen in one place.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that comes after onDestroyView has no views to fill.
                if (smart == null) return;
                // totalPage keeps its old value when the response leaves it out.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both are finished whichever gesture started the load, so neither spinner stays
                // on.
                smart.finishLoadMore();
                smart.finishRefresh();

                // Page 1 replaces the list and later pages append. Example: after pages 1 and 2 of
                // 10 items each, the list holds 20.
                if (page == 1) {
                    secondlist.clear();
                    rightAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    secondlist.addAll(resultBean.dataList);
                rightAdapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // The page asked for did not come, so the next load-more asks for it again. After
                // onDestroyView the views are unbound and nothing is left to finish.
                if (page > 1) page--;
                if (smart == null) return;
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the callbacks above check smart for null.
        unbinder.unbind();

    }
}
