/*
 * Shows the user's shopping cart as a checkable list and keeps a selection, a money total and the
 * select-all icon in step as rows are checked, re-counted or switched between regular and cut
 * sizing. Every server reply that changes the cart leads back to getmyproductcarlist, which
 * refills listBeans and resets the whole selection, so selection state lives only until the next
 * reload. Switching a row into cut mode first fetches the product's sizes and colors, then Choose
 * builds a bottom popup whose confirm button splits the row's total count into preset, custom and
 * leftover full-size pieces and posts them through editproductcar1. The popup dims the host
 * window, and its dismiss listener restores full opacity.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.ChangguiAdapter;
import com.dorrivik.jc.adapter.ShopcarAdapter;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.CachableFrg;
import com.dorrivik.jc.ui.fragment.fra.AffirmOrderFra;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.view.AmountView;
import com.dorrivik.jc.view.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Cart fragment; it reloads the cart on every onResume, and its click handler serves the
 * select-all icon, the delete button and the checkout button.
 */
public class ShopCarFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Cart rows from the last successful load; the adapter is built on this same list, so it must
     * be changed in place and then notified.
     */
    private List<DataListBean> listBeans = new ArrayList<>();

    private ShopcarAdapter shopcarAdapter;
    @BindView(R.id.imageSel)
    ImageView imageSel;
    /**
     * Select-all flag, flipped by the icon and recomputed in setData as true only when every row
     * is checked.
     */
    private boolean imageSelcheck;
    @BindView(R.id.tvShanchu)
    TextView tvShanchu;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    /**
     * productcarid values of the checked rows; this list is what gets posted for deletion and
     * passed to checkout, and an empty list blocks both.
     */
    private List<String> cartidlist = new ArrayList<>();
    /**
     * Checked row beans in the order they were checked, passed to the order screen under the key
     * "bean".
     */
    private List<DataListBean> list_intent = new ArrayList<>();
    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @BindView(R.id.tv_sell_moeney)
    TextView tvSellMoeney;
    /**
     * Per-row line amounts of the checked rows, as floats; the select-all branch sums it for the
     * shown total, while setData recomputes its total from listBeans instead.
     */
    private List<Float> moneylist = new ArrayList<>();
    private PopupWindow popupWindow;
    private RelativeLayout ll_all;
    private ImageView im_close;
    private LinearLayout ll_all_item;
    /**
     * Total piece count of the row being edited in the popup, seeded from the row's amount and
     * updated by the AmountView.
     */
    private int amountv;
    private String colors;
    /**
     * Color chosen in the popup; an empty value after deselecting blocks the popup's confirm
     * button.
     */
    private String pcid;
    /**
     * Reused buffer of size pieces sent to editproductcar1; productsizelist1 and the popup's
     * confirm button each clear it before filling it.
     */
    private List<DataListBean> detailList = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_nearby;
    }

    /**
     * Wires the cart adapter's callbacks and the three bottom-bar buttons; the adapter reads
     * listBeans directly, so later reloads only need notifyDataSetChanged.
     */
    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopcarAdapter = new ShopcarAdapter(getContext(), listBeans);
        recyclerView.setAdapter(shopcarAdapter);
        shopcarAdapter.setOnItemClickListener(new ShopcarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {

            }

            @Override
            public void OnAmount(int position, int amount) {
                // The adapter reports a new count; it is stored as text because the row's price
                // math parses amounts with BigDecimal and Integer.parseInt.
                listBeans.get(position).amounts = amount + "";
                // The row's id and bean are removed first so that setData, which appends them
                // again when the row is checked, does not leave duplicates.
                cartidlist.remove(listBeans.get(position).productcarid);
                list_intent.remove(listBeans.get(position));
                setData(position);
                // Rows of type "2" are in cut mode, so a count change reopens the size popup to
                // split the new count; other rows just post the new count for their sku.
                if (listBeans.get(position).type.equals("2")) {
                    productsizelist(listBeans.get(position).productid, listBeans.get(position).productname, listBeans.get(position).productimage,
                            listBeans.get(position).nowprice, listBeans.get(position).productcarid, listBeans.get(position).amounts, listBeans.get(position).detailList);
                } else {
                    editproductcar(listBeans.get(position).productcarid, listBeans.get(position).skuid, amount);
                }

            }

            @Override
            public void OnCheck(int position) {
                setData(position);
            }

            // ck true switches the row to cut mode and opens the size popup; false collapses it
            // back to one full-size piece through productsizelist1.
            @Override
            public void OnJiekai(int position, boolean ck) {
                if (ck) {
                    //说明是切换到截开模式
                    productsizelist(listBeans.get(position).productid, listBeans.get(position).productname, listBeans.get(position).productimage,
                            listBeans.get(position).nowprice, listBeans.get(position).productcarid, listBeans.get(position).amounts, listBeans.get(position).detailList);
                } else {
                    //切换到常规
                    productsizelist1(listBeans.get(position).productid, listBeans.get(position).amounts, listBeans.get(position).productcarid, listBeans.get(position).pcid);
                }

            }


        });
        imageSel.setOnClickListener(this);
        tvShanchu.setOnClickListener(this);
        tvAccounts.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to select-all, delete or checkout.
        switch (view.getId()) {
            case R.id.imageSel:
                // The three selection lists are cleared first, so both branches rebuild them from
                // scratch rather than patching them.
                imageSelcheck = !imageSelcheck;
                cartidlist.clear();
                list_intent.clear();
                moneylist.clear();
                if (imageSelcheck) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).ischeck = true;
                        BigDecimal qian;
                        // Type "2" rows price by nowprice and others by skuprice; both strings
                        // must parse as BigDecimal or a NumberFormatException is thrown.
                        if (listBeans.get(i).type.equals("2")) {
                            qian = new BigDecimal(listBeans.get(i).nowprice);
                        } else {
                            qian = new BigDecimal(listBeans.get(i).skuprice);
                        }
                        BigDecimal shulaing = new BigDecimal(listBeans.get(i).amounts);
                        BigDecimal jine = qian.multiply(shulaing);
                        moneylist.add(jine.floatValue());
                        cartidlist.add(listBeans.get(i).productcarid);
                    }
                    list_intent.addAll(listBeans);
                    imageSel.setImageResource(R.drawable.xuanzhong);
                } else {
                    // Deselecting unchecks every row; whatever the loop removes from moneylist,
                    // the lists are cleared again after it, so the total always ends at zero here.
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).ischeck = false;
                        BigDecimal qian;
                        if (listBeans.get(i).type.equals("2")) {
                            qian = new BigDecimal(listBeans.get(i).nowprice);
                        } else {
                            qian = new BigDecimal(listBeans.get(i).skuprice);
                        }
                        BigDecimal shulaing = new BigDecimal(listBeans.get(i).amounts);
                        BigDecimal jine = qian.multiply(shulaing);
                        moneylist.remove(jine.floatValue());
                        list_intent.clear();
                    }
                    cartidlist.clear();
                    list_intent.clear();
                    moneylist.clear();
                    imageSel.setImageResource(R.drawable.weixuanzhong);
                }

                // Sums the rebuilt moneylist, for example rows of 12.5 x 3 and 4 x 2 give 37.5 + 8
                // = 45.5, shown as "45.50".
                float total = 0;
                for (int i = 0; i < moneylist.size(); i++) {
                    total = total + moneylist.get(i);
                }
                BigDecimal bigDecimal = new BigDecimal(total);
                // new BigDecimal(float) keeps the float's exact binary value, and HALF_DOWN then
                // rounds it to cents, so an exact 0.125 is shown as "0.12".
                tvSellMoeney.setText(bigDecimal.setScale(2, RoundingMode.HALF_DOWN).toString());
                shopcarAdapter.notifyDataSetChanged();
                break;
            case R.id.tvShanchu:
                // With nothing checked a toast asks the user to pick items to delete; otherwise a
                // confirm dialog runs deleteproductcar only on its right button.
                if (cartidlist.size() == 0) {
                    ToastUtil.show("请选择您需要删除的商品");
                    return;
                }
                NormalDialog dialog = new NormalDialog(getContext(), "确定删除？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        deleteproductcar();
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                break;
            case R.id.tv_accounts:
                if (cartidlist.size() == 0) {
                    ToastUtil.show("请选择您需要结算的商品");
                    return;
                }
                // Checkout hands the checked beans and their cart ids to AffirmOrderFra, together
                // with type "2" and the two fixed money strings below.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) list_intent);
                bundle.putSerializable("cidlist", (Serializable) cartidlist);
                bundle.putString("type", "2");
                bundle.putString("money1", "500");
                bundle.putString("money2", "50");
                ActivitySwitcher.startFragment(getActivity(), AffirmOrderFra.class, bundle);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also resets the selection, so returning from checkout or the
        // popup always starts with nothing checked.
        getmyproductcarlist();
    }

    /**
     * Syncs the selection lists, the shown total and the select-all icon after the row at position
     * changes its check state or count.
     */
    private void setData(int position) {
        // A checked row appends its id, line amount and bean; an unchecked row removes the first
        // equal entry from each list.
        if (listBeans.get(position).ischeck) {
            cartidlist.add(listBeans.get(position).productcarid);
            BigDecimal qian;
            if (listBeans.get(position).type.equals("2")) {
                qian = new BigDecimal(listBeans.get(position).nowprice);
            } else {
                qian = new BigDecimal(listBeans.get(position).skuprice);
            }
            BigDecimal shulaing = new BigDecimal(listBeans.get(position).amounts);
            BigDecimal jine = qian.multiply(shulaing);
            moneylist.add(jine.floatValue());
            list_intent.add(listBeans.get(position));
        } else {
            cartidlist.remove(listBeans.get(position).productcarid);
            BigDecimal qian;
            if (listBeans.get(position).type.equals("2")) {
                qian = new BigDecimal(listBeans.get(position).nowprice);
            } else {
                qian = new BigDecimal(listBeans.get(position).skuprice);
            }
            BigDecimal shulaing = new BigDecimal(listBeans.get(position).amounts);
            BigDecimal jine = qian.multiply(shulaing);
            // remove gets a boxed Float here, so it removes the first element equal to this line
            // amount, not the element at an index.
            moneylist.remove(jine.floatValue());
            list_intent.remove(listBeans.get(position));
        }
        // The shown total is recomputed from every checked row in listBeans, e.g. a checked type
        // "2" row with nowprice "9.9" and amounts "2" adds 19.8; amounts must be an integer
        // string.
        float total = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).ischeck) {
                if (listBeans.get(i).type.equals("2")) {
                    total = total + Float.parseFloat(listBeans.get(i).nowprice) * Integer.parseInt(listBeans.get(i).amounts);
                } else {
                    total = total + Float.parseFloat(listBeans.get(i).skuprice) * Integer.parseInt(listBeans.get(i).amounts);
                }

            }
        }
        // Same cent rounding as the select-all path, applied to the exact binary value of the
        // float total.
        BigDecimal bigDecimal = new BigDecimal(total);
        tvSellMoeney.setText(bigDecimal.setScale(2, RoundingMode.HALF_DOWN).toString());
        // Select-all stays true only if no row is unchecked, so the icon shows selected exactly
        // when every row is checked.
        imageSelcheck = true;
        for (int i = 0; i < listBeans.size(); i++) {
            if (!listBeans.get(i).ischeck) {
                imageSelcheck = false;
            }
        }
        if (imageSelcheck) {
            imageSel.setImageResource(R.drawable.xuanzhong);
        } else {
            imageSel.setImageResource(R.drawable.weixuanzhong);
        }
    }


    /**
     * Loads the cart for the current user and AppConsts.addid; failures and errors are ignored, so
     * the list keeps its previous content.
     */
    private void getmyproductcarlist() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("addid", AppConsts.addid);
        mOkHttpHelper.post_json(getContext(), Url.getmyproductcarlist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The list is replaced in place because the adapter holds this same list instance.
                listBeans.clear();
                listBeans.addAll(resultBean.dataList);
                shopcarAdapter.notifyDataSetChanged();
                cartidlist.clear();
                list_intent.clear();
                moneylist.clear();
                // Fresh rows come from the server, so the selection lists, icon and total are
                // reset to none selected and "0.00".
                imageSel.setImageResource(R.drawable.weixuanzhong);
                tvSellMoeney.setText("0.00");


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
     * Posts the whole cartidlist as productcarid, so every checked row is deleted in one request.
     */
    private void deleteproductcar() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productcarid", cartidlist);
        mOkHttpHelper.post_json(getContext(), Url.deleteproductcar, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The reload clears the selection, which also drops the ids that were just
                // deleted.
                getmyproductcarlist();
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
     * Posts a new count for a regular row; success does nothing, since the row's amounts were
     * already updated locally before the call.
     */
    private void editproductcar(String productcarid, String skuid, int amounts) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productcarid", productcarid);
        params.put("skuid", skuid);
        params.put("amounts", amounts);
        mOkHttpHelper.post_json(getContext(), Url.editproductcar, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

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
     * Saves a row's split into size pieces, its total count and its color id, then reloads the
     * cart on success so the adapter shows the server's view of the row.
     */
    private void editproductcar1(String productcarid, String amounts, List<DataListBean> detailList, String pcid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productcarid", productcarid);
        params.put("detailList", detailList);
        params.put("amounts", amounts);
        params.put("pcid", pcid);
        mOkHttpHelper.post_json(getContext(), Url.editproductcar1, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                getmyproductcarlist();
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
     * 截开选择尺寸
     */
    private void productsizelist(String productid, String name, String productimages, String nowprice, String productcarid, String zong, List<DataListBean.DetailList> list) {
        // Fetches the product's preset sizes, full size, stock and colors for the cut-mode popup;
        // the last argument is the row's current pieces, used to prefill the popup.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.productsizelist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Choose must run before the next two lines, because it creates popupWindow and
                // assigns ll_all_item.
                Choose(name, productimages, nowprice, productcarid, zong, resultBean.dataList, resultBean.dataobject, list, resultBean.colorList);
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_bottom));
                // Shown at the bottom of this fragment's root view, with the panel sliding in from
                // the bottom.
                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);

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
     * 把截瓶变为常规
     */
    private void productsizelist1(String productid, String amounts, String productcarid, String pcid) {
        // Uses the same size request as productsizelist, but only to read the product's full
        // length and width.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productid", productid);
        mOkHttpHelper.post_json(getContext(), Url.productsizelist, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Builds a single piece with the row's whole count at full size, e.g. amounts "5"
                // with a full size of longs by wides gives one entry of 5 at that size.
                detailList.clear();
                DataListBean dataListBean = new DataListBean();
                dataListBean.amounts = amounts;
                dataListBean.name1 = resultBean.dataobject.longs;
                dataListBean.name2 = resultBean.dataobject.wides;
                detailList.add(dataListBean);
                // The row keeps its existing pcid, so reverting to regular sizing does not change
                // its color.
                editproductcar1(productcarid, amounts, detailList, pcid);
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
     * Builds the cut-mode popup; the listBeans parameter here is the row's current piece list and
     * hides the cart field of the same name, and changguiList holds the preset sizes.
     */
    public void Choose(String name, String productimages, String nowprice, String productcarid, String zong, List<DataListBean> changguiList,
                       ResultBean.Dataobject dataobject, List<DataListBean.DetailList> listBeans, List<ResultBean.ColorList> colorList) {

        // A new PopupWindow is made on each call and stored in the field, so the listeners below
        // always close the most recent one.
        popupWindow = new PopupWindow(getActivity());
        Activity activity = getActivity();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        // Dims the host window to 0.6 while the popup is open; the dismiss listener below brings
        // it back to 1.
        wl.alpha = 0.6f; //这句就是设置窗口里控件的透明度的．0.0全透明．1.0不透明．
        activity.getWindow().setAttributes(wl);
        View view = getLayoutInflater().inflate(R.layout.popup_choose, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        ll_all = view.findViewById(R.id.ll_all);
        im_close = view.findViewById(R.id.im_close);
        RoundedImageView riIcon = view.findViewById(R.id.riIcon);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvInventory = view.findViewById(R.id.tvInventory);
        TextView tvButton2 = view.findViewById(R.id.tvButton2);
        TextView tvButton1 = view.findViewById(R.id.tvButton1);
        TextView tvShuxing = view.findViewById(R.id.tvShuxing);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        AmountView amountView = view.findViewById(R.id.amountView);
        RecyclerView ryChanggui = view.findViewById(R.id.ryChanggui);
        EditText etChang = view.findViewById(R.id.etChang);
        EditText etKuan = view.findViewById(R.id.etKuan);
        EditText etNumber = view.findViewById(R.id.etNumber);
        TextView tvChongzhi = view.findViewById(R.id.tvChongzhi);
        LinearLayout llJIekai = view.findViewById(R.id.llJIekai);
        LinearLayout llCkJiekai = view.findViewById(R.id.llCkJiekai);
        TagFlowLayout tagFlow = view.findViewById(R.id.tagFlow);
        // The full size from the server is shown as length*width and kept in chang and kuan as the
        // upper limits for custom input.
        tvShuxing.setText(dataobject.longs + "*" + dataobject.wides);
        tvTitle.setText(name);
        String chang = dataobject.longs;
        String kuan = dataobject.wides;
        llCkJiekai.setVisibility(View.GONE);
        llJIekai.setVisibility(View.VISIBLE);
        // zong is the row's total count and must be an integer string, or Integer.parseInt throws.
        amountView.setGoodsNubber(zong);
        amountv = Integer.parseInt(zong);
        // Prefills the popup from the row's existing pieces: type "0" is the uncut remainder, type
        // "2" the custom size, and any other type a preset size.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).type.equals("0")) {
                amountv = Integer.parseInt(zong);
            } else if (listBeans.get(i).type.equals("2")) {
                etChang.setText(listBeans.get(i).name1);
                etKuan.setText(listBeans.get(i).name2);
                etNumber.setText(listBeans.get(i).amounts);
            } else {
                // A preset piece's count is copied onto the preset entry whose name1 and name2
                // both match, so the preset list reopens with the earlier split.
                for (int j = 0; j < changguiList.size(); j++) {
                    if (listBeans.get(i).name1.equals(changguiList.get(j).name1) &&
                            listBeans.get(i).name2.equals(changguiList.get(j).name2)) {
                        changguiList.get(j).amounts = listBeans.get(i).amounts;
                    }
                }
            }
        }
        List<String> hot_list = new ArrayList<>();
        hot_list.clear();
        for (int i = 0; i < colorList.size(); i++) {
            hot_list.add(colorList.get(i).colors);
        }
        // The first color is preselected, matching setSelectedList below; colorList must not be
        // empty or get(0) throws.
        pcid = colorList.get(0).pcid;
        colors = colorList.get(0).colors;
        TagAdapter<String> adapter = new TagAdapter<String>(hot_list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(
                        R.layout.item_choose, parent, false);
                view.setText(s);
                return view;
            }
        };
        adapter.setSelectedList(new int[]{0});
        tagFlow.setAdapter(adapter);
        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.e("TAG", "onTagClick: " + view.onCheckIsTextEditor());
                // Tapping the already chosen color clears pcid and colors, and a cleared pcid
                // makes the confirm button stop with a toast asking for a color.
                if (pcid.equals(colorList.get(position).pcid)) {
                    pcid = "";
                    colors = "";
                } else {
                    pcid = colorList.get(position).pcid;
                    colors = colorList.get(position).colors;
                }
                return true;
            }
        });
        ryChanggui.setNestedScrollingEnabled(false);
        ryChanggui.setLayoutManager(new LinearLayoutManager(getContext()));
        ChangguiAdapter changguiAdapter = new ChangguiAdapter(getContext(), changguiList);
        ryChanggui.setAdapter(changguiAdapter);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.imageerror).placeholder(R.mipmap.imageerror)).load(productimages).into(riIcon);
        tvPrice.setText("¥" + nowprice);
        tvInventory.setText("库存" + dataobject.stocks + "件");

        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNumber.setText("");
                etKuan.setText("");
                etChang.setText("");
            }
        });
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                amountv = amount;
            }
        });

        // When the length field gains focus, the width field is filled with the full width.
        etChang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etKuan.setText(kuan);
                }
            }
        });
        // When the width field gains focus, the length field is filled with the full length.
        etKuan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etChang.setText(chang);
                }
            }
        });

        tvButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm rebuilds detailList from the preset counts, the optional custom size and
                // any leftover, and posts it only if every check passes.
                detailList.clear();
                int amounts = 0;
                // Each preset with a non-empty count becomes a type "1" piece, and its count is
                // added to amounts.
                for (int i = 0; i < changguiList.size(); i++) {
                    if (!StringUtil.isEmpty(changguiList.get(i).amounts)) {
                        amounts = amounts + Integer.parseInt(changguiList.get(i).amounts);
                        DataListBean dataListBean = new DataListBean();
                        dataListBean.amounts = changguiList.get(i).amounts;
                        dataListBean.name1 = changguiList.get(i).name1;
                        dataListBean.name2 = changguiList.get(i).name2;
                        dataListBean.type = "1";
                        detailList.add(dataListBean);
                    }
                }
                int number = 0;
                // A custom piece is added only when a count is typed; it then needs a length and
                // width no larger than chang and kuan, or the click stops with a toast.
                if (!StringUtil.isEmpty(etNumber.getText().toString())) {
                    number = Integer.parseInt(etNumber.getText().toString());
                    DataListBean dataListBean = new DataListBean();
                    dataListBean.amounts = etNumber.getText().toString();
                    if (StringUtil.isEmpty(etChang.getText().toString())) {
                        ToastUtil.show("请完善自定义尺寸的长度");
                        return;
                    }
                    if (Double.parseDouble(etChang.getText().toString()) > Double.parseDouble(chang)) {
                        ToastUtil.show("最大只能输入" + chang);
                        return;
                    }
                    dataListBean.name1 = etChang.getText().toString();
                    if (StringUtil.isEmpty(etKuan.getText().toString())) {
                        ToastUtil.show("请完善自定义尺寸的宽度");
                        return;
                    }
                    if (Double.parseDouble(etKuan.getText().toString()) > Double.parseDouble(kuan)) {
                        ToastUtil.show("最大只能输入" + kuan);
                        return;
                    }
                    dataListBean.type = "2";
                    dataListBean.name2 = etKuan.getText().toString();
                    detailList.add(dataListBean);
                }
                // Worked case: total 10, presets 3 and 2 and a custom 4 give 9, so one uncut
                // full-size piece of 1 is appended; a custom 6 would give 11 and be refused.
                amounts = amounts + number;
                // The pieces may not exceed the row's total; any shortfall is kept as a type "0"
                // piece at full size, so the saved pieces always add up to amountv.
                if (amountv < amounts) {
                    ToastUtil.show("截开数量不能大于选择的总数量");
                    return;
                } else if (amountv > amounts) {
                    DataListBean dataListBean = new DataListBean();
                    dataListBean.amounts = (amountv - amounts) + "";
                    dataListBean.name1 = chang;
                    dataListBean.name2 = kuan;
                    dataListBean.type = "0";
                    detailList.add(dataListBean);
                }
                Log.e("TAG", "onClick: " + amounts);
                // The color check runs after the size checks, so a missing color is only reported
                // once the sizes are valid.
                if (StringUtil.isEmpty(pcid)) {
                    ToastUtil.show("请选择商品颜色");
                    return;
                }
                // The request is sent before the popup closes; the reload in editproductcar1's
                // success handler then refreshes the cart list.
                editproductcar1(productcarid, amountv + "", detailList, pcid);
                popupWindow.dismiss();
                ll_all.clearAnimation();
            }
        });
        // Resets every preset count and the custom fields, then redraws the preset list.
        tvButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts are set to empty strings, which the confirm button skips.
                for (int i = 0; i < changguiList.size(); i++) {
                    changguiList.get(i).amounts = "";
                }
                etNumber.setText("");
                etKuan.setText("");
                etChang.setText("");
                changguiAdapter.notifyDataSetChanged();
            }
        });

        // Closing redraws the cart list, so a row whose switch was flipped in the adapter gets
        // redrawn.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopcarAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                ll_all.clearAnimation();
            }
        });
        // ll_all fills the popup, so a tap outside the inner panel dismisses it in the same way as
        // the close icon.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopcarAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                ll_all.clearAnimation();
            }

        });
        // These empty listeners make the panel and image take their taps, so taps on them are not
        // passed on to ll_all and do not dismiss the popup.
        ll_all_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        // Every dismiss path, including outside touches allowed by setOutsideTouchable, ends in
        // lighton.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });


    }

    /**
     * 设置屏幕为正常
     */
    private void lighton() {
        // Restores the window opacity that Choose lowered to 0.6; it needs the fragment to still
        // be attached, since getActivity is used without a check.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
}
