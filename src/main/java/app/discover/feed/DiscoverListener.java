/*
 * Callbacks a discover feed row fires when its author or app label is tapped.
 */
package app.discover.feed;

import app.resources2.model.AppEntry;

public interface DiscoverListener {
    void onAuthorSelected(String author);
    void onAppSelected(AppEntry entry);
}
