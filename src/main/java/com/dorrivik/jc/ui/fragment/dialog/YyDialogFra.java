/*
 * Collects a booking request in a bottom sheet: a city, a contact name with a suffix chosen by the
 * sex radio group, and a phone number that falls back to AppConsts.phone. The caller sets the
 * booking type, an optional ResultBean and the listener through setOnSuccessListener before
 * showing; onCreateView reads them to build the title. Tapping the city calls
 * ActivitySwitcher.startFrgForResult for SiteFra with the current city and request code 222, and
 * the host can write the chosen city back through setCity. Tapping the book button checks any
 * typed phone, passes address, name and phone to the listener, and dismisses.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.fragment.fra.SiteFra;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.PhoneUtils;
import com.dorrivik.jc.utils.ToastUtil;

public class YyDialogFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvYy)
    TextView tvYy;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rbNan)
    RadioButton rbNan;
    @BindView(R.id.rbNv)
    RadioButton rbNv;
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivUseBind)
    TextView tvUseBind;
    @BindView(R.id.etPhone)
    EditText etPhone;
    Window window;
    OnSuccessListener onSuccessListener;

    View frView;
    Unbinder unbinder;

    private String phone;
    /**
     * sex holds the suffix appended to the typed name; it starts at the rbNan value and changes
     * only through the radio group listener.
     */
    private String sex = "先生";
    /**
     * type picks the title: 0 uses designerName, 1 joberName, 2 shopName from bean; any other
     * value leaves the layout's title text.
     */
    private int type;

    ResultBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_yy, null);
        unbinder = ButterKnife.bind(this, frView);

        // The method reference and this behave the same; all five views route to onClick below.
        tvYy.setOnClickListener(this::onClick);
        ivBack.setOnClickListener(this::onClick);
        ivEdit.setOnClickListener(this);
        tvUseBind.setOnClickListener(this);
        tvAddress.setOnClickListener(this);

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbNan:
                        sex = "先生";
                        break;
                    case R.id.rbNv:
                        sex = "女士";
                        break;
                }
            }
        });
        // The city starts as fixed default text until the user picks one or setCity replaces it.
        tvAddress.setText("苏州市");

        phone = AppConsts.phone;
        // The account number is shown masked by PhoneUtils.phoneEncrypt; the booking uses the
        // unmasked AppConsts.phone when etPhone is empty.
        tvPhone.setText(PhoneUtils.phoneEncrypt(AppConsts.phone));

        // With a bean the title gets the matching name appended; without one it shows the type
        // label alone.
        if (bean != null) {
            switch (type) {
                case 0:
                    tvTitle.setText("预约设计师" + bean.designerName);
                    break;
                case 1:
                    tvTitle.setText("预约工人" + bean.joberName);
                    break;
                case 2:
                    tvTitle.setText("预约门店" + bean.shopName);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    tvTitle.setText("预约设计师");
                    break;
                case 1:
                    tvTitle.setText("预约工人");
                    break;
                case 2:
                    tvTitle.setText("预约门店");
                    break;
            }
        }

        return frView;
    }

    /**
     * Besides the listener this also stores type and bean, and it must run before the sheet is
     * shown, because onCreateView reads all three.
     */
    public YyDialogFra setOnSuccessListener(int type, ResultBean bean, OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        this.bean = bean;
        this.type = type;
        return this;
    }

    /**
     * Writes straight to the bound view, so it works only between onCreateView and onDestroyView;
     * outside that window tvAddress is not bound.
     */
    public void setCity(String city) {
        tvAddress.setText(city);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window exists by onResume, so here it gets the bottom animation, the full screen
        // width from AppUtil and bottom gravity.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());

        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.ivEdit:
                // ivEdit switches from the llPhone row to the llEdit row; ivUseBind switches back
                // and clears etPhone, so booking falls back to AppConsts.phone.
                llEdit.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                break;
            case R.id.ivUseBind:
                etPhone.setText("");
                llPhone.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                break;
            case R.id.tvAddress:
                Bundle bundle = new Bundle();
                // The current city text travels to SiteFra under the key site.
                bundle.putString("site", tvAddress.getText().toString());
                ActivitySwitcher.startFrgForResult(getActivity(), SiteFra.class, bundle, 222);
                break;
            case R.id.tvYy:
                // A typed number must pass PhoneUtils.checkPhone, otherwise a toast shows and the
                // sheet stays open; an empty field books with AppConsts.phone instead.
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    if (PhoneUtils.checkPhone(etPhone.getText().toString())) {
                        // The name argument is the etName text with sex appended directly, with no
                        // space; the listener is called without a null check, so
                        // setOnSuccessListener must have supplied one.
                        onSuccessListener.onSuccess(tvAddress.getText().toString(), etName.getText().toString() + sex, etPhone.getText().toString());
                        dismiss();
                    } else {
                        ToastUtil.show("手机格式不正确");
                    }
                } else {
                    onSuccessListener.onSuccess(tvAddress.getText().toString(), etName.getText().toString() + sex, AppConsts.phone);
                    dismiss();
                }
                break;
        }
    }

    public interface OnSuccessListener {
        /**
         * address is the city text, name is the typed name plus the sex suffix, and phone is
         * either the typed number or AppConsts.phone.
         */
        void onSuccess(String address, String name, String phone);
    }
}
