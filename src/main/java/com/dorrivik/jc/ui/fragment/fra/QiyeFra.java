/*
 * Collects an enterprise certification request. The user picks a licence image, which is uploaded
 * and previewed, then submits it with the company name through the title bar's right action. The
 * pick is started with request code 1, and its result arrives in onActivityResult, which stores
 * the uploaded URL in image. onRightClicked checks the name first and the image second, and only
 * then posts both with the uid; on success it broadcasts the event and closes the screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorrivik.jc.R;
import com.dorrivik.jc.actlink.NaviRightListener;
import com.dorrivik.jc.biz.EventCenter;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.utils.UploadUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Enterprise certification: the company name and its business licence (picked and uploaded) go to
 * review; a sent application is announced as EVT_RZSUCCESS.
 */
public class QiyeFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.etCompany)
    EditText etCompany;
    @BindView(R.id.ivLicense)
    ImageView ivLicense;
    Unbinder unbinder;
    /**
     * URL returned by the upload; it stays null until an upload succeeds, and that is what blocks
     * submission.
     */
    private String image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_qiye, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ivLicense.setOnClickListener(v -> UploadUtil.pick(getActivity(), 1));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 must match the one passed to UploadUtil.pick; a cancelled pick or missing
        // data leaves the previous image in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            UploadUtil.upload(mContext, data.getData(), url -> {
                image = url;
                Glide.with(this).load(url).into(ivLicense);
            });
        }
    }

    @Override
    public void onRightClicked(View v) {
        // The name is trimmed, so an entry of only spaces counts as empty.
        String companyname = etCompany.getText().toString().trim();
        if (companyname.isEmpty()) {
            ToastUtil.show("请输入企业名称");
            return;
        }
        if (image == null) {
            ToastUtil.show("请上传营业执照");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("companyname", companyname);
        params.put("image", image);
        mOkHttpHelper.post_json(mContext, Url.enterpriseauth, params, new ToastCallBack(mContext, r -> {
            EventCenter.getInstance().sendEvent(EventCenter.EventType.EVT_RZSUCCESS);
            act.finishSelf();
        }));
    }

    @Override
    public String rightText() {
        return "提交";
    }

    @Override
    public String getTitleName() {
        return "企业认证";
    }
}
