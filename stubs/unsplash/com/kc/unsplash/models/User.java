// Stand-in for AndroidUnsplash's User model (the photo's author).
package com.kc.unsplash.models;

import org.json.JSONObject;

/**
 * Holds only name and username, unlike the library's fuller author model.
 */
public class User {
    private final String name;
    private final String username;

    User(JSONObject json) {
        name = json == null ? null : json.optString("name", null);
        username = json == null ? null : json.optString("username", null);
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }
}
