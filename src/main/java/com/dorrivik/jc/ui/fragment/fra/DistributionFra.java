/*
 * Collects a real name, an ID number and two uploaded ID card photos, then posts them with the
 * user id to Url.memberauth. Tapping either photo starts a pick with request code 1 (front) or 2
 * (back). The result comes back through onActivityResult and is uploaded; the returned URL lands
 * in images at index code − 1 and is shown in the tapped view. Submission checks each field in
 * turn and stops with a toast at the first one that fails.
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
 * The agent application (personal certification): real name, ID number and the ID card's two sides
 * (picked and uploaded) go to review; a sent application is announced as EVT_RZSUCCESS.
 */
public class DistributionFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdcard)
    EditText etIdcard;
    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    Unbinder unbinder;
    /**
     * Uploaded URLs, [0] for the front and [1] for the back. A slot stays null until its upload
     * returns, and a new pick of the same side overwrites it.
     */
    private final String[] images = new String[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_distribution, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ivFront.setOnClickListener(v -> UploadUtil.pick(getActivity(), 1));
        ivBack.setOnClickListener(v -> UploadUtil.pick(getActivity(), 2));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two pick codes with a returned Intent are handled; a cancelled pick leaves the
        // earlier photo in place.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK && data != null) {
            UploadUtil.upload(mContext, data.getData(), url -> {
                // requestCode is 1 or 2 here, so this writes slot 0 or 1.
                images[requestCode - 1] = url;
                Glide.with(this).load(url).into(requestCode == 1 ? ivFront : ivBack);
            });
        }
    }

    @Override
    public void onRightClicked(View v) {
        // Both inputs are trimmed, so a name made only of spaces counts as empty.
        String realname = etName.getText().toString().trim();
        String idcrad = etIdcard.getText().toString().trim();
        if (realname.isEmpty()) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        // Seventeen digits followed by a digit, X or x, eighteen characters in all. Anything
        // shorter, longer or containing other letters is refused.
        if (!idcrad.matches("\\d{17}[\\dXx]")) {
            ToastUtil.show("请输入正确的身份证号");
            return;
        }
        if (images[0] == null || images[1] == null) {
            ToastUtil.show("请上传身份证正反面");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("realname", realname);
        params.put("idcrad", idcrad);
        params.put("idcradimg1", images[0]);
        params.put("idcradimg2", images[1]);
        mOkHttpHelper.post_json(mContext, Url.memberauth, params, new ToastCallBack(mContext, r -> {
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
        return "申请代理";
    }
}
