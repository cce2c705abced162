// Stand-in for AndroidUnsplash's Download model (a photo's download link).
package com.kc.unsplash.models;

public class Download {
    private final String url;

    public Download(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
