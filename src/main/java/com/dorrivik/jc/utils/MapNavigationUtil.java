/*
 * Sends a destination to an installed map app. Each public method builds that app's route URI, and
 * open sends it as a VIEW intent limited to the app's package. open first checks that the package
 * can handle the URI. GCJ2BD converts a point for the Baidu form, whose URI says
 * coord_type=bd09ll. The context is held for the object's lifetime and is used only in open.
 */
package com.dorrivik.jc.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

/**
 * Route to a place in the map app the member picks: AMap and Tencent take GCJ-02 coordinates,
 * Baidu BD-09 (GCJ2BD). A map app that is not installed is named in a toast.
 */
public class MapNavigationUtil {

    private final Context context;

    public MapNavigationUtil(Context context) {
        this.context = context;
    }

    public void goToGaodeMap(String lat, String lon, String name) {
        // Only the name is URL-encoded; lat and lon go into the URI exactly as given.
        open("com.autonavi.minimap", "高德地图", "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public void goToBaiduMap(String lat, String lon, String name) {
        open("com.baidu.BaiduMap", "百度地图", "baidumap://map/direction?destination=latlng:" + lat + "," + lon
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving");
    }

    public void gotoTengxunMap(String lat, String lon, String name) {
        open("com.tencent.map", "腾讯地图", "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + lat + "," + lon);
    }

    private void open(String pkg, String app, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        // resolveActivity gives null when no activity in that package accepts this URI. In that
        // case the toast names the app and nothing is started.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.show("请先安装" + app);
        } else {
            context.startActivity(intent);
        }
    }

    /** GCJ-02 (AMap, Tencent) to BD-09 (Baidu). */
    public static LatLng GCJ2BD(LatLng gcj) {
        // Treats (longitude, latitude) as a vector and adds a small sine term to its length and a
        // cosine term to its angle. The result is then shifted by fixed offsets.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gcj.longitude, y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        // LatLng takes latitude first, so the sine term plus 0.006 becomes the latitude and the
        // cosine term plus 0.0065 becomes the longitude.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
