/*
 * Loads the member's avatar, nickname and phone from the server when the view is created. The user
 * can replace the avatar by picking and uploading an image, and saves nickname and avatar through
 * the title bar's right action. Both the initial load and a finished upload go through showIcon,
 * which keeps the icon field equal to the URL on screen. Saving posts that URL with the trimmed
 * nickname, then broadcasts EVT_EDITINFO and closes.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.jc.R;
import com.dorrivik.jc.actlink.NaviRightListener;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.biz.EventCenter;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.utils.UploadUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * The member's profile: the avatar (picked and uploaded) and the nickname are edited, the phone
 * shown; a saved edit is announced as EVT_EDITINFO.
 */
public class UserFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.riIcon)
    ImageView riIcon;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    Unbinder unbinder;
    /**
     * Avatar URL sent on save. It is null until memberinfo succeeds or an upload finishes, and in
     * that case it is sent as null.
     */
    private String icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        riIcon.setOnClickListener(v -> UploadUtil.pick(getActivity(), 1));
        // The load starts only after binding, because its callback writes into the bound views.
        memberinfo();
        return rootView;
    }

    private void memberinfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.memberinfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The server's icon URL is stored as well as shown, so saving without picking a
                // new image keeps the current avatar.
                showIcon(resultBean.dataobject.icon);
                etNickname.setText(resultBean.dataobject.nickname);
                tvPhone.setText(resultBean.dataobject.phone);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void showIcon(String url) {
        icon = url;
        // The logo is shown while the image loads and in place of a URL that fails to load.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo).placeholder(R.mipmap.logo))
                .load(url).into(riIcon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed to UploadUtil.pick; a cancelled pick or empty data
        // keeps the current avatar.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            UploadUtil.upload(mContext, data.getData(), this::showIcon);
        }
    }

    @Override
    public void onRightClicked(View v) {
        String nickname = etNickname.getText().toString().trim();
        // The nickname is trimmed first, so spaces alone are refused.
        if (nickname.isEmpty()) {
            ToastUtil.show("请输入昵称");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("nickname", nickname);
        params.put("icon", icon);
        mOkHttpHelper.post_json(mContext, Url.editmemberInfo, params, new ToastCallBack(mContext, r -> {
            EventCenter.getInstance().sendEvent(EventCenter.EventType.EVT_EDITINFO);
            act.finishSelf();
        }));
    }

    @Override
    public String rightText() {
        return "保存";
    }

    @Override
    public String getTitleName() {
        return "个人信息";
    }
}
