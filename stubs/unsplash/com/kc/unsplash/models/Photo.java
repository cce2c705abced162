// Stand-in for AndroidUnsplash's Photo model, read from one catalogue entry (API JSON shape:
// id, width, height, description, urls{thumb, regular}, user{name, username}).
package com.kc.unsplash.models;

import org.json.JSONObject;

public class Photo {
    private final String id;
    private final int width;
    private final int height;
    private final String description;
    private final Urls urls;
    private final User user;

    public Photo(JSONObject json) {
        id = json.optString("id");
        width = json.optInt("width");
        height = json.optInt("height");
        description = json.isNull("description") ? null : json.optString("description");
        urls = new Urls(json.optJSONObject("urls"));
        user = new User(json.optJSONObject("user"));
    }

    public String getId() {
        return id;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getDescription() {
        return description;
    }

    public Urls getUrls() {
        return urls;
    }

    public User getUser() {
        return user;
    }
}
