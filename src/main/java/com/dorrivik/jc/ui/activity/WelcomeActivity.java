/*
 * Splash screen that requests permissions, starts continuous location updates and then leaves for
 * the main screen or the login page. Location fixes are written to shared preferences and
 * AppConsts.city, then posted on EventBus as a LocationEvent. A permission grant or denial goes to
 * pmsLocationSuccess or pmsLocationError, and both behave the same. On the first run they show the
 * agreement dialog. Otherwise they start the five-second countdown, and accepting the dialog also
 * starts it. enterApp is reached by the countdown finishing or by tapping the icon, and it chooses
 * MainActivity when a uid is stored, else LoginFra.
 */
package com.dorrivik.jc.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.GlobalBeans;
import com.dorrivik.jc.R;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.fragment.login.LoginFra;
import com.dorrivik.jc.ui.fragment.zhuangxiu.event.LocationEvent;
import com.dorrivik.jc.utils.SharePrefUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.dorrivik.jc.view.AgreementDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseFragAct {

    private GlobalBeans beans;
    private Handler uiHandler;
    private ImageView imIcon;
    private TextView tvgetcode;
    private Context context;
    AgreementDialog agreementDialog;
    private static final int SECOND = 1000;
    private CountDownTimer timer;
    private boolean isAgree = false;
    /**
     * Only a fix with error code 0 is used. It saves the city, lat/lng as strings, the address,
     * and a district under the key "苏州市", then posts the event.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error info is logged for every fix, successful ones included.
                Log.e("onLocationChanged", aMapLocation.getErrorInfo() + "");
                if (aMapLocation.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。
                    AppConsts.city = aMapLocation.getCity();
                    SharePrefUtil.saveString(context, "lat", "" + aMapLocation.getLatitude());
                    SharePrefUtil.saveString(context, "lng", "" + aMapLocation.getLongitude());
                    // Example: city "苏州市" with an address containing "昆山市" stores "昆山市", and city
                    // "上海市" stores "上海市". A Suzhou address naming none of the four cities writes
                    // nothing, so the earlier value stays.
                    if (aMapLocation.getCity().contains("苏州")) {
                        if (aMapLocation.getAddress().contains("昆山市")) {
                            SharePrefUtil.saveString(context, "苏州市", "昆山市");
                        } else if (aMapLocation.getAddress().contains("常熟市")) {
                            SharePrefUtil.saveString(context, "苏州市", "常熟市");
                        } else if (aMapLocation.getAddress().contains("张家港市")) {
                            SharePrefUtil.saveString(context, "苏州市", "张家港市");
                        } else if (aMapLocation.getAddress().contains("太仓市")) {
                            SharePrefUtil.saveString(context, "苏州市", "太仓市");
                        }
                    } else {
                        SharePrefUtil.saveString(context, "苏州市", aMapLocation.getCity());
                    }
                    SharePrefUtil.saveString(context, "address", aMapLocation.getAddress());
                    EventBus.getDefault().post(new LocationEvent(AppConsts.city));
                }
            }
        }
    };
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    AMapLocationClientOption mLocationOption = null;

    private int downCount = 1;

    /**
     * Each run decrements downCount until it reaches zero, then enters the app and cancels itself.
     * With downCount 1, the second run enters.
     */
    private final TimerTask timerTask = new TimerTask() {
        public void run() {
            if (downCount > 0) {
                --downCount;
            } else {
                enterApp();
                cancel();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        context = this;
        GlobalBeans.initForMainUI(this.getApplication());
        beans = GlobalBeans.getSelf();
        uiHandler = beans.getHandler();
        imIcon = findViewById(R.id.imIcon);
        tvgetcode = findViewById(R.id.tvgetcode);
        // Counts down 5000 ms in one-second ticks. The label shows whole seconds left by integer
        // division, so 3500 ms left reads "3跳过". Finishing enters the app.
        timer = new CountDownTimer(5000, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvgetcode.setText(millisUntilFinished / SECOND + "跳过");
            }

            @Override
            public void onFinish() {
                enterApp();
            }
        };

        imIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is cancelled first so its onFinish cannot call enterApp a second
                // time.
                timer.cancel();
                enterApp();

            }
        });
        // Read once per launch. Accepting the dialog saves true, so later launches skip the dialog
        // and go straight to the countdown.
        isAgree = SharePrefUtil.getBoolean(context, "isAgree", false);
        // The right button starts the countdown and records agreement. The left button exits the
        // app.
        agreementDialog = new AgreementDialog(context, new AgreementDialog.onRightClickListener() {
            @Override
            public void onRightClickListener() {
                timer.start();
                SharePrefUtil.saveBoolean(context, "isAgree", true);
            }

            @Override
            public void onLeftClickListener() {
                onExit();
            }
        });
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Location starts before any permission result with Battery_Saving mode and repeated fixes
        // every 60000 ms. The listener keeps firing until onDestroy releases the client.
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //持续定位，不只获取一次定位结果
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(60000);//设置定位间隔，单位为毫秒
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // API 23–28 request one permission set, and API 29 adds fine and background location. Any
        // other level, below 23 or above 29, skips the request and calls pmsLocationSuccess
        // directly. Results return through onRequestPermissionsResult to the generated proxy.
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.M://23
            case Build.VERSION_CODES.N://24
            case Build.VERSION_CODES.N_MR1://25
            case Build.VERSION_CODES.O://26
            case Build.VERSION_CODES.O_MR1://27
            case Build.VERSION_CODES.P://28
                MPermissions.requestPermissions(this, 1003,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_PHONE_NUMBERS);
                break;
            case Build.VERSION_CODES.Q: //29
                MPermissions.requestPermissions(this, 1003,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_PHONE_NUMBERS,
                        Manifest.permission.READ_SMS);
                break;
            default: //其它
                pmsLocationSuccess();
                break;
        }
        // Seeds the city from the stored district, or "" if none is stored. A later successful fix
        // overwrites it.
        AppConsts.city = SharePrefUtil.getString(context, "苏州市", "");
    }

    /**
     * Called by the proxy on grant or directly for unlisted SDK levels. Location is started again
     * now that permission may exist, then the dialog or the countdown follows.
     */
    @PermissionGrant(1003)
    public void pmsLocationSuccess() {
        mLocationClient.startLocation();
        if (!isAgree) {
            agreementDialog.show();
        } else {
            timer.start();
        }
    }

    /**
     * A denial takes the same path as a grant, so the app continues without location permission.
     */
    @PermissionDenied(1003)
    public void pmsLocationError() {
        mLocationClient.startLocation();
        if (!isAgree) {
            agreementDialog.show();
        } else {
            timer.start();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the proxy's grant or denied method by request code
        // before the superclass handles it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 进入应用
     */
    private void enterApp() {
        // Navigation is posted through the handler from GlobalBeans instead of running inline in
        // the caller.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-empty stored uid opens MainActivity. A missing or empty uid opens the
                // login fragment. finish then removes the splash from the back stack.
                if (!StringUtil.isEmpty(SharePrefUtil.getString(context, "uid", ""))) {
                    ActivitySwitcher.start(WelcomeActivity.this, MainActivity.class);
                } else {
                    ActivitySwitcher.startFragment(WelcomeActivity.this, LoginFra.class);
                }

                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from calling enterApp after the activity is
        // destroyed.
        this.timer.cancel();
        // Stops the continuous location and releases the client with its listener.
        mLocationClient.onDestroy();
    }

    /**
     * Uptime of the last back press that showed the toast.
     */
    private long backPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = SystemClock.uptimeMillis();
        // Exiting needs two presses within 2000 ms. Example: a press at 10000 stores that time,
        // and a press at 11500 (gap 1500) exits. A press at 12500 (gap 2500) shows the toast again
        // and restarts the window.
        if ((currentTime - backPressTime) > 2000) {
            backPressTime = currentTime;
            ToastUtil.show(getString(R.string.press_again_to_leave));
        } else {
            onExit();
        }

    }

    /**
     * 退出应用
     */
    private void onExit() {
        // Both timers are cancelled before finishing so neither can still trigger enterApp. Global
        // state is then terminated if it was set up.
        this.timerTask.cancel();
        this.timer.cancel();
        this.finish();

        if (beans != null) {
            beans.onTerminate();
        }
    }

}
