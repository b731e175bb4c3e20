/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer, which no registry serves: a plain
 * stand-in with no cache server; getProxyUrl hands back the original url, so the player plays it
 * straight from the network, which is all its caller needs.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /**
     * The library instead hands back a URL on its local proxy server, or a local file once cached.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing to stop: the stand-in runs no server. */
    public void shutdown() {
    }
}
