/*
 * Shows recharge price options in a three-column grid and records the tapped option. When the
 * button is pressed, it asks the server to create a recharge order and then opens the payment
 * screen. initview builds the adapter over listBeans and fetches the price list, which replaces
 * that list's contents. Tapping a tile stores rpid and money. The button checks rpid and calls
 * memberRecharge, which posts uid and rpid and on success opens PayFra with the returned order
 * number. The activity and adapter share one list instance, so it must be changed in place once
 * the adapter exists.
 */
package com.dorrivik.jc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.ChongZhiAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.OkHttpHelper;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.fra.PayFra;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 充值
 */
public class ChongZhiActivity extends BaseFragAct {
    private RecyclerView recyclerView;
    private TextView tvChongzhi;
    private ChongZhiAdapter chongZhiAdapter;
    private ImageView imFinish;
    /**
     * rpid is null until a tile is tapped, and the button refuses to proceed while it is empty.
     */
    private String rpid;//充值id

    /**
     * money comes from the tapped item's money1 and is forwarded to PayFra. It is never sent to
     * the server.
     */
    private String money;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        setContentView(R.layout.activity_chong_zhi);
        initview();
    }
    public void initview(){
        recyclerView=findViewById(R.id.recyclerView);
        tvChongzhi=findViewById(R.id.tvChongzhi);
        imFinish=findViewById(R.id.imFinish);
        // The list is replaced here, before the adapter is created, so the adapter and the
        // activity hold the same instance from then on.
        listBeans=new ArrayList<DataListBean>();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        chongZhiAdapter=new ChongZhiAdapter( ChongZhiActivity.this, listBeans);
        recyclerView.setAdapter(chongZhiAdapter);
        chongZhiAdapter.setOnItemClickListener(new ChongZhiAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // firstPosition indexes listBeans directly. For example, tapping the third tile
                // gives position 2 and reads listBeans.get(2).
                rpid = listBeans.get(firstPosition).rpid;
                money = listBeans.get(firstPosition).money1;

            }
        });
        // The fetch runs after the adapter is attached, so notifyDataSetChanged in the callback
        // always has an adapter to refresh.
        getrechargeprice();
        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(rpid)){
                    ToastUtil.show("请选择需要充值的金额");
                }else {
                    memberRecharge(rpid);
                }
            }
        });
        imFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private ArrayList<DataListBean> listBeans = new ArrayList<>();
    private int page = 1;
    private int totalPage = 1;
    //充值价格列表
    private void getrechargeprice() {
        // No parameters are sent, so the price list does not depend on the logged-in user.
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(this, Url.getrechargeprice, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failure and error callbacks do nothing, so the grid simply stays empty and no
            // message is shown.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response,  ResultBean resultBean) {
                // clear and addAll change the list the adapter already holds. Assigning a new list
                // here would leave the adapter showing the old contents.
                listBeans.clear();
                listBeans.addAll(resultBean.dataList);
                chongZhiAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {


            }


        });
    }
    //用户充值
    private void memberRecharge(String rpid) {
        Map<String, Object> params = new HashMap<>();
        // The uid comes from shared preferences with a null default, so null is put when no uid
        // has been stored.
        params.put("uid",SharePrefUtil.getString(this,"uid",null));
        params.put("rpid",rpid);
        OkHttpHelper.getInstance().post_json(this, Url.memberRecharge, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response,  ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum",resultBean.ordernum);
                // The amount is the one captured at the last tile tap, not a value from the
                // response.
                bundle.putString("money",money);
                bundle.putString("type","0");
                ActivitySwitcher.startFragment(ChongZhiActivity.this,PayFra.class,bundle);
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {


            }


        });
    }
}
