/*
 * Shows a paged product list for a search term or a product section, and reloads it when the user
 * searches, sorts, refreshes or scrolls. initView reads the arguments, sets the title, and wires
 * the search box, the list, the refresh layout and the three sort buttons, then asks for the first
 * page. Every load goes through getnewproductList, which posts the current box text, type, sort
 * and page. Its callback replaces the list when page is 1 and appends to it otherwise. page,
 * totalPage and sort are the shared state each trigger sets before calling it.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import com.dorrivik.jc.AppConsts;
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

/*
 *搜索结果
 * */
public class SearchResultFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llScreen)
    LinearLayout llScreen;
    @BindView(R.id.ryList)
    RecyclerView ryList;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.imJuli)
    ImageView imJuli;
    @BindView(R.id.imXiaoliang)
    ImageView imXiaoliang;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.llClass)
    LinearLayout llClass;
    @BindView(R.id.llSpecification)
    LinearLayout llSpecification;
    Unbinder unbinder;
    private List<DataListBean> listBeans = new ArrayList<>();
    private RightAdapter rightAdapter;
    private String addid;
    /**
     * Section code from the arguments. It stays null when no type argument is given, and is sent
     * as the request's type either way.
     */
    private String type;
    private String content;
    /**
     * Page number sent as nowPage. It starts at 1; refresh, a new search and a sort change set it
     * back to 1.
     */
    private int page = 1;
    /**
     * Page count from the last successful answer; onLoadMore stops asking once page reaches it. It
     * keeps its last value when an answer has an empty totalPage.
     */
    private int totalPage = 1;

    /**
     * Sort code sent to the server: "0" is the default order, llClass cycles "2" and "1", and
     * llSpecification cycles "3" and "4".
     */
    private String sort = "0";
    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets pan mode on the host activity's window, so the window shifts over the keyboard
        // instead of being resized. The mode stays on that window after this fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_search_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public void initView() {
        // getArguments must be non-null here. "search" only fills the box: later requests read the
        // box text, so the user's edits are what get sent.
        content=getArguments().getString("search");
        etSearch.setText(content);
        // A non-empty type argument picks the section title: "0" and "1" each have their own, and
        // any other value gets the third. Without the argument the plain search title is used.
        if (!StringUtil.isEmpty(getArguments().getString("type"))){
            type=getArguments().getString("type");
            addid=getArguments().getString("addid");
            if (type.equals("0")){
                act.titleTv.setText("新品发布");
            }else if (type.equals("1")){
                act.titleTv.setText("特价区");
            }else {
                act.titleTv.setText("人气区");
            }
        }else{
            act.titleTv.setText("搜索");
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO only hides the keyboard. SEARCH also reloads the list from page 1.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    page = 1;
                    getnewproductList();
                    return true;
                }
                return false;
            }
        });

        ryList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same listBeans instance, so the callback only has to change the
        // list and notify.
        rightAdapter = new RightAdapter(getContext(), listBeans);
        ryList.setAdapter(rightAdapter);

        rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle = new Bundle();
                // Positions map directly into listBeans, and the product id goes to DetailFra
                // under "productid".
                bundle.putString("productid", listBeans.get(firstPosition).productid);
                ActivitySwitcher.startFragment(getActivity(), DetailFra.class, bundle);
            }

            @Override
            public void OnGouwuClickListener(int firstPosition) {

            }

        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, the layout is marked as having no more
                // data and no request is made. With page 2, page becomes 3 first.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // Page advances before the request, and a failed request steps it back.
                page++;
                getnewproductList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getnewproductList();
                // Load-more is enabled again at once, while the request is still in flight, so a
                // list marked as finished can scroll further after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        getnewproductList();
        llArea.setOnClickListener(this);
        llClass.setOnClickListener(this);
        llSpecification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every sort change restarts at page 1, so the answer replaces the list instead of being
        // appended.
        page = 1;
        switch (v.getId()) {
            case R.id.llArea://综合
                sort="0";
                imXiaoliang.setImageResource(R.mipmap.xiaoliangdi);
                imJuli.setImageResource(R.mipmap.xiaoliang);
                getnewproductList();
                break;
            case R.id.llClass://销量
                // Sales button: from "0", "3" or "4" it starts at "2", and each further tap swaps
                // "2" and "1", e.g. "0" then "2" then "1" then "2". The distance icon is reset in
                // every case.
                if (sort.equals("0")||sort.equals("3")||sort.equals("4")){
                    sort="2";
                    imXiaoliang.setImageResource(R.mipmap.xiaoliang);
                }else if (sort.equals("2")) {
                    sort = "1";
                    imXiaoliang.setImageResource(R.mipmap.xiaoliangdi);
                } else if (sort.equals("1")) {
                    sort = "2";
                    imXiaoliang.setImageResource(R.mipmap.xiaoliang);
                }
                imJuli.setImageResource(R.mipmap.xiaoliang);
                getnewproductList();
                break;
            case R.id.llSpecification://距离
                // Distance button, same pattern: from "0", "1" or "2" it starts at "3", further
                // taps swap "3" and "4", and the sales icon is reset.
                if (sort.equals("0")||sort.equals("1")||sort.equals("2")){
                    sort="3";
                    imJuli.setImageResource(R.mipmap.xiaoliangdi);
                }else if (sort.equals("3")) {
                    sort = "4";
                    imJuli.setImageResource(R.mipmap.xiaoliang);
                } else if (sort.equals("4")) {
                    sort = "3";
                    imJuli.setImageResource(R.mipmap.xiaoliangdi);
                }
                imXiaoliang.setImageResource(R.mipmap.xiaoliang);
                getnewproductList();
                break;

        }
    }

    //商品列表
    private void getnewproductList() {
        Map<String, Object> params = new HashMap<>();
        // The address id comes from the shared AppConsts value, which SiteFra's onActivityResult
        // can change.
        params.put("addid", AppConsts.addid);
        params.put("type",type );
        params.put("cid", "");
        // Read at call time, so load-more pages use whatever the box holds then, even if the text
        // changed since page 1.
        params.put("content", etSearch.getText().toString());
        params.put("sort", sort);
        params.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.getnewproductList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure is handled like a server error, with no response and code 0,
                // so the page is stepped back here too.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that comes after onDestroyView has no views to fill.
                if (smart == null) return;
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // The value arrives as text and is parsed, e.g. "5" becomes 5 and lets
                    // load-more go up to page 5.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both finish calls are made whatever started the load, since the callback cannot
                // tell which trigger it was.
                smart.finishLoadMore();
                smart.finishRefresh();

                // Page 1 means a fresh load (start, search, refresh or sort change), so older rows
                // are dropped before the new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    rightAdapter.notifyDataSetChanged();
                }

                // A null dataList adds nothing but still notifies the adapter, which matters after
                // a clear.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Callbacks that arrive later see smart as null and return
        // early.
        unbinder.unbind();
    }
}
