package app.resources2.model;

/**
 * One work in the discover feed: its document id, the author's Instagram name, the app it was made
 * with, the media url (an .mp4 is a video) and its width/height ratio. The presenter reads the app
 * as the developer and the author as the item's name.
 */
public class DiscoverItem {
    public final String id;
    public final String author;
    public final String name;
    public final AppEntry app;
    public final AppEntry developer;
    public final String mediaUrl;
    public final boolean isVideo;
    public final float aspectRatio;

    public DiscoverItem(String id, String author, AppEntry app, String content, float aspectRatio) {
        this.id = id;
        this.author = author;
        this.name = author;
        this.app = app;
        this.developer = app;
        this.mediaUrl = content;
        this.isVideo = content != null && content.toLowerCase().endsWith(".mp4");
        this.aspectRatio = aspectRatio;
    }
}
