/*
 * Logs a member in. The login button checks that the phone and then the password are not empty,
 * and posts both to the server. On success the returned uid is saved under "uid", MainActivity is
 * started and this screen closes.
 */
package com.dorrivik.jc.ui.fragment.login;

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
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.activity.MainActivity;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Log in with phone and password; the member's uid is saved.
 */
public class LoginFra extends TitleFragment {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvLogin.setOnClickListener(v -> {
            // Both fields are trimmed, so surrounding spaces are dropped even from the password
            // that is sent.
            String phone = etPhone.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // Only the first missing field is reported; an empty phone stops the check before the
            // password is looked at.
            if (phone.isEmpty()) {
                ToastUtil.show("请输入手机号");
                return;
            }
            if (password.isEmpty()) {
                ToastUtil.show("请输入密码");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("password", password);
            mOkHttpHelper.post_json(mContext, Url.userLogin, params, new ToastCallBack(mContext, r -> {
                // This is the same "uid" key that SetFra blanks on logout and account deletion.
                SharePrefUtil.saveString(mContext, "uid", r.uid);
                ActivitySwitcher.start(mContext, MainActivity.class);
                act.finishSelf();
            }));
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "登录";
    }
}
