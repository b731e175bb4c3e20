/*
 * Builds and binds the view, then at once posts the member id to getaboutus. On success it loads
 * the logo and fills the introduction, phone and WeChat lines; on error it leaves the views as
 * inflated. The request runs on every onCreateView, so the page is fetched again each time its
 * view is recreated.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * About the platform: logo, introduction, service phone and WeChat, from getaboutus.
 */
public class AboutFra extends TitleFragment {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvWeixin)
    TextView tvWeixin;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_about, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.getaboutus, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Glide is tied to this fragment's lifecycle. The bundled logo shows while loading
                // and when the image fails to load.
                Glide.with(AboutFra.this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo)
                        .placeholder(R.mipmap.logo)).load(resultBean.logo).into(ivLogo);
                // Text fields come from dataobject, while the logo comes from the top-level logo
                // field.
                tvContent.setText(resultBean.dataobject.content);
                tvPhone.setText("客服电话：" + resultBean.dataobject.phone);
                tvWeixin.setText("微信公众号：" + resultBean.dataobject.weixin);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "关于我们";
    }
}
