/*
 * Plays one looping video with a poster image and a back button. The video and poster URLs come
 * from the fragment arguments "video" and "videoImage". The video URL goes through a local caching
 * proxy that starts in initView and stops in onDestroy, while playback is released in onPause.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.TitleFragment;

import java.util.LinkedHashMap;

public class VideoPlayOnlyFra extends TitleFragment {

    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    String video;
    ImmersionBar mImmersionBar;
    Unbinder unbinder;
    HttpProxyCacheServer cacheServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_video_play, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Turns off system window fitting, makes the status bar transparent and hides the
        // navigation bar, so the player can draw under them.
        act.setFitsSystemWindows(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        act.hindNaviBar();

        video = getArguments().getString("video");

        String videoImage = getArguments().getString("videoImage");
        //构建缓存器
        cacheServer = new HttpProxyCacheServer(mContext);
        // The player gets the proxy's local URL rather than the original, which lets the proxy
        // cache the stream while it plays.
        String proxyUrl = cacheServer.getProxyUrl(video);
        LinkedHashMap urlMap = new LinkedHashMap();
        // The player takes a map from quality label to URL; here it has a single entry.
        urlMap.put("高清", proxyUrl);
        JZDataSource jzDataSource = new JZDataSource(urlMap, "");
        jzDataSource.looping = true;
        videoplayer.setUp(jzDataSource, 0);
        Glide.with(this).load(videoImage).into(videoplayer.posterImageView);
        videoplayer.startVideo();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                act.finishSelf();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after onPause has already released playback, and it only logs the progress
        // bar's value.
        Log.e("progress", "------" + videoplayer.bottomProgressBar.getProgress());
        // The proxy started for this screen stops with it.
        cacheServer.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player whenever the screen pauses, so playback does not carry on in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public String getTitleName() {
        return "";
    }


}
