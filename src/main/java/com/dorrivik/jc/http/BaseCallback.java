/*
 * Defines the callback lifecycle of one request and finds out which bean class to read the answer
 * into. The type comes from the generic superclass of the runtime class, so only a class that
 * directly extends a parameterized callback type gets a real bean type. For example, ToastCallBack
 * extends SpotsCallBack<ResultBean> and so gets ResultBean.
 */
package com.dorrivik.jc.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answers of one request, on the main thread. T, the bean the answer is read into, is taken from
 * the subclass's type argument.
 */
public abstract class BaseCallback<T> {

    final Type mType;

    public BaseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        // Without a parameterized direct superclass, the type falls back to Object. For example,
        // an anonymous subclass of ToastCallBack has the plain ToastCallBack as superclass, so
        // Gson would produce a generic map instead of a ResultBean.
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);

    public abstract void onResponse(Response response);
}
