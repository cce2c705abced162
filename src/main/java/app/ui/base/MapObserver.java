package app.ui.base;

import androidx.lifecycle.Observer;

/**
 * Shared stateless instance, used only to observe sku details.
 */
public final class MapObserver<T> implements Observer {
    public static final MapObserver INSTANCE = new MapObserver<>();

    @Override
    public void onChanged(Object it) {
        // Updates are observed but not used
    }
}
