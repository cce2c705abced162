// Stand-in for AndroidUnsplash's Urls model (the photo's image sizes).
package com.kc.unsplash.models;

import org.json.JSONObject;

/**
 * Holds only thumb and regular, unlike the library's fuller set of sizes.
 */
public class Urls {
    private final String thumb;
    private final String regular;

    Urls(JSONObject json) {
        thumb = json == null ? null : json.optString("thumb", null);
        regular = json == null ? null : json.optString("regular", null);
    }

    public String getThumb() {
        return thumb;
    }

    public String getRegular() {
        return regular;
    }
}
