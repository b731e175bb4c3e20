package com.dorrivik.jc.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.fragment.dialog.ShareFra;
import com.dorrivik.jc.ui.fragment.fra.CommissionFra;
import com.dorrivik.jc.ui.fragment.fra.InviteFra;
import com.dorrivik.jc.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.zxing.scanner.encode.QREncode;

public class ShareActivity extends BaseFragAct implements View.OnClickListener {
    private TextView tvDailiquanyi, tvYaoqing, tvName, tvShare, tvBaocun;
    /**
     * llmip is the layout that gets captured as an image when the save button is pressed.
     */
    private LinearLayout llmip;
    private RoundedImageView riIcon;
    private String url, name;
    private Bitmap qrCode;     //二维码生成利器
    private ImageView imCode, imFinish;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        setContentView(R.layout.activity_share);
        initview();
    }

    public void initview() {
        // Both extras are read without checks. The avatar load shows the logo while loading and
        // when loading fails.
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        tvDailiquanyi = findViewById(R.id.tvDailiquanyi);
        tvYaoqing = findViewById(R.id.tvYaoqing);
        tvName = findViewById(R.id.tvName);
        riIcon = findViewById(R.id.riIcon);
        imCode = findViewById(R.id.imCode);
        tvShare = findViewById(R.id.tvShare);
        tvBaocun = findViewById(R.id.tvBaocun);
        imFinish = findViewById(R.id.imFinish);
        llmip = findViewById(R.id.llmip);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.logo).placeholder(R.mipmap.logo)).load(url).into(riIcon);
        tvName.setText(name);
        tvDailiquanyi.setOnClickListener(this);
        imFinish.setOnClickListener(this);
        tvYaoqing.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvBaocun.setOnClickListener(this);
        // The QR content is a fixed string that does not depend on url or name, so every user sees
        // the same code.
        QREncode qrEncode = new QREncode.Builder(getBaseContext())
                // 二维码的内容
                .setContents("https://www.pgyer.com/3wGL")
                // 二维码边框的颜色
                .setColor(getResources().getColor(R.color.colorBlack))
                .build();
        // The bitmap is encoded once per initview call and kept in qrCode.
        qrCode = qrEncode.encodeAsBitmap();
        imCode.setImageBitmap(qrCode);//放入显示
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imFinish:
                finish();
                break;
            case R.id.tvBaocun:
                // Saves a snapshot of the llmip layout, made by createBitmap, to the gallery under
                // the given title.
                StringUtils.saveBmp2Gallery(this, createBitmap(llmip), "材圈圈");
                break;
            case R.id.tvDailiquanyi:
                ActivitySwitcher.startFragment(this, CommissionFra.class);
                break;
            case R.id.tvShare:
                // The AppConsts share fields are global static state. They are set before the
                // dialog is shown so they hold this screen's name and avatar, and they stay set
                // after this screen closes.
                AppConsts.SHAREDES = tvName.getText().toString();
                AppConsts.FENGMIAN=url;
                AppConsts.miaoshu=AppConsts.SHAREDES;
                // The shared link is a fixed value, not the avatar url.
                AppConsts.SHAREURL="https://www.pgyer.com/keF6";
                new ShareFra().show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvYaoqing:
                ActivitySwitcher.startFragment(this, InviteFra.class);
                break;
        }
    }

    /**
     * buildDrawingCache runs first so getDrawingCache returns a bitmap of what the view currently
     * shows.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
