package app.ui.base;

import r.q.p;

/**
 * Shared stateless instance, used only to observe sku details.
 */
public final class MapObserver<T> implements p {
    public static final MapObserver INSTANCE = new MapObserver<>();

    @Override
    public void a(Object it) {
        // Updates are observed but not used
    }
}
