package app.model;

import app.ui.imagesource.unsplash.UnsplashPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Unsplash page shows: the photos loaded so far, the query they answer (empty for random
 * photos) and the last search page loaded. Kept app-wide, so it outlives the page's view.
 */
public class SearchState {
    public List<UnsplashPhoto> photos = new ArrayList<>();
    public String query = "";
    public int page = 1;

    /** Back to no photos, no query and the first page. */
    public void clear() {
        photos.clear();
        query = "";
        page = 1;
    }
}
