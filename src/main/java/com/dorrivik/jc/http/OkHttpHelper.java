/*
 * Sends every request as a JSON POST through one shared client. The callback's onBeforeRequest
 * runs on the caller's thread, the body is read on OkHttp's worker thread, and all other callbacks
 * are posted to the main looper. For each answer, onResponse always comes first, followed by
 * exactly one of onError or onSuccess. A transport failure only gets onFailure. Answers that parse
 * into a BaseBean with a result other than "1" are turned into a toast and an error, so onSuccess
 * only sees accepted results.
 */
package com.dorrivik.jc.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.jc.bean.BaseBean;
import com.dorrivik.jc.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the params as a JSON body and reads the answer with Gson into the callback's type; the
 * callbacks run on the main thread.
 */
public class OkHttpHelper {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created lazily under the class lock, so every caller shares one client and its connection
     * pool.
     */
    private static OkHttpHelper instance;

    /**
     * Connecting may take up to 10 seconds and each read may wait up to 30 seconds, after which
     * onFailure is called.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper, so callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) instance = new OkHttpHelper();
        return instance;
    }

    public <T> void post_json(Context context, String url, Map<String, ?> params, BaseCallback<T> callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(params), JSON)).build();
        // Runs synchronously before the call is queued, so a loading dialog appears before any
        // answer can arrive.
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // IO failures, timeouts included, reach the callback on the main thread with the
                // request that failed.
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // Read here on the worker thread, because string() may still be receiving the
                    // body from the network.
                    body = response.body().string();
                } catch (IOException e) {
                    handler.post(() -> callback.onFailure(request, e));
                    return;
                }
                // From this point everything runs on the main thread, with the body already in
                // memory.
                handler.post(() -> deliver(response, body, callback));
            }
        });
    }

    private <T> void deliver(Response response, String body, BaseCallback<T> callback) {
        callback.onResponse(response);
        // HTTP statuses outside 2xx give onError with a null exception, and parsing is skipped.
        if (!response.isSuccessful()) {
            callback.onError(response, response.code(), null);
            return;
        }
        T bean;
        try {
            // Gson reports malformed JSON with unchecked exceptions, which are caught below and
            // passed on as onError with the cause.
            bean = gson.fromJson(body, callback.mType);
        } catch (RuntimeException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        // For example, an answer with result "0" and a resultNote shows that note as a toast and
        // then calls onError. Beans that do not extend BaseBean skip this check.
        if (bean instanceof BaseBean && !"1".equals(((BaseBean) bean).result)) {
            ToastUtil.show(((BaseBean) bean).resultNote);
            callback.onError(response, response.code(), null);
            return;
        }
        callback.onSuccess(response, bean);
    }
}
