/*
 * Lists the member's addresses and fetches them from myAddressList on every onResume, so changes
 * show after returning from the add or edit screen. Edit opens EditeAddressFra with the row as
 * "data". Delete asks for confirmation, posts deleteAddress, then reloads the list. The bar's
 * right text opens EditeAddressFra with no arguments so a new address can be added.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.actlink.NaviRightListener;
import com.dorrivik.jc.adapter.ShouhuoAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.view.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 收货地址: the member's addresses, to add, edit (EditeAddressFra) and delete. With "type" "0" it is
 * a picker: a tap returns the address as "data" with result 111.
 */
public class AddressListFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Shared with ShouhuoAdapter, which displays it. It is cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private ShouhuoAdapter shouhuoAdapter;
    private String type;

    @Override
    public String getTitleName() {
        return "收货地址";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments must be present; a missing "type" key gives null, which is not picker mode.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shouhuoAdapter = new ShouhuoAdapter(getContext(), listBeans);
        recyclerView.setAdapter(shouhuoAdapter);
        // Outside picker mode a tap does nothing. In picker mode the chosen row goes back to the
        // starter with result code 111, and the host closes.
        shouhuoAdapter.setOnItemClickListener(position -> {
            if ("0".equals(type)) {
                act.setResult(111, new Intent().putExtra("data", listBeans.get(position)));
                act.finishSelf();
            }
        });
        shouhuoAdapter.setOnEditListener(new ShouhuoAdapter.OnEditListener() {
            @Override
            public void OnEdit(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", listBeans.get(position));
                ActivitySwitcher.startFragment(act, EditeAddressFra.class, bundle);
            }

            @Override
            public void OnDelete(int position) {
                // Only the right, confirming button triggers the delete; the left one just closes
                // the dialog.
                NormalDialog dialog = new NormalDialog(getContext(), "确定删除该地址？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        // The row is read from position when confirm is pressed.
                        deleteAddress(listBeans.get(position).addressid);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        myAddressList();
    }

    private void myAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.myAddressList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.clear();
                // Each answer replaces the whole list instead of appending to it.
                listBeans.addAll(resultBean.dataList);
                shouhuoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void deleteAddress(String addressid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("addressid", addressid);
        mOkHttpHelper.post_json(getContext(), Url.deleteAddress, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The list is fetched again instead of removing the row locally, so it matches the
                // server.
                myAddressList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String rightText() {
        return "添加新地址";
    }

    @Override
    public void onRightClicked(View v) {
        // No bundle is passed, so EditeAddressFra opens empty for a new address, unlike the edit
        // path, which passes "data".
        ActivitySwitcher.startFragment(act, EditeAddressFra.class);
    }
}
