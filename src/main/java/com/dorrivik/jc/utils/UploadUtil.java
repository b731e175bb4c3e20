/*
 * upload reads the picked picture's bytes from its content Uri and Base64-encodes them. It posts
 * them through OkHttpHelper as a one-item list under "files" and hands the first address in the
 * reply to OnUploaded. pick opens the system content chooser for images, and the Uri that comes
 * back is what upload expects. A failed read ends with a toast and no request is sent.
 */
package com.dorrivik.jc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.OkHttpHelper;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Picks a picture on the phone, and uploads it through Url.uploadFile (the file as base64 under
 * "files"); the answer's dataarr holds its address.
 */
public class UploadUtil {

    public interface OnUploaded {
        void onUploaded(String url);
    }

    /** The result comes back to the host activity with the picture's Uri as its data. */
    public static void pick(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    public static void upload(Context context, Uri uri, OnUploaded onUploaded) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the stream. RuntimeException is caught along with IOException,
        // so any failure while reading ends at the toast.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1. The whole picture is held in memory,
            // and the Base64 text is about a third larger again.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            ToastUtil.show("图片读取失败");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, without the line breaks that the default
        // flags would add.
        params.put("files", Collections.singletonList(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        OkHttpHelper.getInstance().post_json(context, Url.uploadFile, params, new SpotsCallBack<ResultBean>(context) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only the first address is passed on, because a single file was sent.
                onUploaded.onUploaded(resultBean.dataarr.get(0));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
