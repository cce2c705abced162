package app.image;

/**
 * The image a source hands on when it is picked: where to load it from (file path, content or
 * http(s) uri) and its size in pixels.
 */
public class ImageItem {
    public final String path;
    public final int width;
    public final int height;

    public ImageItem(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
