/*
 * Shows one shipment's tracking record. The courier name and tracking number come from the
 * fragment arguments, and initView sends the number and courier code to the tracking endpoint
 * once. The response entries are reversed and appended to the list that WuLiuAdapter already
 * holds, so the adapter only needs a refresh, not a new list.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.WuLiuAdapter;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.bean.ResultBean2;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class WuLiuInfoFra extends TitleFragment {

    @BindView(R.id.tvExpressName)
    TextView tvExpressName;
    @BindView(R.id.tvExpressNo)
    TextView tvExpressNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private List<DataListBean2> list;
    private WuLiuAdapter adapter;
    private String logisticsnum;
    private String logisticsconstant;
    private String logisticsname;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wuliu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * The three arguments must be read before getOrderTracesByJson runs, because the request takes
     * logisticsconstant and logisticsnum from these fields.
     */
    private void initView() {
        logisticsnum = getArguments().getString("logisticsnum");
        logisticsconstant = getArguments().getString("logisticsconstant");
        logisticsname = getArguments().getString("logisticsname");
        tvExpressName.setText(logisticsname);
        tvExpressNo.setText("物流单号："+logisticsnum);
        // The adapter keeps this same list object, so the response is added into it rather than
        // replacing the field.
        list = new ArrayList<>();
        adapter = new WuLiuAdapter(mContext,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        getOrderTracesByJson();
    }

    public void getOrderTracesByJson(){
        Map<String,Object> params = new HashMap<>();
        params.put("logisticsconstant",logisticsconstant);
        params.put("logisticsnum",logisticsnum);

        mOkHttpHelper.post_json(mContext, Url.lookwuliu, params, new SpotsCallBack<ResultBean2>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean2 resultBean) {
                if(!ListUtil.isEmpty(resultBean.dataList)){
                    // The reversal is done in place on the response list, so the rows appear in
                    // the opposite order from the one the server sent: for entries A, B, C the
                    // screen shows C, B, A.
                    Collections.reverse(resultBean.dataList);
                    list.addAll(resultBean.dataList);
                }
                // Called even when the response list is empty, which leaves the list as it was.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "物流信息";
    }
}
