/*
 * Click callbacks that DiscoverViewHolder fires for an item's author or app.
 */
package app.discover2;

import app.main.core.model.AppEntry;

public interface AppCallbacks {
    void openAuthor(String author);
    void openApp(AppEntry app);
}
