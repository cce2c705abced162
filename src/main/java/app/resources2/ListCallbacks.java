package app.resources2;

import app.resources2.model.DiscoverItem;

import java.util.List;

public interface ListCallbacks {

    /** Loads the discover items and hands them to callback; null when the load failed. */
    void loadApps(ItemsListener callback);

    /**
     * Callback that receives the loaded DiscoverItem list in one call.
     */
    interface ItemsListener {
        void onItemsLoaded(List<DiscoverItem> items);
    }

}
