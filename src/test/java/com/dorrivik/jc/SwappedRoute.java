package com.dorrivik.jc;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import backend.Backend;

/**
 * Another handler on one endpoint of the backend replacement until close(), which gives the
 * endpoint its own handler back: the replacement outlives a test.
 */
public class SwappedRoute implements AutoCloseable {

    /** The note of an endpoint that fails. */
    public static final String FAILED = "网络繁忙";

    private final Backend backend;
    private final String name;
    private final Function<JsonObject, JsonObject> own;
    private final AtomicInteger answers = new AtomicInteger();

    /** The endpoint answers an error. */
    public SwappedRoute(Backend backend, String name) {
        this(backend, name, req -> Backend.error(FAILED));
    }

    @SuppressWarnings("unchecked")
    public SwappedRoute(Backend backend, String name, Function<JsonObject, JsonObject> handler) {
        this.backend = backend;
        this.name = name;
        try {
            Field routes = Backend.class.getDeclaredField("routes");
            routes.setAccessible(true);
            own = ((Map<String, Function<JsonObject, JsonObject>>) routes.get(backend)).get(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        backend.route(name, req -> {
            JsonObject answer = handler.apply(req);
            answers.incrementAndGet();
            return answer;
        });
    }

    /** Waits until the endpoint has answered and the answer has had time to reach the screen. */
    public void awaitAnswer() {
        ScreenTest.waitFor(() -> answers.get() > 0);
        long end = System.currentTimeMillis() + 500;
        ScreenTest.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Pulls the list down, then up: each pull shows the error and its indicator goes. */
    public static void failBothPulls(SmartRefreshLayout layout) {
        for (Runnable pull : new Runnable[]{layout::autoRefresh, layout::autoLoadMore}) {
            ShadowToast.reset();
            pull.run();
            ScreenTest.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()) && layout.getState() == RefreshState.None);
        }
    }

    @Override
    public void close() {
        backend.route(name, own);
    }
}
