/*
 * Drives the settings screen. One onClick dispatches every row by view id, and each branch opens
 * an input dialog, calls the server with the shared uid params, clears the cache directory, or
 * opens WebFra with a title and a page address. onCreateView reads the installed version into
 * versionCode for the update check and measures the cache with size(). Logging out and deleting
 * the account both end in toLogin, which blanks the stored uid and restarts at LoginFra.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.login.LoginFra;
import com.dorrivik.jc.ui.fragment.system.WebFra;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.view.InputDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Settings: change password, feedback, version check, cache, agreement and privacy pages, log out
 * and delete the account (both clear the saved uid and open LoginFra).
 */
public class SetFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.llAmend)
    LinearLayout llAmend;
    @BindView(R.id.llIdea)
    LinearLayout llIdea;
    @BindView(R.id.llUpdate)
    LinearLayout llUpdate;
    @BindView(R.id.tvCacheData)
    TextView tvCacheData;
    @BindView(R.id.llClear)
    LinearLayout llClear;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvVersonCode)
    TextView tvVersonCode;
    @BindView(R.id.llLought)
    LinearLayout llLought;
    @BindView(R.id.llYinsi)
    LinearLayout llYinsi;
    Unbinder unbinder;

    /**
     * Installed version code, compared with the server's num. It stays 0 if the package lookup
     * fails, so any positive server number then counts as newer.
     */
    private int versionCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        for (View v : new View[]{llAgreement, llAmend, llIdea, llUpdate, llClear, tvLogout, llLought, llYinsi}) {
            v.setOnClickListener(this);
        }
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = info.versionCode;
            tvVersonCode.setText("V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersonCode.setText("");
        }
        // Sizes are summed in bytes and shown in kilobytes to one decimal: 1536 plus 512 bytes
        // gives 2048 / 1024 = "2.0KB".
        tvCacheData.setText(String.format("%.1fKB", size(mContext.getCacheDir()) / 1024f));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // A fresh params map holding the uid is built on every click, and the dialog callbacks
        // capture it and add their own fields before posting.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llAmend:
                AlertDialog dialog = InputDialog.show(mContext, "修改密码", false, (oldpassword, password, star) -> {
                    // Refuses an empty old password, or a new one shorter than 6 characters such
                    // as "12345", by returning false; true is returned once the request is sent.
                    if (oldpassword.isEmpty() || password.length() < 6) {
                        ToastUtil.show("请输入原密码和至少6位的新密码");
                        return false;
                    }
                    params.put("oldpassword", oldpassword);
                    params.put("password", password);
                    mOkHttpHelper.post_json(mContext, Url.updatePassword, params, new ToastCallBack(mContext, null));
                    return true;
                }, "原密码", "新密码");
                // Switches the two dialog inputs to masked password entry.
                for (int id : new int[]{R.id.etInput1, R.id.etInput2}) {
                    ((EditText) dialog.findViewById(id)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.llIdea:
                InputDialog.show(mContext, "意见反馈", false, (content, unused, star) -> {
                    if (content.isEmpty()) {
                        ToastUtil.show("请输入反馈内容");
                        return false;
                    }
                    params.put("content", content);
                    mOkHttpHelper.post_json(mContext, Url.addfeedback, params, new ToastCallBack(mContext, null));
                    return true;
                }, "请输入您的意见或建议");
                break;
            case R.id.llUpdate:
                mOkHttpHelper.post_json(mContext, Url.versionupdate, params, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // A server num larger than versionCode, for example 12 against 11, opens
                        // apkurl with ACTION_VIEW; a non-numeric num makes parseInt throw.
                        if (Integer.parseInt(resultBean.dataobject.num) > versionCode) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resultBean.dataobject.apkurl)));
                        } else {
                            ToastUtil.show("当前已是最新版本");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
                break;
            case R.id.llClear:
                File[] files = mContext.getCacheDir().listFiles();
                // Only the contents are deleted, and the cache directory itself stays. listFiles
                // returns null when the directory can't be read, and then nothing is removed.
                if (files != null) for (File f : files) delete(f);
                tvCacheData.setText("0.0KB");
                ToastUtil.show("清除成功");
                break;
            case R.id.tvLogout:
                mOkHttpHelper.post_json(mContext, Url.outlogin, params, new ToastCallBack(mContext, r -> toLogin()));
                break;
            case R.id.llLought:
                // Account deletion is posted only after the user confirms, and on success it goes
                // through toLogin just as logout does.
                InputDialog.confirm(mContext, "注销后账号将无法恢复，确定注销？", () ->
                        mOkHttpHelper.post_json(mContext, Url.deletemember, params, new ToastCallBack(mContext, r -> toLogin())));
                break;
            case R.id.llAgreement:
                bundle.putString("title", "用户协议");
                bundle.putString("url", Url.WebIP + "/shop/display/agreement?id=1");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.llYinsi:
                bundle.putString("title", "隐私政策");
                bundle.putString("url", Url.WebIP + "/shop/display/agreement?id=2");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }

    private void toLogin() {
        SharePrefUtil.saveString(mContext, "uid", "");
        // LoginFra is started before finishAffinity so the task is not left empty; finishAffinity
        // then closes this activity and the ones below it that share its affinity.
        ActivitySwitcher.startFragment(act, LoginFra.class);
        act.finishAffinity();
    }

    private static long size(File f) {
        // A plain file counts its length, and a directory counts 0 plus the sizes of its children,
        // added recursively; listFiles returns null for a plain file, which ends the recursion.
        long n = f.isFile() ? f.length() : 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) n += size(c);
        return n;
    }

    private static void delete(File f) {
        File[] files = f.listFiles();
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (files != null) for (File c : files) delete(c);
        f.delete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding when the view is destroyed, after the superclass call.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "设置";
    }
}
