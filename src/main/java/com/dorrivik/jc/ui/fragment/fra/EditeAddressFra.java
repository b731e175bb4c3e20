/*
 * Form that either edits an existing delivery address or adds a new one, then posts it to the
 * server. A DataListBean passed as "data" fills the fields and supplies addressid; without it the
 * form starts empty with default choices. Two checkbox pairs act as yes/no switches whose choice
 * is kept in louxia and dianti. The morne image flips isdefault between "0" and "1". Tapping the
 * city text opens SelectCityFra under request 555, and a 111 result fills the text and addid.
 * Confirm checks the inputs in a fixed order, then addAddress sends every field, shows the
 * server's note and closes the screen.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.PhoneUtils;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class EditeAddressFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    @BindView(R.id.morne)
    ImageView morne;
    @BindView(R.id.ckCarYes)
    CheckBox ckCarYes;
    @BindView(R.id.ckCarNo)
    CheckBox ckCarNo;
    @BindView(R.id.etTuoyun)
    EditText etTuoyun;
    @BindView(R.id.ckLiftYes)
    CheckBox ckLiftYes;
    @BindView(R.id.ckLifrNo)
    CheckBox ckLifrNo;
    @BindView(R.id.etLouceng)
    EditText etLouceng;

    /**
     * Starting values for a new address; when data is passed they are replaced by the bean's
     * values in initView.
     */
    private String isdefault = "0";
    private String louxia = "能";
    private String dianti = "有";


    /**
     * addid is the region id, taken from the bean or from the city picker; addressid names the
     * address being edited and stays null when adding.
     */
    private String addid;
    private String addressid;
    private DataListBean dataListBean;

    @Override
    public String getTitleName() {
        return "编辑收货地址";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_edite_address, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // A missing "data" entry gives null, which selects add mode.
        dataListBean = (DataListBean) getArguments().getSerializable("data");
        if (dataListBean != null) {
            act.titleTv.setText("编辑地址");
            etName.setText(dataListBean.username);
            // Province and city are joined with no separator, the same way onActivityResult joins
            // the picker's two extras.
            tvAddress.setText(dataListBean.addprovince + dataListBean.addcity);
            etPhone.setText(dataListBean.userphone);

            etTuoyun.setText(dataListBean.tuoyun);
            etLouceng.setText(dataListBean.louceng);

            // The bean's strings drive the checkboxes below: only "能" checks the yes box and any
            // other value checks the no box, and likewise only "有" for the lift pair.
            louxia = dataListBean.louxia;
            dianti = dataListBean.dianti;

            if (louxia.equals("能")) {
                ckCarYes.setChecked(true);
                ckCarNo.setChecked(false);
            } else {
                ckCarYes.setChecked(false);
                ckCarNo.setChecked(true);
            }

            if (dianti.equals("有")) {
                ckLiftYes.setChecked(true);
                ckLifrNo.setChecked(false);
            } else {
                ckLiftYes.setChecked(false);
                ckLifrNo.setChecked(true);
            }

            etAddressDetail.setText(dataListBean.addressdetail);

            addressid = dataListBean.addressid;
            isdefault = dataListBean.isdefault;
            addid = dataListBean.addid;

            // Only "0" shows the guan image; any other value shows kai.
            if (isdefault.equals("0")) {
                morne.setImageResource(R.mipmap.guan);
            } else {
                morne.setImageResource(R.mipmap.kai);
            }

        } else {
            act.titleTv.setText("添加新地址");
        }

        tvConfirm.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        morne.setOnClickListener(this);
        ckCarYes.setOnClickListener(this);
        ckCarNo.setOnClickListener(this);
        ckLiftYes.setOnClickListener(this);
        ckLifrNo.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ckCarNo:
                // The tap has already toggled the box, so if the user just unchecked the selected
                // box it is checked again; one box of each pair always ends up checked and louxia
                // is set to "不能" either way.
                if (ckCarNo.isChecked()) {
                    ckCarYes.setChecked(false);
                    louxia = "不能";
                } else {
                    ckCarNo.setChecked(true);
                    louxia = "不能";
                }
                break;
            case R.id.ckCarYes:
                // The yes box mirrors the no box: the partner is cleared or the tap is undone, and
                // louxia becomes "能".
                if (ckCarYes.isChecked()) {
                    ckCarNo.setChecked(false);
                    louxia = "能";
                } else {
                    ckCarYes.setChecked(true);
                    louxia = "能";
                }
                break;
            case R.id.ckLifrNo:
                // The lift pair works the same way, setting dianti to "无" or "有".
                if (ckLifrNo.isChecked()) {
                    ckLiftYes.setChecked(false);
                    dianti = "无";
                } else {
                    ckLifrNo.setChecked(true);
                    dianti = "无";
                }
                break;

            case R.id.ckLiftYes:
                if (ckLiftYes.isChecked()) {
                    ckLifrNo.setChecked(false);
                    dianti = "有";
                } else {
                    ckLiftYes.setChecked(true);
                    dianti = "有";
                }
                break;
            case R.id.morne:
                // Each tap flips the flag; for example "0" becomes "1" and the image switches to
                // kai.
                if (isdefault.equals("0")) {
                    isdefault = "1";
                    morne.setImageResource(R.mipmap.kai);
                } else {
                    isdefault = "0";
                    morne.setImageResource(R.mipmap.guan);
                }
                break;

            case R.id.tvAddress:
                // Request code 555 must match the check in onActivityResult.
                ActivitySwitcher.startFrgForResult(getActivity(), SelectCityFra.class, 555);
                break;
            case R.id.tvConfirm:
                // Checks run in order and the first failure shows its toast and returns, so
                // addAddress runs only when every check passes.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入收货人昵称");
                    return;
                }

                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入收货人电话");
                    return;
                }

                if (!PhoneUtils.checkPhone(etPhone.getText().toString())) {
                    ToastUtil.show("手机号格式不正确");
                    return;
                }

                if (StringUtil.isEmpty(tvAddress.getText().toString())) {
                    ToastUtil.show("请选择城市");
                    return;
                }
                if (StringUtil.isEmpty(etAddressDetail.getText().toString())) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }

                // The distance field is required only when the no box of the first pair is
                // checked, and the floor field only when the no box of the lift pair is checked.
                if (ckCarNo.isChecked()) {
                    if (StringUtil.isEmpty(etTuoyun.getText().toString())) {
                        ToastUtil.show("请输入托运距离");
                        return;
                    }
                }

                if (ckLifrNo.isChecked()) {
                    if (StringUtil.isEmpty(etLouceng.getText().toString())) {
                        ToastUtil.show("请输入楼层");
                        return;
                    }
                }

                addAddress();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancelled picker, leaves the city text and
        // addid unchanged.
        if (requestCode == 555 && resultCode == 111) {
            if (data != null) {
                tvAddress.setText(data.getStringExtra("name1") + data.getStringExtra("city"));
                // addid is replaced by the picked region, so an edited address is saved with the
                // new city.
                addid = data.getStringExtra("addid");
            }
        }
    }

    /**
     * 新增/编辑地址
     */
    private void addAddress() {
        Map<String, Object> params = new HashMap<>();
        // addressid is null when adding; tuoyun and louceng are sent even when not required,
        // holding whatever text the fields contain.
        params.put("uid", userId);
        params.put("addressid", addressid);
        params.put("username", etName.getText().toString());
        params.put("userphone", etPhone.getText().toString());
        params.put("addid", addid);
        params.put("addressdetail", etAddressDetail.getText().toString());
        params.put("isdefault", isdefault);
        params.put("louxia", louxia);
        params.put("tuoyun", etTuoyun.getText().toString());
        params.put("dianti", dianti);
        params.put("louceng", etLouceng.getText().toString());
        // onError is empty, so a failed save leaves the form open with its input intact.
        mOkHttpHelper.post_json(getContext(), Url.addAddress, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                // The screen closes only after a success answer, whatever resultNote says.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so no view may be touched after this.
        unbinder.unbind();
    }
}
