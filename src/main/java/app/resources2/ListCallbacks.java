package app.resources2;

import app.resources2.model.DiscoverItem;

import java.util.List;

public interface ListCallbacks {

    /**
     * Callback that receives the loaded DiscoverItem list in one call.
     */
    interface ItemsListener {
        void onItemsLoaded(List<DiscoverItem> items);
    }

}
