package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_about, container, false);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.getaboutus, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Glide.with(AboutFra.this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo)
                        .placeholder(R.mipmap.logo)).load(resultBean.logo).into((ImageView) rootView.findViewById(R.id.ivLogo));
                ((TextView) rootView.findViewById(R.id.tvContent)).setText(resultBean.dataobject.content);
                ((TextView) rootView.findViewById(R.id.tvPhone)).setText("客服电话：" + resultBean.dataobject.phone);
                ((TextView) rootView.findViewById(R.id.tvWeixin)).setText("微信公众号：" + resultBean.dataobject.weixin);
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
