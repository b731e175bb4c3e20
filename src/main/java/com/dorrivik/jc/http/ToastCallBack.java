/*
 * Wraps requests that change something and answer with a ResultBean: on success the server's note
 * is toasted and an optional follow-up runs. Its fixed type argument is what lets BaseCallback
 * find ResultBean.
 */
package com.dorrivik.jc.http;

import android.content.Context;

import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.utils.ToastUtil;

import okhttp3.Response;

/**
 * A SpotsCallBack for requests that change something: on success the answer's note is shown and
 * the next step runs. Create it as it is (an anonymous subclass would lose the bean type).
 */
public class ToastCallBack extends SpotsCallBack<ResultBean> {

    public interface Then {
        void run(ResultBean resultBean);
    }

    /**
     * Optional. When it is null, success only shows the toast.
     */
    private final Then then;

    public ToastCallBack(Context context, Then then) {
        super(context);
        this.then = then;
    }

    @Override
    public void onSuccess(Response response, ResultBean resultBean) {
        ToastUtil.show(resultBean.resultNote);
        // Runs after the toast, on the main thread, with the parsed bean.
        if (then != null) then.run(resultBean);
    }

    @Override
    public void onError(Response response, int code, Exception e) {
    }
}
