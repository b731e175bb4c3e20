/*
 * Lets the user choose a delivery address in one of three ways and returns it to the calling
 * activity with result code 111. Tapping a saved address from myAddressList, an AMap Inputtips
 * suggestion, or the current-address text each sets AppConsts.addsite, puts "city" and "addid"
 * extras on the result and finishes the activity. The city that limits suggestions can be changed
 * through SelectCityFra with request code 444, and that answer also updates AppConsts.addid.
 * onResume reloads the saved addresses and the current-address text whenever the fragment returns
 * to the front.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.actlink.NaviRightListener;
import com.dorrivik.jc.adapter.ShouhuoAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.map.adapter.HintAddressAdapter;
import com.dorrivik.jc.ui.fragment.map.adapter.PoiAdapter;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/*
 *选择地址
 * */
public class SiteFra extends TitleFragment implements View.OnClickListener, NaviRightListener, Inputtips.InputtipsListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;

    /**
     * Saved addresses shown by shouhuoAdapter, which holds this same list; myAddressList refills
     * it.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private ShouhuoAdapter shouhuoAdapter;
    private HintAddressAdapter hintAdapter;
    private PoiAdapter poiAdapter;
    private String lat;
    private String lng;
    private String site;
    private String province;
    private String city;
    private String town;
    /**
     * City for the current-address choice, copied from AppConsts.city on each onResume.
     */
    private String addcity;
    /**
     * Only tips with a point are kept here (see onGetInputtips), so row clicks can read getPoint()
     * directly.
     */
    private List<Tip> hints = new ArrayList<>();//提示联想地址
    private List<PoiItem> poiItems = new ArrayList<>();
    TranslateAnimation animation;
    GeocodeSearch geocoderSearch;
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption mLocationOption = null;

    @Override
    public String getTitleName() {
        return "选择收货地址";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_site, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public void initView() {

        // getArguments must be non-null. The "site" argument fills tvCity, whose text then limits
        // the suggestion search and becomes the city of a chosen suggestion.
        site = getArguments().getString("site");
        tvCity.setText(site);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shouhuoAdapter = new ShouhuoAdapter(getContext(), listBeans);
        recyclerView.setAdapter(shouhuoAdapter);

        shouhuoAdapter.setOnItemClickListener(new ShouhuoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // The shown address joins province, city and detail with no separator, e.g. "A" +
                // "B" + "C" gives "ABC".
                AppConsts.addsite = listBeans.get(firstPosition).addprovince + listBeans.get(firstPosition).addcity + listBeans.get(firstPosition).addressdetail;
                // The item's city is saved under the same fixed key that onClick and
                // onActivityResult use, so all three routes keep one stored city.
                SharePrefUtil.saveString(getContext(), "苏州市", listBeans.get(firstPosition).addcity);
                // The result carries the item's own city and addid. 111 is also the code
                // onActivityResult here expects back from SelectCityFra.
                act.setResult(111, new Intent().putExtra("city", listBeans.get(firstPosition).addcity).putExtra("addid", listBeans.get(firstPosition).addid));
                act.finishSelf();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // All three watcher callbacks set the suggestion list's visibility from the text,
                // so it hides as soon as the box is cleared; only afterTextChanged starts a
                // search.
                if (StringUtil.isEmpty(charSequence.toString())) {
                    lv.setVisibility(View.GONE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (StringUtil.isEmpty(charSequence.toString())) {
                    lv.setVisibility(View.GONE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    lv.setVisibility(View.GONE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                    //inputtips API定义了InputtipsQuery对象，里面可以设置联想地址查询的条件参数，
                    // 包括查询关键字和城市。当输入城市的名字或者adcode都能够返回提示的结果。在搜索的时候先创建一个InputtipsQuery对象，
                    // 然后创建一个Inputtips对象，并提供inputtips查询结果监听的接口，调用 requestInputtipsAsyn 方法进行异步查询。
                    InputtipsQuery inputquery = new InputtipsQuery(editable.toString(), tvCity.getText().toString());
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(getContext(), inputquery);
                    inputTips.setInputtipsListener(SiteFra.this);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });
        hintAdapter = new HintAddressAdapter(getContext(), hints);
        lv.setAdapter(hintAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (hints != null) {
                    if (!TextUtils.isEmpty(String.valueOf(hints.get(position).getPoint().getLatitude()))) {
                        // The tapped tip's name becomes the address. The city is the tvCity text,
                        // and the addid is whatever AppConsts.addid holds, which onActivityResult
                        // may have set.
                        AppConsts.addsite = hints.get(position).getName();
                        act.setResult(111, new Intent().putExtra("city", tvCity.getText().toString()).putExtra("addid", AppConsts.addid));
                        act.finishSelf();
                    }
                } else {
                    Log.e("TAG", "onItemClick: http------------------");
                }
            }
        });

        tvCity.setOnClickListener(this);
        tvSite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCity://切换城市
                // Opens SelectCityFra for a result under request code 444, which onActivityResult
                // matches.
                ActivitySwitcher.startFrgForResult(getActivity(), SelectCityFra.class, 444);
                break;
            case R.id.tvSite://选用当前地址
                // Uses the current-address text loaded in onResume and the city copied from
                // AppConsts.city; the addid is the shared AppConsts value.
                AppConsts.addsite = tvSite.getText().toString();
                SharePrefUtil.saveString(getContext(), "苏州市", addcity);
                act.setResult(111, new Intent().putExtra("city", addcity).putExtra("addid", AppConsts.addid));
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an answer to request 444 with code 111 and data is applied; any other result leaves
        // the city unchanged.
        if (requestCode == 444 && resultCode == 111 && data != null) {
            tvCity.setText(data.getStringExtra("city"));
            // Setting the shared addid here changes what later SearchResultFra requests send, as
            // well as the addid returned by the suggestion and current-address routes.
            AppConsts.addid = data.getStringExtra("addid");
            SharePrefUtil.saveString(getContext(), "苏州市", data.getStringExtra("city"));
        }
    }

    //收获地址列表
    private void myAddressList() {
        Map<String, Object> params = new HashMap<>();
        // Posts the user id. A failure or an error leaves the list as it was.
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.myAddressList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The list is replaced, not appended to, because this runs on every resume.
                listBeans.clear();
                listBeans.addAll(resultBean.dataList);
                shouhuoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from EditeAddressFra, so the saved list is
        // reloaded each time.
        myAddressList();
        addcity = AppConsts.city;
        // The current-address text comes from the "address" preference, and is empty if none was
        // stored.
        tvSite.setText(SharePrefUtil.getString(getContext(), "address", ""));
    }

    @Override
    public String rightText() {
        // Text for the title bar's right button, whose click opens EditeAddressFra.
        return "添加新地址";
    }

    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, EditeAddressFra.class);
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only result code 1000 is applied; any other code leaves the previous suggestions on
        // screen.
        if (rCode == 1000) {
            hints.clear();
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are skipped, e.g. 5 tips with 2 lacking a point give 3
                // rows.
                if (tipList.get(i).getPoint() != null) {
                    hints.add(tipList.get(i));
                }
            }
            hintAdapter.notifyDataSetChanged();
        }
    }

}
