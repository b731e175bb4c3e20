/*
 * Shows a paged designer list in a single column, with pull-to-refresh and load-more. initView
 * wires the three filter bars, the adapter and the refresh listener. It then starts the first page
 * request plus three lookups that fill the option lists for the filter popups. Every list request
 * goes through getList, which reads the shared page counter and the current filter fields; page 1
 * replaces the shown items and later pages append to them. Each filter popup is built on first use
 * and kept; choosing an option stores the filter, resets page to 1 and requests again.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.SjsAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.popup.SjlxPopup;
import com.dorrivik.jc.ui.popup.SjssxPopup;
import com.dorrivik.jc.ui.popup.ZxxqPopup;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;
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

public class SjsChildFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tvLx)
    TextView tvLx;
    @BindView(R.id.ivLx)
    ImageView ivLx;
    @BindView(R.id.llLx)
    LinearLayout llLx;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.tvSx)
    TextView tvSx;
    @BindView(R.id.ivSx)
    ImageView ivSx;
    @BindView(R.id.llSx)
    LinearLayout llSx;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The page to request, counted from 1. Load-more raises it before its request, and a failed
     * request lowers it again.
     */
    private int page = 1;
    /**
     * The page count last reported by the server. It stays 1 until a response carries totalPage,
     * so load-more stops after the first page until then.
     */
    private int totalPage = 1;
    /**
     * The backing list shared with the adapter. It is changed in place and the adapter is
     * notified, never replaced, and item clicks index into it by position.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    SjsAdapter adapter;
    /**
     * Fixed price buckets built in initView. Each holds a label and its min and max bounds as
     * strings.
     */
    List<DataListBean> priceList = new ArrayList<>();//价格集合
    List<DataListBean> lxList = new ArrayList<>();//服务范围列表
    List<DataListBean> sfList = new ArrayList<>();//身份列表
    List<DataListBean> fgList = new ArrayList<>();//风格列表

    /**
     * Filter values sent with every list request. They start null and keep the last choice;
     * nothing in this class sets them back to null.
     */
    private String minPrice, maxPrice;//价格区间
    private String scopeId;//服务范围id
    private String identityTypeId;
    private String styleId;
    private ZxxqPopup pricePopup;

    @Override
    protected int rootLayout() {
        return R.layout.fra_sjs_child;
    }

    @Override
    protected void initView() {
        llLx.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llSx.setOnClickListener(this);

        // The adapter is given listBeans itself, which is why later code changes that list and
        // then calls notifyDataSetChanged.
        adapter = new SjsAdapter(listBeans);
        // One span in a vertical staggered grid gives a single column. The item spacing is 10 dp,
        // converted to pixels for the device.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position from the adapter indexes listBeans directly. The detail screen
                // receives the designer's id under the key "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), SjsDetailFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with totalPage 3: at page 1 or 2 the counter moves to 2 or 3 and
                // fetches. At page 3 the footer is marked as having no more data and nothing is
                // requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that onSuccess clears the list. It also turns
                // load-more back on if it was switched off at the last page.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // These four requests run independently. A popup opened before its lookup returns can show
        // an empty option list.
        getList();
        getIdentityTypeList();
        getDesignStyleList();
        getServiceScopeList();

        // Bounds are stored as strings and copied into minPrice and maxPrice when a bucket is
        // chosen. The top bucket has an empty maxPrice, so picking it sends minPrice "500" and
        // maxPrice "".
        addPriceList("100元/㎡以内", "0", "100");
        addPriceList("100-300元/㎡以内", "100", "300");
        addPriceList("300-500元/㎡以内", "300", "500");
        addPriceList("500元/㎡以上", "500", "");
    }

    //设计师列表
    private void getList() {
        // The page number goes out as a string. Filter fields are put even while null, so the map
        // has the same keys on every request before putKeywords adds its own.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("minPrice", minPrice);
        map.put("maxPrice", maxPrice);
        map.put("identityTypeId", identityTypeId);
        map.put("scopeId", scopeId);
        map.put("styleId", styleId);
        putKeywords(map);
        mOkHttpHelper.post_json(getContext(), Url.getDesignerList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls run because this request serves both refresh and load-more.
                // This way the active indicator stops whichever started it. A failed load-more
                // steps the page back, so the next one asks for the same page again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Success ends whichever refresh or load-more triggered it, in the same way as the
                // failure paths.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage only changes when the response has a non-empty value; otherwise the
                // previous count stays.
                if (StringUtil.isNoEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 means a fresh query (first load, refresh or new filter), so old items are
                // dropped before the new ones are added. Later pages append.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty view depends on the whole list, not on this response. An empty page 3
                // still shows the items from pages 1 and 2.
                if (ListUtil.isNoEmpty(listBeans)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Handled like onFailure: a failed load-more steps the page back and both
                // indicators stop.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /** The full page, SjsFra, adds its search keyword. */
    protected void putKeywords(Map<String, Object> map) {
    }

    //服务范围列表
    private void getServiceScopeList() {
        // The lookup sends an empty body. On success its results are appended to lxList; on
        // failure or error the list stays as it was.
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getServiceScopeList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // addAll does not clear the list first, so each successful call adds to what is
                // already there. In this class it runs once, from initView.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    lxList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    //风格类列表
    private void getDesignStyleList() {
        HashMap<String, Object> map = new HashMap<>();
        // Fills fgList, which the combined filter popup shows as one of its two option lists.
        mOkHttpHelper.post_json(getContext(), Url.getDesignStyleList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    fgList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    //身份列表
    private void getIdentityTypeList() {
        HashMap<String, Object> map = new HashMap<>();
        // Fills sfList, the other option list passed to the combined filter popup.
        mOkHttpHelper.post_json(getContext(), Url.getIdentityTypeList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    sfList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Builds one price option. The popup shows the label, and onCheck reads the two bounds back by
     * position.
     */
    private void addPriceList(String name, String minPrice, String maxPrice) {
        DataListBean bean = new DataListBean();
        bean.name = name;
        bean.minPrice = minPrice;
        bean.maxPrice = maxPrice;
        priceList.add(bean);
    }

    private void showPricePopup() {
        // Created once and then reused, so later opens show the same popup instance with the same
        // callbacks.
        if (pricePopup == null) {
            pricePopup = (ZxxqPopup) new XPopup.Builder(getContext())
                    .atView(llSelect)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            // While the popup is open, the price bar's label colour and up arrow
                            // mark it as active. onDismiss restores both.
                            tvPrice.setTextColor(Color.parseColor("#FD5424"));
                            ivPrice.setImageResource(R.mipmap.ic_up);
                        }

                        @Override
                        public void onDismiss() {
                            tvPrice.setTextColor(Color.parseColor("#020201"));
                            ivPrice.setImageResource(R.mipmap.ic_down_01);
                        }
                    })
                    .asCustom(new ZxxqPopup(getContext(), priceList, new ZxxqPopup.OnCheckListener() {
                        @Override
                        public void onCheck(int position) {
                            // position indexes priceList in the order built in initView. For
                            // example, position 1 gives minPrice "100" and maxPrice "300".
                            minPrice = priceList.get(position).minPrice;
                            maxPrice = priceList.get(position).maxPrice;
                            // Resetting page before getList makes onSuccess replace the list with
                            // the first page under the new filter.
                            page = 1;
                            getList();
                        }
                    }));
        }
        pricePopup.show();
    }

    private SjlxPopup lxPopup;

    private void showLxPopup() {
        if (lxPopup == null) {
            // Same lazy pattern as the price popup, using lxList as its options; the bar's label
            // and arrow follow its open state.
            lxPopup = (SjlxPopup) new XPopup.Builder(getContext())
                    .atView(llSelect)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            tvLx.setTextColor(Color.parseColor("#FD5424"));
                            ivLx.setImageResource(R.mipmap.ic_up);
                        }

                        @Override
                        public void onDismiss() {
                            tvLx.setTextColor(Color.parseColor("#020201"));
                            ivLx.setImageResource(R.mipmap.ic_down_01);
                        }
                    })
                    .asCustom(new SjlxPopup(getContext(), lxList, new SjlxPopup.OnCheckListener() {
                        @Override
                        public void onCheck(String scopeId) {
                            // The qualified name is needed because the parameter hides the field
                            // of the same name.
                            SjsChildFra.this.scopeId = scopeId;
                            page = 1;
                            getList();
                        }
                    }));
        }
        lxPopup.show();
    }

    private SjssxPopup sxPopup;

    private void showSxPopup() {
        if (sxPopup == null) {
            // Same lazy pattern, with both sfList and fgList passed to one popup.
            sxPopup = (SjssxPopup) new XPopup.Builder(getContext())
                    .atView(llSelect)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            tvSx.setTextColor(Color.parseColor("#FD5424"));
                            ivSx.setImageResource(R.mipmap.ic_up);
                        }

                        @Override
                        public void onDismiss() {
                            tvSx.setTextColor(Color.parseColor("#020201"));
                            ivSx.setImageResource(R.mipmap.ic_down_01);
                        }
                    })
                    .asCustom(new SjssxPopup(getContext(), sfList, fgList, new SjssxPopup.OnCheckListener() {
                        @Override
                        public void onCheck(String styleId, String identityTypeId) {
                            // A null argument leaves that filter unchanged. Picking only a style
                            // keeps any earlier identity choice, and the reverse.
                            if (styleId != null) SjsChildFra.this.styleId = styleId;
                            if (identityTypeId != null) SjsChildFra.this.identityTypeId = identityTypeId;
                            page = 1;
                            getList();
                        }
                    }));
        }
        sxPopup.show();
    }

    @Override
    public void onClick(View v) {
        // initView sets this listener on the three filter bars, and each bar opens its own popup.
        switch (v.getId()) {
            case R.id.tvSearch:
                page = 1;
                getList();
                break;
            case R.id.llLx:
                showLxPopup();
                break;
            case R.id.llPrice:
                showPricePopup();
                break;
            case R.id.llSx:
                showSxPopup();
                break;
            default:
                break;
        }
    }
}
