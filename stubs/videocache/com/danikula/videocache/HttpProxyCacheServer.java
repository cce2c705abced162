// Stand-in for AndroidVideoCache's HttpProxyCacheServer: no local proxy or cache; the player is
// given the original URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
