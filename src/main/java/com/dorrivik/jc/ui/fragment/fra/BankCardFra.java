/*
 * Loads the member's real name, bank name and card number into the form when the view is created.
 * On the navigation bar's right button it checks the two editable fields and posts them back. The
 * real name is only shown and never sent. A save that succeeds finishes the hosting activity,
 * while a failed load leaves the fields empty.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.actlink.NaviRightListener;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * The bank card that withdrawals go to, kept with the member's info (bankname, bankcard); the
 * holder is the member's real name.
 */
public class BankCardFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.tvRealname)
    TextView tvRealname;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBankCard)
    EditText etBankCard;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bankcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // memberinfo is requested with only the user id, and its dataobject fills all three
        // fields, so the form starts from what the server holds.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.memberinfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvRealname.setText(resultBean.dataobject.realname);
                etBankName.setText(resultBean.dataobject.bankname);
                etBankCard.setText(resultBean.dataobject.bankcard);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    @Override
    public void onRightClicked(View v) {
        // trim drops only leading and trailing whitespace, so a card number typed with inner
        // spaces still fails the digit check below.
        String bankname = etBankName.getText().toString().trim();
        String bankcard = etBankCard.getText().toString().trim();
        if (bankname.isEmpty()) {
            ToastUtil.show("请输入开户银行");
            return;
        }
        // The whole string must be 12 to 19 digits: twelve digits pass, while eleven digits, a
        // letter or a space fail and stop the save with a toast.
        if (!bankcard.matches("\\d{12,19}")) {
            ToastUtil.show("请输入正确的银行卡号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("bankname", bankname);
        params.put("bankcard", bankcard);
        // The map carries only uid and the two bank fields, and the ToastCallBack lambda closes
        // the screen through act once the edit succeeds.
        mOkHttpHelper.post_json(mContext, Url.editmemberInfo, params, new ToastCallBack(mContext, r -> act.finishSelf()));
    }

    /**
     * Text for the navigation bar's right button, whose click arrives at onRightClicked.
     */
    @Override
    public String rightText() {
        return "保存";
    }

    @Override
    public String getTitleName() {
        return "银行卡";
    }
}
