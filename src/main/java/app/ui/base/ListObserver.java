package app.ui.base;

import r.q.p;

/**
 * Shared stateless instance, used only to observe purchase lists.
 */
public final class ListObserver<T> implements p {
    public static final ListObserver INSTANCE = new ListObserver<>();

    @Override
    public void a(Object it) {
        // Updates are observed but not used
    }
}
