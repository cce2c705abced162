/*
 * Copies the fields the photo grid uses out of the library's Photo model, and builds the HTML
 * credit link to the photographer's profile.
 */
package app.ui.imagesource.unsplash;

import android.text.TextUtils;

import com.kc.unsplash.models.Photo;

public class UnsplashPhoto {
    public String id;
    public String description;
    public int width;
    public int height;
    public String thumbUrl;
    public String regularUrl;
    public String userName;
    public String userUsername;

    public UnsplashPhoto(Photo model) {
        this.id = model.getId();
        this.width = model.getWidth();
        this.height = model.getHeight();
        this.thumbUrl = model.getUrls().getThumb();
        this.regularUrl = model.getUrls().getRegular();
        this.userName = model.getUser().getName();
        this.userUsername = model.getUser().getUsername();
        this.description = model.getDescription();
    }

    /**
     * Returns an empty string when userName is null, which ImageLoadListener takes as no credits;
     * only userName passes through TextUtils.htmlEncode, and userUsername is placed into the link
     * as it is.
     */
    public String getCreditHtml() {
        if (userName == null) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        html.append("<a href='https://unsplash.com/@").append(userUsername).append("?utm_source=your_app_name&utm_medium=referral&utm_campaign=api-credit'>");
        html.append(userName != null ? TextUtils.htmlEncode(userName) : null);
        html.append("</a>");
        return html.toString();
    }
}
